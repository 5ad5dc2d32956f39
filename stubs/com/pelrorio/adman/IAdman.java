// Stand-in for the Pelrorio Adman SDK (not served by any registry): the player interface.
package com.pelrorio.adman;

import com.pelrorio.adman.event.EventDispatcher;
import com.pelrorio.adman.voice.AdmanVoice;

public interface IAdman {
    void bindModule(AdmanVoice module);

    EventDispatcher getDispatcher();

    void start();

    void play();

    void pause();

    void skip();

    boolean isPlaying();
}
