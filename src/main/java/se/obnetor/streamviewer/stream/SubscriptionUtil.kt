package se.obnetor.streamviewer.stream

import se.obnetor.storagemodule.Storage

object SubscriptionUtil {
    fun hasMatchSubscription(field: String?, value: String?): Boolean =
        field != null && value != null && Storage.getMatchSubscription(value, field) != null
}
