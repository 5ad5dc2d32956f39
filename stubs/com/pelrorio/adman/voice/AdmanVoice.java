// Stand-in for the Pelrorio Adman SDK (not served by any registry): the voice module a VOICE ad needs.
package com.pelrorio.adman.voice;

import android.content.Context;

public class AdmanVoice {
    public AdmanVoice(Context context) {
    }
}
