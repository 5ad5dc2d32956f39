/*
 * Serves banner and medium-rectangle ads from the StartApp SDK as one mediation provider built on
 * BannerProviderBase. init reads the credentials for the current banner size, forwards GDPR
 * consent when it applies, starts the SDK and requests the first ad. loadNextAd builds targeting
 * preferences, creates a fresh Mrec or Banner view and adds it to the container. Because this
 * object is the SDK's BannerListener, receive, fail and click events come back as loadSuccess,
 * failLoad and click. The single adView field is shared by loading, pausing and re-attaching.
 */
package com.torneren.ads.mediation.adbanner;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.ads.banner.Mrec;
import com.startapp.sdk.ads.banner.bannerstandard.BannerStandard;
import com.startapp.sdk.adsbase.SDKAdPreferences;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.model.AdPreferences;
import com.torneren.ads.mediation.AdNetworkConfig;
import com.torneren.ads.mediation.MediationContext;
import com.torneren.ads.mediation.common.GDPRUserConsent;
import com.torneren.ads.mediation.common.ProviderUpdateAction;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Passed as the listener to every view loadNextAd creates, so the SDK's banner callbacks land on
 * this instance.
 */
public final class ProviderStartApp extends BannerProviderBase implements BannerListener {
    public static final String KEY_DEVELOPER_ID = "developerId";
    public static final String KEY_APP_ID = "appId";

    /**
     * Last view created by loadNextAd; null until the first load and replaced on each later load.
     */
    @Nullable
    private BannerStandard adView;

    /**
     * Probes for the StartApp banner class by name, so an app built without the SDK gets false
     * instead of a class-loading error.
     */
    static boolean isProviderInstalled() {
        try {
            Class.forName("com.startapp.sdk.ads.banner.Banner");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    ProviderStartApp(MediationContext mediationContext,
                     @Nullable AdNetworkConfig adNetworkConfig,
                     BannerProvider.Listener providerListener,
                     BannerProvider.BannerInfoProvider infoProvider) {
        super(mediationContext, adNetworkConfig, providerListener, infoProvider);
    }

    @Override
    void init(Context context, @Nullable String variant) {
        // Credentials come from the entry for the current banner size; both keys must be present,
        // or the load fails before the SDK is touched.
        Map<String, String> credentials = getCredentialsBySizeForView();
        final String developerId = credentials.get(KEY_DEVELOPER_ID);
        final String appId = credentials.get(KEY_APP_ID);
        if (developerId == null || appId == null) {
            failLoad("developerId or appId is null");
        } else {
            MediationContext mediationContext = getMediationContext();
            // Consent is sent only when GDPR applies. The same flag, true only for CONSENT, is
            // recorded with the current time under each of the four consent names.
            if (mediationContext.isGDPRApplicable()) {
                boolean consent = mediationContext.getGdprUserConsent() == GDPRUserConsent.CONSENT;
                StartAppSDK.setUserConsent(context, "ACCESS_FINE_LOCATION", System.currentTimeMillis(), consent);
                StartAppSDK.setUserConsent(context, "ACCESS_COARSE_LOCATION", System.currentTimeMillis(), consent);
                StartAppSDK.setUserConsent(context, "EULA", System.currentTimeMillis(), consent);
                StartAppSDK.setUserConsent(context, "pas", System.currentTimeMillis(), consent);
            }
            // The context is cast to Activity, so calling init with any other Context throws
            // ClassCastException.
            StartAppSDK.init((Activity) context, developerId, appId, false);
            StartAppAd.disableSplash();
            StartAppAd.disableAutoInterstitial();
            loadNextAd();
        }
    }

    @Override
    public void loadNextAd() {
        // If the previous view still sits in a parent that is no longer attached to a window, the
        // load is reported as failed with an empty message and no new view is created.
        if ((adView != null) &&
                (adView.getParent() != null) &&
                !ViewCompat.isAttachedToWindow((View) adView.getParent())) {
            failLoad("");
            return;
        }
        MediationContext mediationContext = getMediationContext();
        Context context = getContext();
        // Without a context no view can be built, so the method returns without reporting success
        // or failure.
        if (context == null) {
            return;
        }
        String age = mediationContext.getTargetingParam("age");
        String keywords = mediationContext.getTargetingParam("keywords");
        String gender = mediationContext.getTargetingParam("gender");
        String latitude = mediationContext.getTargetingParam("latitude");
        String longitude = mediationContext.getTargetingParam("longitude");
        AdPreferences adPreferences = new AdPreferences();
        // Latitude and longitude must be numeric strings, because Double.parseDouble throws
        // NumberFormatException on input such as "n/a".
        if (latitude != null) {
            adPreferences.setLatitude(Double.parseDouble(latitude));
        }
        if (longitude != null) {
            adPreferences.setLongitude(Double.parseDouble(longitude));
        }
        if (age != null) {
            adPreferences.setAge(age);
        }
        if (keywords != null) {
            adPreferences.setKeywords(keywords);
        }
        // Gender is matched case-sensitively: only "male" or "female" set it, and "Male" or
        // "other" leave it unset.
        if (gender != null && gender.equals("male")) {
            adPreferences.setGender(SDKAdPreferences.Gender.MALE);
        } else if (gender != null && gender.equals("female")) {
            adPreferences.setGender(SDKAdPreferences.Gender.FEMALE);
        }
        // 300x250 is served as an Mrec. The other supported sizes (320x50, 300x50 and 728x90) use
        // a standard Banner.
        if (getBannerInfoProvider().getSize() == AdSize.BANNER_300x250) {
            adView = new Mrec(context, adPreferences, this);
        } else {
            adView = new Banner(context, adPreferences, this);
        }

        int bannerWidth = getBannerInfoProvider().getContainerWidthPx();
        int bannerHeight = getBannerInfoProvider().getContainerHeightPx();
        // The third argument is the LinearLayout weight; width and height are the container's size
        // in pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(bannerWidth, bannerHeight, 17.0F);
        addView(adView, params);
    }

    @Override
    public Set<AdSize> getSupportedSizes() {
        // A new set is built on each call, so callers may change it without affecting later calls.
        Set<AdSize> adSizes = new HashSet<>();
        adSizes.add(AdSize.BANNER_320x50);
        adSizes.add(AdSize.BANNER_300x250);
        adSizes.add(AdSize.BANNER_300x50);
        adSizes.add(AdSize.BANNER_728x90);
        return adSizes;
    }

    @Override
    public void updateProviderSDK(ProviderUpdateAction action, @Nullable Activity activity) {
        // There is nothing to hide or show before the first view exists.
        if (adView == null) {
            return;
        }
        // Only PAUSE and RESUME are handled, by hiding or showing the banner; every other action
        // is ignored.
        switch (action) {
            case PAUSE:
                adView.hideBanner();
                break;
            case RESUME:
                adView.showBanner();
                break;
            default:
                break;
        }
    }

    @Override
    void adToView() {
        if (adView == null) {
            return;
        }
        // Re-adds the existing view at full width with its own height, unlike the container-sized
        // params used in loadNextAd.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(adView, lp);
    }

    /**
     * The listener callbacks map one to one onto the base class: click to click, receive to
     * loadSuccess, and failure to failLoad with an empty message.
     */
    @Override
    public void onClick(View view) {
        click();
    }

    @Override
    public void onFailedToReceiveAd(View view) {
        failLoad("");
    }

    @Override
    public void onReceiveAd(View view) {
        loadSuccess();
    }

    /**
     * Impressions are not reported to the mediation layer.
     */
    @Override
    public void onImpression(View view) {
    }
}
