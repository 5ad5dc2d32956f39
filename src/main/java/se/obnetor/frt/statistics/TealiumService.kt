package se.obnetor.frt.statistics

import android.content.Context
import com.tealium.core.Tealium
import com.tealium.dispatcher.TealiumView
import se.obnetor.frtutilities.ktx.doOnActivityCreated
import se.obnetor.iap.tealium.TealiumProvider

/**
 * Sends statistics events to Tealium as view tracks. init must run before logEvent, because it
 * sets both lateinit fields by parsing the config and getting the Tealium instance. logEvent picks
 * an event type from the event's attributes and merges the common and event-specific templates. It
 * then renders each template against the attributes and tracks the result.
 */
class TealiumService : StatisticsManager.StatisticsService {

    private lateinit var tealium: Tealium
    private lateinit var tealiumEventConfig:TealiumEventConfig

    override fun init(context: Context, config: Map<String, Any>) {
        tealiumEventConfig = TealiumEventConfig.fromMap(config)
        tealium = TealiumProvider.provide(context, config)
        context.doOnActivityCreated { activity ->
            TealiumProvider.startLocationTracking(activity)
        }
    }

    override fun logEvent(event: StatisticsEvent) {
        val eventType = tealiumEventConfig.eventTypeMapping.findEventType(event)
        // Events with no resolvable type or no matching event mapping are dropped silently.
        if(eventType != null) {
            val eventMapping = tealiumEventConfig.events[eventType]
            if(eventMapping != null) {
                // Event-specific templates override common templates that have the same key.
                val mapping = tealiumEventConfig.commonMapping.merge(eventMapping.mapping)

                var tealiumDataObject = mutableMapOf<String, String>()
                mapping.forEach {
                    tealiumDataObject[it.key] = resolveMustache(it.value, event.attributes)
                }

                // The view name is also a template, rendered against the same attributes.
                val viewName = resolveMustache(eventMapping.name, event.attributes)

                tealium.track(TealiumView(viewName, tealiumDataObject))
            }
        }
    }

    override fun globalAttributesUpdated(globalAttributes: Map<String, Any>) {
        // Global attributes are not forwarded to Tealium
    }

    override fun getIdentifier() = "Tealium"

}
