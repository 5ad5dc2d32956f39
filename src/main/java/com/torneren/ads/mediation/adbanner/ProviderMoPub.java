/*
 * Shows MoPub banners in two stages. If the MoPub SDK is not yet initialized, init starts it with
 * the network-wide ADUNIT_ID and a shared initialization listener that this object joins; if it
 * already is, init goes straight on. onInitializationFinished then builds the single MoPubView
 * once and calls loadNextAd. The view uses the size-specific ADUNIT_ID, the mapped height,
 * auto-refresh and keywords. The view reports loads, failures and clicks to loadSuccess, failLoad
 * and click, and the DESTROY action clears it.
 */
package com.torneren.ads.mediation.adbanner;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.torneren.ads.mediation.AdNetworkConfig;
import com.torneren.ads.mediation.MediationContext;
import com.torneren.ads.mediation.common.ProviderUpdateAction;
import com.torneren.ads.mediation.mopub.MoPubSingleSdkInitializationListener;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ProviderMoPub extends BannerProviderBase implements MoPubView.BannerAdListener, SdkInitializationListener {

    private MoPubView moPubView;

    ProviderMoPub(MediationContext mediationContext, AdNetworkConfig adNetworkConfig, Listener listener, BannerInfoProvider bannerInfoProvider) {
        super(mediationContext, adNetworkConfig, listener, bannerInfoProvider);
    }

    /**
     * Checks only for the core MoPub class, and returns false when it cannot be loaded.
     */
    static boolean isProviderInstalled() {
        try {
            Class.forName("com.mopub.common.MoPub");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static final String KEY_AD_UNIT_ID = "ADUNIT_ID";

    @Override
    public Set<AdSize> getSupportedSizes() {
        Set<AdSize> adSizes = new HashSet<>();
        adSizes.add(AdSize.BANNER_320x50);
        adSizes.add(AdSize.BANNER_300x250);
        adSizes.add(AdSize.BANNER_300x50);
        adSizes.add(AdSize.BANNER_728x90);
        return adSizes;
    }

    @Override
    void init(Context context, String adSpaceParam) {
        if (!MoPub.isSdkInitialized()) {
            // SDK initialization reads ADUNIT_ID from the network config's general credentials,
            // while the view later reads the size-specific credentials, so both must hold the key.
            String adUnitIdString = getAdNetworkConfig().getCredentials().get(KEY_AD_UNIT_ID);
            if (adUnitIdString == null) {
                failLoad("adUnitId is null");
                return;
            }
            SdkConfiguration.Builder configBuilder = new SdkConfiguration.Builder(adUnitIdString);

            // Registering with the listener from getInstance before initializeSdk means this
            // provider is called back through onInitializationFinished once initialization ends.
            MoPubSingleSdkInitializationListener moPubSingleSdkInitializationListener = MoPubSingleSdkInitializationListener.getInstance();
            moPubSingleSdkInitializationListener.addListener(this);
            MoPub.initializeSdk(context, configBuilder.build(), moPubSingleSdkInitializationListener);
        }
        else {
            // The SDK is already initialized, so creating and loading the view happens right away.
            onInitializationFinished();
        }
    }

    /**
     * The setting is kept in the base class for a view not yet built, and is applied at once to a
     * view that exists.
     */
    @Override
    public void setAutoRefresh(boolean autoRefresh) {
        super.setAutoRefresh(autoRefresh);
        if (moPubView != null)
            moPubView.setAutorefreshEnabled(autoRefresh);

    }

    @Override
    void adToView() {
        if (moPubView == null)
            return;

        // Full container width, with the height from the view's own measurement.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        addView(moPubView, params);
    }

    @Override
    public void updateProviderSDK(ProviderUpdateAction providerUpdateAction, Activity activity) {
        if (moPubView == null)
            return;

        // DESTROY destroys and clears the view. After that, loadNextAd does nothing until
        // onInitializationFinished builds a new one.
        switch (providerUpdateAction) {
            case DESTROY:
                moPubView.destroy();
                moPubView = null;
                break;
        }
    }


    @Override
    public void loadNextAd() {
        // Before initialization finishes, or after DESTROY, there is no view and the call is
        // silently ignored.
        if(moPubView != null)
            moPubView.loadAd();
    }

    @Override
    public void onBannerLoaded(MoPubView moPubView) {
        loadSuccess();
    }

    @Override
    public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {
        failLoad(moPubErrorCode.toString());
    }

    @Override
    public void onBannerClicked(MoPubView moPubView) {
        click();
    }

    @Override
    public void onBannerExpanded(MoPubView moPubView) {

    }

    @Override
    public void onBannerCollapsed(MoPubView moPubView) {

    }

    @Override
    public void onInitializationFinished() {
        Context context = getContext();
        // The view is built only once; a later call, for example from a second init, just loads
        // again. With no context nothing is built, and the following loadNextAd does nothing.
        if (moPubView == null && context != null) {
            Map<String, String> credentialsBySizeForView = getCredentialsBySizeForView();
            String adUnitIdString = credentialsBySizeForView.get(KEY_AD_UNIT_ID);
            if (adUnitIdString == null) {
                failLoad("adUnitId is null");
                return;
            }

            moPubView = new MoPubView(context);
            moPubView.setBannerAdListener(this);
            moPubView.setAdUnitId(adUnitIdString);
            moPubView.setAutorefreshEnabled(autoRefresh);
            AdSize adSize = getBannerInfoProvider().getSize();
            // MoPub sizes go by height only: 300x50 and 320x50 map to HEIGHT_50, 728x90 to
            // HEIGHT_90, 300x250 to HEIGHT_250, and any other size to HEIGHT_50.
            switch (adSize) {
                case BANNER_300x50:
                    moPubView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
                    break;
                case BANNER_320x50:
                    moPubView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
                    break;
                case BANNER_728x90:
                    moPubView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_90);
                    break;
                case BANNER_300x250:
                    moPubView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_250);
                    break;
                default:
                    moPubView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
                    break;
            }

            String keywords = getMediationContext().getTargetingParam("keywords");
            if(keywords != null)
                moPubView.setKeywords(keywords);
        }

        loadNextAd();
    }
}
