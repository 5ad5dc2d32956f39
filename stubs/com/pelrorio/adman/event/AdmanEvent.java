// Stand-in for the Pelrorio Adman SDK (not served by any registry): the player's lifecycle events.
package com.pelrorio.adman.event;

public class AdmanEvent {
    public static final EventType<Listener> TYPE = new EventType<>();

    public enum Type {
        READY,
        NONE,
        FAILED,
        STARTED,
        COMPLETED,
        SKIPPED
    }

    private final Type type;

    public AdmanEvent(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public interface Listener {
        void onAdmanEvent(AdmanEvent event);
    }
}
