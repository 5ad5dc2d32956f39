package com.torneren.ads.mediation;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * One network's entry in the mediation config: its name, the RTB options, the credentials for
 * all sizes and, under "sizes" (e.g. "320x50"), the credentials of one size.
 */
public class AdNetworkConfig {
    private final String name;
    private final String options;
    private final Map<String, String> credentials;
    private final Map<String, Map<String, String>> credentialsBySize = new HashMap<>();
    private final Map<String, String> zones;

    public AdNetworkConfig(JSONObject json) {
        name = json.optString("name");
        options = json.optString("options", null);
        credentials = toMap(json.optJSONObject("credentials"));
        JSONObject sizes = json.optJSONObject("sizes");
        if (sizes != null) {
            for (Iterator<String> it = sizes.keys(); it.hasNext(); ) {
                String size = it.next();
                credentialsBySize.put(size, toMap(sizes.optJSONObject(size)));
            }
        }
        zones = json.has("zones") ? toMap(json.optJSONObject("zones")) : null;
    }

    private static Map<String, String> toMap(JSONObject json) {
        Map<String, String> map = new HashMap<>();
        if (json != null) {
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                map.put(key, json.optString(key));
            }
        }
        return map;
    }

    public String getName() {
        return name;
    }

    public String getOptions() {
        return options;
    }

    public Map<String, String> getCredentials() {
        return credentials;
    }

    /**
     * The credentials given for this size; the network's general ones when the size has none.
     */
    public Map<String, String> getCredentials(int width, int height) {
        Map<String, String> bySize = credentialsBySize.get(width + "x" + height);
        return bySize != null ? bySize : credentials;
    }

    public Map<String, String> getZones() {
        return zones;
    }
}
