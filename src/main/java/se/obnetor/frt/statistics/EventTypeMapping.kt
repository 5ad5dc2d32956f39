/*
 * Names the event attribute whose value is looked up in mapping to choose an event type.
 */
package se.obnetor.frt.statistics

data class EventTypeMapping(val key: String, val mapping: Map<String, String>)
