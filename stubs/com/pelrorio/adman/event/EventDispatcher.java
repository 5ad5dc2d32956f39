// Stand-in for the Pelrorio Adman SDK (not served by any registry): listeners by event type.
package com.pelrorio.adman.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventDispatcher {
    private final Map<EventType<?>, List<Object>> listeners = new HashMap<>();

    public synchronized <L> void addListener(EventType<L> type, L listener) {
        List<Object> list = listeners.get(type);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(type, list);
        }
        list.add(listener);
    }

    public synchronized <L> void removeListener(EventType<L> type, L listener) {
        List<Object> list = listeners.get(type);
        if (list != null) {
            list.remove(listener);
        }
    }

    /**
     * A copy, so a listener may remove itself while being told.
     */
    @SuppressWarnings("unchecked")
    public synchronized <L> List<L> getListeners(EventType<L> type) {
        List<Object> list = listeners.get(type);
        return list == null ? new ArrayList<L>() : new ArrayList<>((List<L>) list);
    }
}
