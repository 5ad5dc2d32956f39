/*
 * Converts org.json trees into plain Kotlin maps and lists, so config readers can walk them with
 * ordinary casts.
 */
@file:JvmName("TealiumProviderKt")

package se.obnetor.iap.tealium

import org.json.JSONArray
import org.json.JSONObject

/**
 * Converts a [JSONObject] to [Map].
 */
internal fun JSONObject.toMap(): Map<String, Any> = keys().asSequence().associateWith {
    // Recurses into nested arrays and objects; other values, including JSONObject.NULL, pass
    // through unchanged.
    when (val value = get(it)) {
        is JSONArray -> value.toList()
        is JSONObject -> value.toMap()
        else -> value
    }
}

/**
 * Converts a [JSONArray] to [List]
 */
private fun JSONArray.toList(): List<Any> = List(length()) { index ->
    when (val value = get(index)) {
        is JSONArray -> value.toList()
        is JSONObject -> value.toMap()
        else -> value
    }
}
