/*
 * Requests a native ad and turns the response body into a NativeAdContent that the app renders
 * itself. createUriBuilder sends format "native" with api "3,5,6" (the three MRAID codes), version
 * "1.0" and a JSON request holding an empty native assets list. When RTBAd.load succeeds,
 * loadSuccess parses the ad's HTML field as a JSON object of text, icon, image and click fields,
 * adds the ad's impression value, and passes the result or an error message to the listener.
 */
package com.torneren.ads.rtb;

import android.content.Context;

import com.torneren.ads.base.SdkPlugin;
import com.torneren.toolkit.JSONObjectExt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class NativeAd used for Native ad integration based on RTB protocol
 */
public class NativeAd extends RTBAd {

    /**
     * Without a listener, loadSuccess returns at once and loadFailed does nothing, so results are
     * dropped.
     */
    private NativeAdEventListener nativeAdEventListener;

    public NativeAd(Context context, String key, String placementUniqueId, SdkPlugin sdkPlugin) {
        super(context, key, placementUniqueId, sdkPlugin);
    }

    /**
     * Set callback to receive native ad events
     *
     * @param nativeAdEventListener callback
     */
    public void setNativeAdEventListener(NativeAdEventListener nativeAdEventListener) {
        this.nativeAdEventListener = nativeAdEventListener;
    }

    @Override
    RtbAdRequest.Builder createUriBuilder(Context context) {
        String api = String.format("%s,%s,%s", API_FRAMEWORK_MRAID_1, API_FRAMEWORK_MRAID_2, API_FRAMEWORK_MRAID_3);
        JSONObject jsonMain = new JSONObject();
        try {
            JSONObject jsonNative = new JSONObject();
            JSONArray assets = new JSONArray();

            jsonNative.put("ver", "1.0");
            jsonNative.put("assets", assets);

            jsonMain.put("native", jsonNative);
        } catch (JSONException e) {
        }
        // The request body is an object whose only entry is "native", holding ver and the empty
        // assets array.
        String request = jsonMain.toString();
        return new RtbAdRequest.Builder("native")
                .api(api)
                .ver("1.0")
                .request(request);
    }

    @Override
    void loadSuccess(int providerId, Ad.Ext ext) {
        if (nativeAdEventListener == null) {
            return;
        }
        Ad ad = getAd();
        if (ad == null) {
            nativeAdEventListener.onAdFailedToLoad("empty ad object");
            return;
        }
        String adHtml = ad.getHTML();
        if (adHtml == null) {
            nativeAdEventListener.onAdFailedToLoad("empty ad html content");
            return;
        }
        try {
            // The HTML field must itself be a JSON object; a body that isn't one, such as markup,
            // throws JSONException and yields the parsing error message. Each field is then read
            // with JSONObjectExt's opt helpers.
            JSONObject adBody = new JSONObject(adHtml);
            NativeAdContent adContent = new NativeAdContent(
                    JSONObjectExt.optString(adBody, "title"),
                    JSONObjectExt.optString(adBody, "description"),
                    JSONObjectExt.optString(adBody, "iconUrl"),
                    JSONObjectExt.optInt(adBody, "iconWidth"),
                    JSONObjectExt.optInt(adBody, "iconHeight"),
                    JSONObjectExt.optString(adBody, "imageUrl"),
                    JSONObjectExt.optInt(adBody, "imageWidth"),
                    JSONObjectExt.optInt(adBody, "imageHeight"),
                    JSONObjectExt.optString(adBody, "clickUrl"),
                    ad.getImpression()
            );
            nativeAdEventListener.onAdLoad(adContent);
        } catch (JSONException e) {
            nativeAdEventListener.onAdFailedToLoad("error on parsing native ad content");
        }
    }

    @Override
    void loadFailed(String error) {
        if (nativeAdEventListener != null) {
            nativeAdEventListener.onAdFailedToLoad(error);
        }
    }

    @Override
    void click() {
    }

}
