/*
 * Shows InMobi banners. init builds a GDPR consent object from the mediation context, checks that
 * ACCOUNT_ID and PLACEMENT_ID are present, and starts the InMobi SDK. Only when the SDK reports
 * completion is the InMobiBanner created, and only once, with keywords, layout params, the
 * listener and the current auto-refresh setting; then it is loaded. Age, location and gender go to
 * the SDK right after the init call, without waiting for its callback. loadNextAd attaches the
 * banner to this container before each load, and bannerListener routes success, failure and clicks
 * to loadSuccess, failLoad and click.
 */
package com.torneren.ads.mediation.adbanner;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.torneren.ads.mediation.AdMediationSDK;
import com.torneren.ads.mediation.AdNetworkConfig;
import com.torneren.ads.mediation.MediationContext;
import com.torneren.ads.mediation.common.GDPRUserConsent;
import com.torneren.ads.mediation.common.ProviderUpdateAction;
import com.torneren.ads.mediation.common.TargetingParam;
import com.torneren.ads.mediation.common.Utilities;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProviderInMobi extends BannerProviderBase {

    public static final String KEY_ACCOUNT_ID = "ACCOUNT_ID";
    public static final String KEY_PLACEMENT_ID = "PLACEMENT_ID";

    private InMobiBanner adView;

    static boolean isProviderInstalled() {
        try {
            Class.forName("com.inmobi.ads.InMobiBanner");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    ProviderInMobi(MediationContext mediationContext, AdNetworkConfig adNetworkConfig, Listener listener, BannerInfoProvider bannerInfoProvider) {
        super(mediationContext, adNetworkConfig, listener, bannerInfoProvider);
    }

    @Override
    public Set<AdSize> getSupportedSizes() {
        Set<AdSize> adSizes = new HashSet<AdSize>();
        adSizes.add(AdSize.BANNER_320x50);
        adSizes.add(AdSize.BANNER_300x250);
        adSizes.add(AdSize.BANNER_728x90);
        return adSizes;
    }

    @Override
    void init(final Context context, String adSpaceParam) {
        // The SDK's debug logging follows the mediation SDK's own logging switch; otherwise the
        // SDK's log level is left unchanged.
        if (AdMediationSDK.isLoggingEnabled()) {
            InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);
        }

        final Map<String, String> credentialsBySizeForView = getCredentialsBySizeForView();
        final MediationContext mediationContext = getMediationContext();

        // gdpr_consent_available is true only for an explicit CONSENT. gdpr is sent as the string
        // "1" or "0", depending on whether GDPR applies.
        JSONObject consent = new JSONObject();
        try {
            consent.put("gdpr_consent_available", mediationContext.getGdprUserConsent() == GDPRUserConsent.CONSENT);
            consent.put("gdpr", mediationContext.isGDPRApplicable() ? "1" : "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String accountId = credentialsBySizeForView.get(KEY_ACCOUNT_ID);
        final String placementId = credentialsBySizeForView.get(KEY_PLACEMENT_ID);
        // Both ids are checked before the SDK is started, so if either is missing there is no init
        // call and no banner.
        if(accountId == null || placementId == null){
            failLoad("accountId or placementId is null");
            return;
        }

        // The callback runs on to loadNextAd whatever its error argument holds. It creates the
        // banner only if none exists, so a repeated init reuses the first banner.
        InMobiSdk.init(context, accountId, consent, new SdkInitializationListener() {
            public void onInitializationComplete(Error error) {
                if(adView == null) {
                    // placementId must parse as a decimal long; otherwise Long.parseLong throws
                    // NumberFormatException inside this callback.
                    adView = new InMobiBanner(context, Long.parseLong(placementId));

                    String keywords = mediationContext.getTargetingParam("keywords");
                    if(keywords != null)
                        adView.setKeywords(keywords);
                    adView.setLayoutParams(newLayoutParams());
                    adView.setListener(bannerListener);
                    // Uses the inherited autoRefresh value at callback time; later changes reach
                    // the banner through setAutoRefresh.
                    adView.setEnableAutoRefresh(autoRefresh);
                }

                loadNextAd();
            }
        });
        // An age that does not parse as an int is not sent.
        String ageString = mediationContext.getTargetingParam("age");
        if(ageString != null) {
            try {
                InMobiSdk.setAge(Integer.parseInt(ageString));
            } catch (NumberFormatException ignored) {
            }
        }

        final String latitudeString = mediationContext.getTargetingParam("latitude");
        final String longitudeString = mediationContext.getTargetingParam("longitude");
        if(latitudeString != null && longitudeString != null) {
            // Location is sent only when both coordinates are present; one alone is ignored.
            InMobiSdk.setLocation(TargetingParam.getLocation(latitudeString, longitudeString));
        }

        String genderString = mediationContext.getTargetingParam("gender");
        if(genderString != null) {
            // Only the exact lowercase "male" gives MALE. Any other value, for example "Male" or
            // "unknown", gives FEMALE.
            if(genderString.equals("male"))
                InMobiSdk.setGender(InMobiSdk.Gender.MALE);
            else
                InMobiSdk.setGender(InMobiSdk.Gender.FEMALE);
        }
    }

    /**
     * Sizes are in dp and are converted to pixels with rounding. For example, 320x50 at density
     * 2.625 gives 840x131 px, since 50 × 2.625 + 0.5 = 131.75. 300x250 and 728x90 win over the
     * tablet check. On tablets every other size gets 468x60. Without a context the raw 320x50 is
     * used as pixels.
     */
    private RelativeLayout.LayoutParams newLayoutParams() {
        int width = 320;
        int height = 50;

        Context context = getContext();
        if(context != null) {
            boolean isTablet = Utilities.isTablet(context);
            if (getBannerInfoProvider().getSize() == AdSize.BANNER_300x250) {
                width = 300;
                height = 250;
            } else if (getBannerInfoProvider().getSize() == AdSize.BANNER_728x90) {
                width = 728;
                height = 90;
            } else if (isTablet) {
                width = 468;
                height = 60;
            }
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            width = (int) ((width * displayMetrics.density) + 0.5f);
            height = (int) ((height * displayMetrics.density) + 0.5f);
        }
        return new RelativeLayout.LayoutParams(width, height);
    }


    @Override
    public void loadNextAd() {
        // Until the SDK callback has created the banner, this does nothing and reports nothing.
        if(adView == null)
            return;

        // The banner is attached with the layout params set in the init callback, before load is
        // requested.
        addView(adView, adView.getLayoutParams());
        adView.load();
    }

    /**
     * Stores the setting in the base class and, once the banner exists, also applies it directly;
     * before that, the init callback picks up the stored value.
     */
    @Override
    public void setAutoRefresh(boolean autoRefresh) {
        super.setAutoRefresh(autoRefresh);
        if(adView != null)
            adView.setEnableAutoRefresh(autoRefresh);
    }

    @Override
    void adToView() {
        if(adView == null)
            return;
        addView(adView, adView.getLayoutParams());
    }

    /**
     * The minimum is API level 15, ICE_CREAM_SANDWICH_MR1.
     */
    @Override
    public int getMinAndroidApiVer() {
        return Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1;
    }

    /**
     * No lifecycle action, DESTROY included, is forwarded to the InMobi banner.
     */
    @Override
    public void updateProviderSDK(ProviderUpdateAction providerUpdateAction, Activity activity) {

    }

    /**
     * Only load success, load failure and clicks are forwarded; the other callbacks are left
     * empty.
     */
    private BannerAdEventListener bannerListener = new BannerAdEventListener() {

        @Override
        public void onAdLoadSucceeded(InMobiBanner inMobiBanner) {
            loadSuccess();
        }

        @Override
        public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
            // The request status message becomes the failure reason.
            failLoad(inMobiAdRequestStatus.getMessage());
        }

        public void onUserLeftApplication(InMobiBanner inMobiBanner) {
        }

        @Override
        public void onAdClicked(InMobiBanner inMobiBanner, Map<Object, Object> map) {
            click();
        }

        public void onAdDisplayed(InMobiBanner inMobiBanner) {
        }

        public void onAdDismissed(InMobiBanner inMobiBanner) {
        }

        public void onRewardsUnlocked(InMobiBanner inMobiBanner, Map<Object, Object> map) {}

        public void onRequestPayloadCreated(byte[] bytes) {}

        public void onRequestPayloadCreationFailed(InMobiAdRequestStatus inMobiAdRequestStatus) {

        }
    };
}
