// Stand-in for the Pelrorio Adman SDK (not served by any registry): a key for one kind of listener.
package com.pelrorio.adman.event;

public final class EventType<L> {
}
