package se.obnetor.frt.statistics

/** Sees each event before the services and returns the event they get. */
interface StatisticsEventInterceptor {
    fun onEvent(event: StatisticsEvent): StatisticsEvent
}
