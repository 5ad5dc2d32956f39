package se.obnetor.frt.statistics

import android.content.Context

object StatisticsManager {

    interface StatisticsService {
        fun init(context: Context, config: Map<String, Any>)
        fun logEvent(event: StatisticsEvent)
        fun globalAttributesUpdated(globalAttributes: Map<String, Any>)
        fun getIdentifier(): String
    }

    /** One service per identifier and one interceptor per class: registering again replaces. */
    private val services = linkedMapOf<String, StatisticsService>()
    private val interceptors = linkedMapOf<Class<*>, StatisticsEventInterceptor>()

    fun registerService(context: Context, service: StatisticsService, config: Map<String, Any>) {
        service.init(context, config)
        services[service.getIdentifier()] = service
    }

    fun registerInterceptor(interceptor: StatisticsEventInterceptor) {
        interceptors[interceptor.javaClass] = interceptor
    }

    fun logEvent(event: StatisticsEvent) {
        val intercepted = interceptors.values.fold(event) { current, interceptor -> interceptor.onEvent(current) }
        services.values.forEach { it.logEvent(intercepted) }
    }
}
