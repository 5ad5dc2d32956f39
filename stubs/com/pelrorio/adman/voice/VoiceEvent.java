// Stand-in for the Pelrorio Adman SDK (not served by any registry): the voice module's events.
package com.pelrorio.adman.voice;

import com.pelrorio.adman.event.EventType;

public class VoiceEvent {
    public static final EventType<Listener> TYPE = new EventType<>();

    public enum Type {
        UPDATE,
        RESPONSE
    }

    private final Type type;
    private final String transcript;
    private final Response response;

    public VoiceEvent(Type type, String transcript, Response response) {
        this.type = type;
        this.transcript = transcript;
        this.response = response;
    }

    public Type getType() {
        return type;
    }

    public String getTranscript() {
        return transcript;
    }

    public Response getResponse() {
        return response;
    }

    public static class Response {
        public final String action;

        public Response(String action) {
            this.action = action;
        }
    }

    public interface Listener {
        void onVoiceEvent(VoiceEvent event);
    }
}
