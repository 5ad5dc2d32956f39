/*
 * Holds the Tealium tracking configuration, built from an untyped map by round-tripping it through
 * Gson JSON.
 */
package se.obnetor.frt.statistics

import com.google.gson.Gson

data class TealiumEventConfig(val defaultMissingValue:String,
                              val commonMapping:Map<String, String>,
                              val eventTypeMapping:Map<String, EventTypeMapping>,
                              val events:Map<String, EventMapping>) {

    companion object Factory {

        @JvmStatic
        fun fromMap(config:Map<String, Any>):TealiumEventConfig {
            val gson = Gson()
            // Serializing to JSON and parsing back turns nested maps into typed fields; keys
            // missing from the map leave those fields null.
            return gson.fromJson(gson.toJson(config), TealiumEventConfig::class.java)
        }
    }
}
