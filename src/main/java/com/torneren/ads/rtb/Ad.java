/*
 * Parses one ad record from a JSON object into fields read through getters, with nested Ext and
 * Prebid holders for the bid extension data. The constructor fills every field once, and no
 * setters are shown. Absent keys fall back to defaults: -1 for provider_id and skip, an empty
 * string for format and provider, and an Ext holding zero CPM, an empty currency and a Prebid with
 * an empty type and no targeting.
 */
package com.torneren.ads.rtb;

import com.torneren.toolkit.JSONObjectExt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Ad {
    private final List<String> clicks;
    private final String html;
    private final String vast;
    private final String format;
    private final String provider;
    private final int providerId;
    private final int skip;
    private final String adomain;
    private double price;
    private String impression;
    private boolean zeroOffsets;
    private Ext ext;

    Ad(JSONObject data) {
        clicks = new ArrayList<>();

        html = JSONObjectExt.optString(data, "html");
        vast = JSONObjectExt.optString(data, "vast");
        format = JSONObjectExt.optString(data, "format", "");
        provider = JSONObjectExt.optString(data, "provider", "");
        providerId = data.optInt("provider_id", -1);
        skip = data.optInt("skip", -1);
        adomain = JSONObjectExt.optString(data, "adomain");
        price = JSONObjectExt.optDouble(data, "price");
        impression = JSONObjectExt.optString(data, "impression");
        // The flag is read as text and parsed as an int, so "2" gives true, while "0", "-1" or
        // unparsable text such as "yes" all give false.
        String sZeroOffsets = JSONObjectExt.optString(data, "zeroOffsets", "0");
        try {
            zeroOffsets = Integer.parseInt(sZeroOffsets) > 0;
        } catch (NumberFormatException e) {
            zeroOffsets = false;
        }

        // This local shadows the field, hence this.clicks below; entries are copied in array order
        // with optString, and a missing array leaves the list empty.
        JSONArray clicks = data.optJSONArray("clicks");
        if (clicks != null) {
            for (int i = 0; i < clicks.length(); i++) {
                this.clicks.add(clicks.optString(i));
            }
        }

        JSONObject ext = data.optJSONObject("ext");
        // These defaults make ext never null after construction, so callers can read
        // getExt().getPrebid() without null checks.
        Ext.Prebid extPrebid = new Ext.Prebid("", new HashMap<String, String>());
        double extOrigBidCpm = 0;
        String extOrigBidCur = "";
        if (ext != null) {
            extOrigBidCpm = JSONObjectExt.optDouble(ext, "origbidcpm", 0.0);
            extOrigBidCur = JSONObjectExt.optString(ext, "origbidcur");
            JSONObject prebid = ext.optJSONObject("prebid");
            if (prebid != null) {
                JSONObject targeting = prebid.optJSONObject("targeting");
                // Each targeting key is copied as a string; when prebid exists but has no
                // targeting, the type is still read and the map stays empty.
                Map<String, String> extPrebidTargeting = new HashMap<>();
                if (targeting != null) {
                    for (Iterator<String> iter = targeting.keys(); iter.hasNext(); ) {
                        String key = iter.next();
                        extPrebidTargeting.put(key, JSONObjectExt.optString(targeting, key));
                    }
                }
                extPrebid = new Ext.Prebid(JSONObjectExt.optString(prebid, "type"), extPrebidTargeting);
            }
        }
        this.ext = new Ext(extPrebid, extOrigBidCpm, extOrigBidCur);
    }

    List<String> getClicks() {
        return clicks;
    }

    String getHTML() {
        return html;
    }

    String getVAST() {
        return vast;
    }

    String getFormat() {
        return format;
    }

    String getProvider() {
        return provider;
    }

    int getProviderId() {
        return providerId;
    }

    int getSkip() {
        return skip;
    }

    public String getAdomain() {
        return adomain;
    }

    public boolean getZeroOffsets() {
        return zeroOffsets;
    }

    public double getPrice() {
        return price;
    }

    public String getImpression() {
        return impression;
    }

    public Ext getExt() {
        return ext;
    }

    /**
     * Uses the first click entry as the click URL, or null when the response had no clicks.
     */
    String getClickUrl() {
        if (clicks.size() > 0)
            return clicks.get(0);
        return null;
    }

    /**
     * Only Ad builds this, through the private constructor, always once per Ad.
     */
    public static class Ext {
        private Prebid prebid;
        private double origBidCpm;
        private String origBidCur;

        private Ext(Prebid prebid, double origBidCpm, String origBidCur) {
            this.prebid = prebid;
            this.origBidCpm = origBidCpm;
            this.origBidCur = origBidCur;
        }

        public Prebid getPrebid() {
            return prebid;
        }

        public double getOrigBidCpm() {
            return origBidCpm;
        }

        public String getOrigBidCur() {
            return origBidCur;
        }

        public static class Prebid {
            private String type;
            private Map<String, String> targeting;

            private Prebid(String type, Map<String, String> targeting) {
                this.type = type;
                this.targeting = targeting;
            }

            public String getType() {
                return type;
            }

            /**
             * Returns the held map itself, so callers share it with this Ad.
             */
            public Map<String, String> getTargeting() {
                return targeting;
            }
        }
    }
}
