/*
 * Pairs a view-name template with attribute templates for one Tealium event.
 */
package se.obnetor.frt.statistics

data class EventMapping(val name: String, val mapping: Map<String, String>)
