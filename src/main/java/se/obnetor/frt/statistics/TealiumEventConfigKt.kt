/*
 * Map helpers for the Tealium configuration: overlaying one string map on another, and resolving
 * an event's type from one of its attributes.
 */
@file:JvmName("TealiumEventConfigKt")

package se.obnetor.frt.statistics

/**
 * On duplicate keys the value from other wins; the receiver is not modified.
 */
fun Map<String, String>.merge(other: Map<String, String>):Map<String, String> {
    val map = this.toMutableMap()
    other.forEach {
        map[it.key] = it.value
    }

    return map.toMap()
}

/**
 * Returns null if the event name has no entry, the key attribute is absent or not a String, or its
 * value is unmapped.
 */
fun Map<String, EventTypeMapping>.findEventType(event:StatisticsEvent):String? {
    val eventTypeMapping = get(event.eventName)
    if(eventTypeMapping != null) {
        val key = eventTypeMapping.key
        val mapping = eventTypeMapping.mapping
        val identifier = event.attributes[key] as? String
        if(identifier != null) {
            return mapping[identifier]
        }
    }

    return null
}
