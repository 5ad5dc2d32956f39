package se.obnetor.streamviewer.topicpicker

/** A followable topic: subscriptions match articles whose [property] equals [matching]. */
data class Topic(val title: String?, val property: String?, val matching: String?, val topics: List<Topic>?)
