/*
 * Gson deserializer that turns a JSON element into an org.json JSONObject by reparsing its text.
 */
package se.obnetor.profile

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

object JSONObjectTypeAdapter : JsonDeserializer<JSONObject> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): JSONObject {
        json?.let {
            try {
                // Arrays and primitives fail to parse as an object here, and the error is logged
                // rather than thrown.
                return JSONObject(json.toString())
            } catch (e: JSONException) {
                Timber.e(e, "Could not resolve JSON from: %s", json)
            }
        }
        // Null input and parse failures both give an empty JSONObject, so callers never receive
        // null.
        return JSONObject()
    }
}
