/*
 * Wraps JSONObject's opt reads with an isNull check first. isNull is true both for an absent key
 * and for JSON null, so {"a":null} gives null from optString(json, "a") instead of the text
 * "null".
 */
package com.torneren.toolkit;

import org.json.JSONObject;

/**
 * opt* reads where a missing key or JSON null gives the default (null for strings, 0 for numbers).
 */
public final class JSONObjectExt {
    private JSONObjectExt() {
    }

    public static String optString(JSONObject json, String key) {
        return optString(json, key, null);
    }

    public static String optString(JSONObject json, String key, String defaultValue) {
        return json.isNull(key) ? defaultValue : json.optString(key, defaultValue);
    }

    public static double optDouble(JSONObject json, String key) {
        return optDouble(json, key, 0.0);
    }

    public static double optDouble(JSONObject json, String key, double defaultValue) {
        return json.isNull(key) ? defaultValue : json.optDouble(key, defaultValue);
    }

    public static int optInt(JSONObject json, String key) {
        // Has no overload with a default: an absent, null or non-numeric value gives 0.
        return json.isNull(key) ? 0 : json.optInt(key, 0);
    }
}
