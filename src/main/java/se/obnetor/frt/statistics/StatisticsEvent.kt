package se.obnetor.frt.statistics

class StatisticsEvent(val eventName: String, val attributes: Map<String, Any>) {

    fun buildUpon() = Builder(eventName, attributes)

    class Builder(private val eventName: String, attributes: Map<String, Any>) {
        private val attributes = attributes.toMutableMap()

        /** A null value removes the attribute. */
        fun attribute(key: String, value: Any?) = apply {
            if (value == null) attributes.remove(key) else attributes[key] = value
        }

        fun build() = StatisticsEvent(eventName, attributes.toMap())
    }
}
