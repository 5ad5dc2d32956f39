package se.obnetor.storagemodule

import android.content.Context
import com.google.gson.Gson
import se.obnetor.storagemodule.model.Subscription
import java.io.File

/** The user's subscriptions, kept as a JSON file in the app's files directory. */
object Storage {
    private val gson = Gson()
    private lateinit var file: File
    private val subscriptions = mutableListOf<Subscription>()

    /** Loads the stored subscriptions; call before any other member. */
    fun init(context: Context) {
        file = File(context.filesDir, "subscriptions.json")
        subscriptions.clear()
        if (file.exists()) {
            subscriptions += gson.fromJson(file.readText(), Array<Subscription>::class.java)
        }
    }

    fun nextOrderIndex(): Int = (subscriptions.maxOfOrNull { it.orderIndex } ?: -1) + 1

    /** The "match" subscription on articles whose [field] equals [value], if any. */
    fun getMatchSubscription(value: String, field: String): Subscription? = subscriptions.firstOrNull {
        it.type == "match" && it.attributes["field"] == field && it.attributes["value"] == value
    }

    fun addOrUpdateSubscription(id: String, name: String, type: String, attributes: Map<String, String?>,
                                orderIndex: Int, pushEnabled: Boolean, callback: (Subscription) -> Unit) {
        val subscription = Subscription(id, name, type, attributes.toMap(), orderIndex, pushEnabled)
        val index = subscriptions.indexOfFirst { it.id == id }
        if (index >= 0) subscriptions[index] = subscription else subscriptions += subscription
        save()
        callback(subscription)
    }

    fun delete(subscription: Subscription) {
        subscriptions.removeAll { it.id == subscription.id }
        save()
    }

    private fun save() = file.writeText(gson.toJson(subscriptions))
}
