/*
 * Provides the shared lifecycle for banner ad providers: initializeProviderSDK checks the
 * requested size and the Android API level, then runs the subclass's init inside a try block.
 * Subclasses report outcomes back through loadSuccess, failLoad and click, and these forward to
 * the listener supplied at construction. initializationState is shared between the base and
 * subclasses, and subclasses may change it during init. initializeProviderSDK must run first,
 * because it stores the Context that subclasses read through getContext.
 */
package com.torneren.ads.mediation.adbanner;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.torneren.ads.mediation.AdNetworkConfig;
import com.torneren.ads.mediation.MediationContext;
import com.torneren.ads.mediation.logger.AdsATALog;

import java.util.Map;

public abstract class BannerProviderBase implements BannerProvider {
    private final AdNetworkConfig adNetworkConfig;
    private final BannerProvider.Listener listener;
    private final BannerProvider.BannerInfoProvider bannerInfoProvider;
    private final MediationContext mediationContext;
    /**
     * Stays null until initializeProviderSDK stores it, so subclasses that load ads check
     * getContext for null first.
     */
    private Context context;
    /**
     * Subclass callbacks write this too: loadSuccess sets 3 and failLoad sets 2, so it tracks the
     * latest load outcome rather than only initialization.
     */
    protected int initializationState = 0; /* 0 - not initiated,  1 - initiated, 2 - error, 3 - SDK Loaded*/
    protected boolean autoRefresh = true;


    BannerProviderBase(MediationContext mediationContext, AdNetworkConfig adNetworkConfig,
                       BannerProvider.Listener listener, BannerProvider.BannerInfoProvider bannerInfoProvider) {
        this.mediationContext = mediationContext;
        this.adNetworkConfig = adNetworkConfig;
        this.listener = listener;
        this.bannerInfoProvider = bannerInfoProvider;
    }

    public MediationContext getMediationContext() {
        return mediationContext;
    }
    public AdNetworkConfig getAdNetworkConfig() {
        return adNetworkConfig;
    }
    protected BannerProvider.BannerInfoProvider getBannerInfoProvider() {
        return bannerInfoProvider;
    }

    /**
     * Fixed sizes ask the config for their own dimensions, so BANNER_300x250 looks up 300x250
     * credentials. Any other size, including BANNER_NOT_DEFINED, uses the container's dp size, so
     * a 360x60 container looks up 360x60.
     */
    protected Map<String, String> getCredentialsBySizeForView(){
        if (bannerInfoProvider.getSize() == AdSize.BANNER_300x50){
            return (getAdNetworkConfig().getCredentials(300, 50));
        } else if (bannerInfoProvider.getSize() == AdSize.BANNER_320x50){
            return (getAdNetworkConfig().getCredentials(320, 50));
        } else if (bannerInfoProvider.getSize() == AdSize.BANNER_300x250){
            return (getAdNetworkConfig().getCredentials(300, 250));
        } else if (bannerInfoProvider.getSize() == AdSize.BANNER_728x90){
            return (getAdNetworkConfig().getCredentials(728, 90));
        } else {
            int w = bannerInfoProvider.getContainerWidthDp();
            int h = bannerInfoProvider.getContainerHeightDp();
            return (getAdNetworkConfig().getCredentials(w, h));
        }
    }


    public Context getContext() {
        return context;
    }


    @Override
    public int getMinAndroidApiVer() {
        // Subclasses may override this; initializeProviderSDK compares it with the device's
        // SDK_INT before calling init.
        return Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }
    //Receive Ad instance via RTB
    @Override
    public int getRtbProviderId() {
        return 0;
    }
    public void initializeProviderSDK(Context context, String rtbSource) {
        this.context = context;
        // BANNER_NOT_DEFINED skips the supported-size check, so it always reaches init and falls
        // through to each provider's default size.
        if (bannerInfoProvider.getSize() != AdSize.BANNER_NOT_DEFINED
                && !getSupportedSizes().contains(bannerInfoProvider.getSize())) {
            failLoad(bannerInfoProvider.getSize() + " not supported");
            return;
        }
        if (Build.VERSION.SDK_INT < getMinAndroidApiVer()) {
            failLoad(String.format("%s support only android api %s or higher",
                    getAdNetworkConfig().getName(), String.valueOf(getMinAndroidApiVer())));
            return;
        }
        try {
            init(context, rtbSource);
            // Moves to 1 only from 0, so a state of 2 or 3 set synchronously by failLoad or
            // loadSuccess inside init is kept.
            if (initializationState == 0) {
                initializationState = 1;
            }
            AdsATALog.i(String.format("#PROVIDER =%s=(Banner) INSTANTIATED", getAdNetworkConfig().getName()));
        } catch (Throwable t) {
            System.gc();
            AdsATALog.e(String.format("#PROVIDER =%s=(Banner) INSTANTIATE FAILED: %s", getAdNetworkConfig().getName(), t.getMessage()));
            // Reports only the first failure: if failLoad or an earlier throw already set state 2,
            // the listener is told not to report this one again.
            boolean isNeedToReportError = initializationState != 2;
            initializationState = 2;
            listener.onInitializationFailed(isNeedToReportError, getAdNetworkConfig().getName());
        }
    }

    /**
     * Implementations configure the network SDK and start the first load, normally by calling
     * loadNextAd.
     */
    abstract void init(Context context, String rtbSource);


    public void setAutoRefresh(boolean value) {
        this.autoRefresh = value;
    }

    public int getInitializationState() {
        return initializationState;
    }

    /**
     * Hands the view and its layout params to the listener, which decides where the banner is
     * placed.
     */
    protected void addView(View view, ViewGroup.LayoutParams params){
        listener.onLoadSuccess(getAdNetworkConfig().getName(), view, params);
    }

    /**
     * The state always becomes 3, but the ad is shown only when this provider is active or has the
     * highest eCPM; otherwise it stays loaded and unshown.
     */
    void loadSuccess(){
        initializationState = 3;
        if (!bannerInfoProvider.isProviderActive(getAdNetworkConfig().getName())
                && !bannerInfoProvider.isProviderHighestECPM(getAdNetworkConfig().getName())) {
            return;
        }
        adToView();
    }
    /**
     * The state is set to 2 even for an inactive provider, but only the active one clears the
     * availability flag and asks the listener to move on.
     */
    void failLoad(String details){
        initializationState = 2;
        if (!bannerInfoProvider.isProviderActive(getAdNetworkConfig().getName())) {
            return;
        }
        BannerAdsManager.isBannerAvailable = false;
        AdsATALog.i(String.format("#PROVIDER =%s=(Banner) Error: %s", getAdNetworkConfig().getName(), details));
        AdsATALog.i(String.format("#PROVIDER =%s=(Banner) AD UNAVAILABLE. SWITCHING TO THE NEXT PROVIDER...",
                getAdNetworkConfig().getName()));
        listener.onLoadFailed();
    }

    void click(){
        listener.onClick();
    }

    /**
     * Called only from loadSuccess; implementations return early when their ad view is missing.
     */
    abstract void adToView();


}
