/*
 * Shared load pipeline for RTB ad types. load gathers device, network, locale and optional
 * location data onto the builder that the subclass's createUriBuilder starts. It sends the request
 * through the AdWebService from a per-instance RtbDependenciesFactory and posts the answer to the
 * main thread. completeLoad stores the parsed Ad in mAd and calls loadSuccess, or calls loadFailed
 * with a message; subclasses read the result through getAd and route their own events. Call load
 * before showing; isReadyToShow only checks that an Ad was stored.
 */
package com.torneren.ads.rtb;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.torneren.ads.base.SdkPlugin;
import com.torneren.ads.base.WebServiceCallback;
import com.torneren.ads.base.WebServiceError;
import com.torneren.toolkit.JSONObjectExt;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for RTB ads types (InterstitialAd/NativeAd)
 *
 * @see InterstitialAd
 * @see NativeAd
 */
public abstract class RTBAd {

    /**
     * API framework codes sent in a request's api field; NativeAd uses the three MRAID values.
     */
    static final String API_FRAMEWORK_VPAID_1 = "1";
    static final String API_FRAMEWORK_VPAID_2 = "2";
    static final String API_FRAMEWORK_MRAID_1 = "3";
    static final String API_FRAMEWORK_ORMMA = "4";
    static final String API_FRAMEWORK_MRAID_2 = "5";
    static final String API_FRAMEWORK_MRAID_3 = "6";

    /**
     * Fallback extra query, used by load only when the call itself passes none that is non-blank.
     */
    private final String mOptions;

    /**
     * Held weakly, so it can read null once the context is gone; load and openClickUrl check for
     * that.
     */
    private final WeakReference<Context> mRefContext;

    /**
     * Starts as true and is copied into every request that load builds.
     */
    private boolean gdprConsent = true;
    private Location mLocation;

    /**
     * Set only on a successful response and never cleared. A later failed load therefore leaves
     * the earlier ad in place, and isReadyToShow stays true.
     */
    private Ad mAd;

    private final AdWebService adWebService;

    private Handler mainHandler;

    RTBAd(Context context, String key, String options, SdkPlugin sdkPlugin) {
        mRefContext = new WeakReference<>(context);
        mOptions = options;
        // Each ad builds its own factory, so the web service and its HTTP client are not shared
        // between ad instances.
        RtbDependenciesFactory dependenciesFactory = new RtbDependenciesFactory(context, key, sdkPlugin);
        adWebService = dependenciesFactory.getAdWebService();
    }

    private Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Set the GDPR consent for the user (true/false)
     * @param consent user GDPR consent
     */
    public void setGdprConsent(boolean consent) {
        this.gdprConsent = consent;
    }

    /**
     * Set the location of the user
     *
     * @param location the location of the user
     */
    public void setLocation(Location location) {
        mLocation = location;
    }

    Context getContext() {
        return mRefContext.get();
    }

    Ad getAd() {
        return mAd;
    }

    /**
     * Call the method to start loading the ad
     */
    public void load() {
        load(null);
    }

    /**
     * Call the method to start loading the ad
     *
     * @param extraUrlQuery params for provide detailed settings to ad providers
     */
    public void load(String extraUrlQuery) {
        Context context = mRefContext.get();
        if (context == null) {
            loadFailed("context is null");
            return;
        }

        String osVersion = Build.VERSION.RELEASE;
        String model = Build.MODEL;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int deviceHeight = displayMetrics.heightPixels;
        int deviceWidth = displayMetrics.widthPixels;

        float ppi = context.getResources().getDisplayMetrics().densityDpi;
        float pixelRatio = context.getResources().getDisplayMetrics().density;

        String localeLanguage = Locale.getDefault().getISO3Language();

        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        String carrier = Utils.getNetworkOperatorName(context);

        String connectionType = Utils.getRtbConnectionType(context);

        // The subclass starts the builder with its format and type-specific fields. The device
        // fields below are set afterwards, so they overwrite any the subclass set.
        RtbAdRequest.Builder builder = createUriBuilder(context)
                .androidId(androidId)
                .osVersion(osVersion)
                .model(model)
                .deviceWidth(deviceWidth)
                .deviceHeight(deviceHeight)
                .ppi(ppi)
                .pixelRatio(pixelRatio)
                .language(localeLanguage)
                .carrier(carrier)
                .connectionType(connectionType);

        if (mLocation != null) {
            builder.lat(mLocation.getLatitude())
                    .lon(mLocation.getLongitude());
        }
        builder.gdprConsent(gdprConsent);

        // The call argument wins over mOptions; a blank string such as "  " counts as absent and
        // falls through to mOptions.
        if (extraUrlQuery != null && extraUrlQuery.trim().length() > 0) {
            builder.extraUrlQuery(extraUrlQuery);
        } else if (mOptions != null && mOptions.trim().length() > 0) {
            builder.extraUrlQuery(mOptions);
        }

        adWebService.getRtbAd(builder.build(), new WebServiceCallback<String>() {
            @Override
            public void onSuccess(final String response) {
                // Results are posted to a main-looper Handler, so completeLoad, loadSuccess and
                // loadFailed run on the main thread, whatever thread the web service calls back
                // on.
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        completeLoad(response);
                    }
                });
            }

            @Override
            public void onError(final WebServiceError error) {
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        loadFailed(error.getMessage());
                    }
                });
            }
        });
    }

    private void completeLoad(String response) {
        try {
            final JSONObject jsonObject = new JSONObject(response);
            String status = JSONObjectExt.optString(jsonObject, "status");
            JSONObject adObject = jsonObject.optJSONObject("ad");
            // Success needs status "ok" and an "ad" object; e.g. {"status":"error"} gives "There
            // is no data downloaded, status: error", and a response that is not JSON gives the
            // invalid json message.
            if (status.equals("ok") && adObject != null) {
                mAd = new Ad(adObject);
                loadSuccess(mAd.getProviderId(), mAd.getExt());
            } else {
                loadFailed(String.format("There is no data downloaded, status: %s", status));
            }
        } catch (JSONException e) {
            loadFailed("There is no data downloaded, status: invalid json");
        }
    }

    public boolean isReadyToShow() {
        return mAd != null;
    }

    void openClickUrl(String clickUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(clickUrl));
        Context context = getContext();
        if (context != null) {
            context.startActivity(intent);
        }
    }

    abstract RtbAdRequest.Builder createUriBuilder(Context context);

    abstract void loadSuccess(int providerId, Ad.Ext ext);

    abstract void loadFailed(String error);

    abstract void click();

}
