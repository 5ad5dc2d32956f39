package se.obnetor.streamviewer

import se.obnetor.frt.statistics.StatisticsEvent
import se.obnetor.frt.statistics.StatisticsManager

object StatsHelper {
    /** Logs [eventName] from [viewName] of module [moduleId], with the subscription's attributes. */
    fun logSubscriptionEvent(moduleId: String, eventName: String, viewName: String, attributes: Map<String, String?>) {
        val builder = StatisticsEvent(eventName, mapOf("moduleID" to moduleId, "viewName" to viewName)).buildUpon()
        attributes.forEach { (key, value) -> builder.attribute(key, value) }
        StatisticsManager.logEvent(builder.build())
    }
}
