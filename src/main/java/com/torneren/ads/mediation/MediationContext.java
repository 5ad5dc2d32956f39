package com.torneren.ads.mediation;

import com.torneren.ads.mediation.common.GDPRUserConsent;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * What every provider of one mediation run shares: the SDK key, targeting params, GDPR
 * applicability and the user's consent, and the networks configured for each ad type.
 */
public class MediationContext {
    private final String sdkKey;
    private final JSONObject targeting;
    private final boolean gdprApplicable;
    private final GDPRUserConsent gdprUserConsent;
    private final Map<String, List<AdNetworkConfig>> configsByAdType = new HashMap<>();

    public MediationContext(JSONObject config, GDPRUserConsent gdprUserConsent) {
        this.sdkKey = config.optString("sdkKey");
        this.targeting = config.optJSONObject("targeting");
        this.gdprApplicable = config.optBoolean("gdprApplicable");
        this.gdprUserConsent = gdprUserConsent;
        JSONObject adTypes = config.optJSONObject("adTypes");
        if (adTypes != null) {
            for (Iterator<String> it = adTypes.keys(); it.hasNext(); ) {
                String adType = it.next();
                List<AdNetworkConfig> configs = new ArrayList<>();
                JSONArray networks = adTypes.optJSONArray(adType);
                for (int i = 0; networks != null && i < networks.length(); i++) {
                    configs.add(new AdNetworkConfig(networks.optJSONObject(i)));
                }
                configsByAdType.put(adType, configs);
            }
        }
    }

    public String getSdkKey() {
        return sdkKey;
    }

    /**
     * The targeting param's value as text, or null when it is not configured.
     */
    public String getTargetingParam(String name) {
        return targeting == null || !targeting.has(name) ? null : targeting.optString(name);
    }

    public boolean isGDPRApplicable() {
        return gdprApplicable;
    }

    public GDPRUserConsent getGdprUserConsent() {
        return gdprUserConsent;
    }

    /**
     * The networks configured for an ad type ("banner", "interstitial", "video", "reward"), in
     * mediation order.
     */
    public List<AdNetworkConfig> getAdNetworkConfigs(String adType) {
        List<AdNetworkConfig> configs = configsByAdType.get(adType);
        return configs != null ? configs : new ArrayList<AdNetworkConfig>();
    }

    /**
     * This network's config for each ad type it is configured for, by ad type.
     */
    public Map<String, AdNetworkConfig> getAdNetworkConfigForAllTypes(String networkName) {
        Map<String, AdNetworkConfig> byType = new HashMap<>();
        for (Map.Entry<String, List<AdNetworkConfig>> entry : configsByAdType.entrySet()) {
            for (AdNetworkConfig config : entry.getValue()) {
                if (config.getName().equals(networkName)) {
                    byType.put(entry.getKey(), config);
                    break;
                }
            }
        }
        return byType;
    }
}
