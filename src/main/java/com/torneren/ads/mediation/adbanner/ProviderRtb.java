/*
 * Combines a prebid RTB banner with an optional Google Ad Manager banner and shows whichever one
 * wins. init starts the Mobile Ads SDK and loads the RTB banner for the zone. When that load
 * succeeds and a GAM ad unit is configured, the prebid targeting key-values are sent in a GAM
 * request. After the GAM ad loads, the GAM view hierarchy is searched for a WebView whose page
 * says whether the prebid bid won: a loss shows the GAM banner, while a win or a GAM failure falls
 * back to the RTB banner if it loaded. The showGAMBanner and rtbLoaded flags carry this outcome to
 * adToView and the GAM callbacks.
 */
package com.torneren.ads.mediation.adbanner;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.torneren.ads.base.SdkPlugin;
import com.torneren.ads.mediation.AdMediationSDK;
import com.torneren.ads.mediation.AdNetworkConfig;
import com.torneren.ads.mediation.MediationContext;
import com.torneren.ads.mediation.common.GDPRUserConsent;
import com.torneren.ads.mediation.common.ProviderUpdateAction;
import com.torneren.ads.mediation.common.TargetingParam;
import com.torneren.ads.rtb.Ad;
import com.torneren.ads.rtb.BannerAdEventListener;
import com.torneren.ads.rtb.BannerAdView;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ProviderRtb extends BannerProviderBase implements BannerAdEventListener {

    @Nullable
    private BannerAdView rtbBannerAdView;

    @Nullable
    private AdManagerAdView gamAdView;

    public static final String KEY_GAM_AD_UNIT_ID = "GAM_AdUnitId";

    /**
     * Prebid ID from the latest RTB load, returned by getRtbProviderId. It stays 0 until the first
     * load.
     */
    private int rtbProviderId = 0;

    /**
     * Zone saved by initRtb and reused by every loadNextAd call.
     */
    private String zone = null;

    /**
     * Chooses which view adToView attaches. It is set only when a GAM ad loaded and its page did
     * not report an RTB win.
     */
    private boolean showGAMBanner = false;

    private boolean rtbLoaded = false;
    private boolean gamLoaded = false;

    /**
     * Holds the child-search step of findWebViewAndCheckRtbWin; nested ViewGroups overwrite it
     * during a search.
     */
    private FindChildWebViewRunnable checkRtbWinInChild = null;

    ProviderRtb(@NonNull MediationContext mediationContext,
                @NonNull AdNetworkConfig adNetworkConfig,
                @NonNull BannerProvider.Listener listener,
                @NonNull BannerProvider.BannerInfoProvider bannerInfoProvider) {
        super(mediationContext, adNetworkConfig, listener, bannerInfoProvider);
    }

    /**
     * Google Mobile Ads and the RTB classes must both load by name for the provider to count as
     * installed.
     */
    static boolean isProviderInstalled() {
        try {
            Class.forName("com.google.android.gms.ads.admanager.AdManagerAdView");
            Class.forName("com.torneren.ads.rtb.RTBAd");
            return true;
        } catch (ClassNotFoundException ignore) {
            return false;
        }
    }

    /**
     * Checks the network-level credentials, but loadGAMAd reads the ad unit from the size-specific
     * credentials, so a GAM request can still fail there with a null ad unit.
     */
    private boolean canShowGam() {
        final AdNetworkConfig adNetworkConfig = getAdNetworkConfig();
        return adNetworkConfig.getCredentials().get(KEY_GAM_AD_UNIT_ID) != null;
    }

    private void updateRtbProviderSDK(@NonNull final ProviderUpdateAction action) {
        if (rtbBannerAdView == null)
            return;

        switch (action) {
            case DESTROY:
                // DESTROY only drops the reference to the RTB view, with no SDK call; all other
                // actions are ignored.
                rtbBannerAdView = null;
                break;
        }

    }

    private void updateGAMProviderSDK(@NonNull final ProviderUpdateAction action) {
        if (gamAdView == null)
            return;

        // Pause and resume are forwarded only to the GAM view.
        switch (action) {
            case PAUSE:
                gamAdView.pause();
                break;
            case RESUME:
                gamAdView.resume();
                break;
            case DESTROY:
                destroyGAM();
                break;
        }
    }

    private void destroyGAM() {
        if (gamAdView != null) {
            gamAdView.destroy();
            gamAdView = null;
        }
    }

    @Override
    public void updateProviderSDK(@NonNull ProviderUpdateAction action, @NonNull Activity activity) {
        updateRtbProviderSDK(action);
        updateGAMProviderSDK(action);
    }

    @Override
    public void loadNextAd() {
        // Reloads only the RTB banner for the saved zone. A GAM request follows from onAdLoad when
        // the RTB load succeeds.
        if (rtbBannerAdView == null)
            return;

        rtbBannerAdView.load(zone);
    }

    private void loadGAMAd(@NonNull final Map<String, String> targeting) {
        final Context context = getContext();
        if (context == null)
            return;

        // Any earlier GAM view is destroyed first, so each RTB load gets a new GAM view and
        // request.
        destroyGAM();

        final String adUnitId = getCredentialsBySizeForView().get(KEY_GAM_AD_UNIT_ID);
        if (adUnitId == null) {
            failLoad("AdUnitId is null");
            return;
        }


        gamAdView = new AdManagerAdView(context);
        gamAdView.setAdUnitId(adUnitId);
        gamAdView.setAdSize(getGAMAdSize());
        gamAdView.setAdListener(gamAdListener);

        final AdManagerAdRequest adManagerAdRequest = new AdManagerAdRequest.Builder().build();
        // Each prebid targeting pair is written as a string entry into the bundle returned by the
        // built request's getCustomTargeting. An empty map adds no entries.
        if (targeting.size() > 0) {
            final Bundle customTargeting = adManagerAdRequest.getCustomTargeting();
            for (String key : targeting.keySet()) {
                customTargeting.putString(key, targeting.get(key));
            }
        }
        gamAdView.loadAd(adManagerAdRequest);
    }

    private AdListener gamAdListener = new AdListener() {

        @Override
        public void onAdLoaded() {

            // The win check runs asynchronously through JavaScript, so loadSuccess or failLoad is
            // reported from its callback rather than here.
            findWebViewAndCheckRtbWin(gamAdView, new RtbWinCallback() {
                @Override
                public void onRtbWin(boolean win) {
                    if (!win) {
                        gamLoaded = true;
                        showGAMBanner = true;
                        loadSuccess();
                    } else {
                        // The page reported an RTB win, so the GAM banner is not shown. The RTB
                        // banner is used if it loaded; otherwise the load fails.
                        gamLoaded = false;
                        showGAMBanner = false;
                        if (rtbLoaded)
                            loadSuccess();
                        else failLoad("Failed to load Google Ad Manager Banner");
                    }
                }
            });

        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // A GAM failure still counts as success when the RTB banner loaded, and adToView then
            // shows the RTB banner.
            gamLoaded = false;
            showGAMBanner = false;
            if (rtbLoaded)
                loadSuccess();
            else failLoad(loadAdError.toString());
        }

        @Override
        public void onAdClicked() {
            click();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
        }
    };

    @Override
    void init(@NonNull Context context, @NonNull String zone) {
        // The Mobile Ads SDK is initialized on every init call, before the RTB view is created.
        MobileAds.initialize(context);
        initRtb(context, zone);
    }

    private void initRtb(@NonNull Context context, @NonNull String zone) {

        this.zone = zone;
        final MediationContext mediationContext = getMediationContext();

        // Each call builds a new RTB view and replaces any earlier one.
        rtbBannerAdView = new BannerAdView(context);

        final Location location = TargetingParam.getLocation(
                mediationContext.getTargetingParam("latitude"),
                mediationContext.getTargetingParam("longitude"));

        // Location is set only when TargetingParam builds one from the latitude and longitude
        // params.
        if (location != null)
            rtbBannerAdView.setLocation(location);

        if (mediationContext.isGDPRApplicable()) {
            rtbBannerAdView.setGdprConsent(mediationContext.getGdprUserConsent() == GDPRUserConsent.CONSENT);
        }

        final SdkPlugin plugin = SdkPlugin.fromName(AdMediationSDK.pluginName());

        rtbBannerAdView.setSize(getRtbAdSize());

        rtbBannerAdView.setKey(mediationContext.getSdkKey(),
                getAdNetworkConfig().getOptions(),
                plugin);
        // The listener is set before the first load so that onAdLoad and onAdFailedToLoad reach
        // this provider.
        rtbBannerAdView.setBannerAdEventListener(this);

        loadNextAd();

    }

    /**
     * Maps the banner size to a GAM size; any size outside the three listed falls back to BANNER.
     */
    private com.google.android.gms.ads.AdSize getGAMAdSize() {
        final AdSize adSize = getBannerInfoProvider().getSize();

        if (adSize == AdSize.BANNER_320x50)
            return com.google.android.gms.ads.AdSize.BANNER;
        if (adSize == AdSize.BANNER_300x250)
            return com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE;
        if (adSize == AdSize.BANNER_728x90)
            return com.google.android.gms.ads.AdSize.LEADERBOARD;

        return com.google.android.gms.ads.AdSize.BANNER;
    }

    @NonNull
    BannerAdView.BannerSize getRtbAdSize() {
        final AdSize adSize = getBannerInfoProvider().getSize();

        switch (adSize) {
            case BANNER_320x50:
                break;
            case BANNER_300x250:
                return new BannerAdView.BannerSize(300, 250);
        }

        return new BannerAdView.BannerSize(320, 50);
    }

    private void addRtbBannerToView() {
        if (rtbBannerAdView == null)
            return;

        // The RTB view spans the width and takes the container height in pixels from the banner
        // info provider.
        final LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getBannerInfoProvider().getContainerHeightPx());

        addView(rtbBannerAdView, adParams);
    }

    private void addGAMBannerToView() {

        final Context context = getContext();
        if (gamAdView == null || context == null)
            return;

        final LinearLayout.LayoutParams adParams;
        // A smart banner sizes itself. Other GAM sizes are in dp and are converted to pixels; for
        // example, MEDIUM_RECTANGLE 300x250 at density 2.0 becomes 600x500 px.
        if (gamAdView.getAdSize().equals(com.google.android.gms.ads.AdSize.SMART_BANNER))
            adParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        else {
            float density = context.getResources().getDisplayMetrics().density;
            adParams = new LinearLayout.LayoutParams((int) (gamAdView.getAdSize().getWidth() * density),
                    (int) (gamAdView.getAdSize().getHeight() * density));

        }

        addView(gamAdView, adParams);
    }

    @Override
    void adToView() {
        if (showGAMBanner)
            addGAMBannerToView();
        else addRtbBannerToView();
    }

    @Override
    public int getRtbProviderId() {
        return rtbProviderId;
    }

    @NonNull
    @Override
    public Set<AdSize> getSupportedSizes() {
        final Set<AdSize> adSizes = new HashSet<>();
        adSizes.add(AdSize.BANNER_300x250);
        adSizes.add(AdSize.BANNER_320x50);
        adSizes.add(AdSize.BANNER_728x90);
        return adSizes;
    }

    @Override
    public void onAdLoad(int prebidId, @NonNull Ad.Ext ext) {

        rtbProviderId = prebidId;
        rtbLoaded = true;

        if (canShowGam())
            loadGAMAd(ext.getPrebid().getTargeting());
        else loadSuccess();
    }

    @Override
    public void onAdFailedToLoad(@NonNull String errorCode) {
        rtbLoaded = false;
        failLoad(errorCode);
    }

    @Override
    public void onAdClicked() {
        click();
    }

    /**
     * Looks through the view hierarchy for a WebView and asks its page whether
     * the prebid SDK bid won; reports false when no WebView reports a win.
     */
    private void findWebViewAndCheckRtbWin(@Nullable final View view, @NonNull final RtbWinCallback rtbWinCallback) {
        // A missing view or a plain View cannot contain a WebView, so these branches report no
        // win.
        if (view == null) {
            rtbWinCallback.onRtbWin(false);
            return;
        }
        if (!(view instanceof ViewGroup)) {
            rtbWinCallback.onRtbWin(false);
            return;
        }

        final ViewGroup viewGroup = (ViewGroup) view;

        // WebView extends ViewGroup, so it is tested after the cast. Its own children are not
        // searched.
        if (viewGroup instanceof WebView) {
            final WebView webView = (WebView) viewGroup;

            // The script yields the page's onPrebidSdkWin value, or false when the page does not
            // define it.
            final String script = "if (typeof onPrebidSdkWin !== 'undefined') onPrebidSdkWin; else false;";

            webView.evaluateJavascript(script, value -> {

                // evaluateJavascript returns the result as a JSON string, so only a literal true
                // counts as a win. A string or any other value counts as a loss.
                rtbWinCallback.onRtbWin(value.equals("true"));
            });


        } else {
            // Children are checked one at a time, each after the previous child's asynchronous
            // answer. The first win stops the search, and past the last child the group reports no
            // win. The step uses only its parameters, so a nested group overwriting
            // checkRtbWinInChild does not change which group and index resume.
            checkRtbWinInChild = new FindChildWebViewRunnable() {
                @Override
                public void find(@NonNull final ViewGroup viewGroup, int index, @NonNull final RtbWinCallback callback) {

                    if (index < viewGroup.getChildCount()) {
                        final View view = viewGroup.getChildAt(index);
                        findWebViewAndCheckRtbWin(view, new RtbWinCallback() {
                            @Override
                            public void onRtbWin(boolean win) {
                                if (win) {
                                    callback.onRtbWin(true);
                                } else {

                                    if (checkRtbWinInChild != null)
                                        checkRtbWinInChild.find(viewGroup, index + 1, callback);
                                }
                            }
                        });

                    } else {
                        callback.onRtbWin(false);
                    }
                }
            };

            checkRtbWinInChild.find(viewGroup, 0, rtbWinCallback);
        }

    }

    /**
     * One search step: checks the child at index and moves on to the next child on a loss.
     */
    private interface FindChildWebViewRunnable {

        void find(@NonNull final ViewGroup viewGroup, int index, @NonNull final RtbWinCallback callback);
    }

    /**
     * Receives the asynchronous answer of a win search.
     */
    private interface RtbWinCallback {
        void onRtbWin(boolean win);
    }
}
