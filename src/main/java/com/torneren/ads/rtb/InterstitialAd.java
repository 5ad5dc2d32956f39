/*
 * Loads a full-screen ad through the shared RTB flow and shows it in AdActivity. createUriBuilder
 * starts the request with this ad's format and a fixed slot size. It also records the screen
 * orientation that getScreenOrientation later hands out. After a load, loadSuccess checks the ad
 * content before telling the listener, and show then needs a loaded ad and a live context. The
 * other package-level methods forward display events (show, show failure, click, close) to the
 * optional listener, and adShow also marks the ad as shown.
 */
package com.torneren.ads.rtb;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.torneren.ads.base.DeviceUtils;
import com.torneren.ads.base.SdkPlugin;

/**
 * Class InterstitialAd used for InterstitialAd integration based on RTB protocol
 */
public class InterstitialAd extends RTBAd {

    /**
     * Optional; each event method checks it for null, so events are dropped while no listener is
     * set.
     */
    protected InterstitialAdEventListener mInterstitialAdEventListener;

    protected OnAdCanBeClosed mOnAdCanBeClosed;

    private static final int INTERSTITIAL_MOBILE_DEFAULT_WIDTH = 320;
    private static final int INTERSTITIAL_MOBILE_DEFAULT_HEIGHT = 480;

    private static final int INTERSTITIAL_TV_DEFAULT_WIDTH = 1920;
    private static final int INTERSTITIAL_TV_DEFAULT_HEIGHT = 1080;

    /**
     * Portrait when the screen is taller than wide, landscape otherwise. It is updated only in
     * createUriBuilder, so it reads portrait until the first load.
     */
    private int mScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    /**
     * Sent as the request format; stays "image" unless the five-argument constructor passes
     * another value.
     */
    private String adType = "image";

    /**
     * Set only by adShow and never cleared in this class, so isShown stays true after the first
     * display.
     */
    private boolean isShown = false;

    public InterstitialAd(Context context, String key, String options, SdkPlugin sdkPlugin) {
        super(context, key, options, sdkPlugin);
    }

    public InterstitialAd(Context context, String key, String options, SdkPlugin sdkPlugin, String adType) {
        super(context, key, options, sdkPlugin);
        this.adType = adType;
    }

    public void setInterstitialAdEventListener(InterstitialAdEventListener adEventListener) {
        this.mInterstitialAdEventListener = adEventListener;
    }

    void setOnAdCanBeClosed(OnAdCanBeClosed onAdCanBeClosed) {
        this.mOnAdCanBeClosed = onAdCanBeClosed;
    }

    @Override
    RtbAdRequest.Builder createUriBuilder(Context context) {
        // Reads the default display each time a request is built, so a rotation between loads
        // changes the orientation recorded for the next show.
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        // A square screen (equal sides) counts as landscape.
        if (metrics.heightPixels > metrics.widthPixels) {
            mScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else {
            mScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        RtbAdRequest.Builder builder = new RtbAdRequest.Builder(adType);
        // The size sent is the ad slot, not the screen: 320x480 on mobile, switched to 1920x1080
        // when DeviceUtils reports Google TV; RTBAd.load adds the real screen size afterwards.
        int width = INTERSTITIAL_MOBILE_DEFAULT_WIDTH;
        int height = INTERSTITIAL_MOBILE_DEFAULT_HEIGHT;
        if (DeviceUtils.isGoogleTv(getContext())) {
            width = INTERSTITIAL_TV_DEFAULT_WIDTH;
            height = INTERSTITIAL_TV_DEFAULT_HEIGHT;
        }
        builder.adWidth(width);
        builder.adHeight(height);
        return builder;
    }

    int getScreenOrientation() {
        return mScreenOrientation;
    }

    /**
     * Call the method to start showing the fullscreen ad
     */
    public void show() {
        // Both failures are reported through showFailed instead of throwing; isReadyToShow is true
        // once any load has succeeded.
        if (!isReadyToShow()) {
            showFailed();
            return;
        }
        Context context = getContext();
        if (context == null) {
            showFailed();
            return;
        }

        AdActivity.startActivity(context, this);
    }

    View createView(final Context context, OnAdCompleted onAdCompleted) {
        return new HtmlAdView(context, this);
    }

    @Override
    void loadSuccess(int providerId, Ad.Ext ext) {
        // Rejects only a missing ad, or a null HTML body when the format is image or interstitial;
        // e.g. format "video" with null HTML still reaches onAdLoadSuccess. A rejection goes
        // through loadFailed, so the listener gets onAdLoadFailure.
        if (getAd() == null || (getAd().getHTML() == null &&
                (getAd().getFormat().equals("image") || getAd().getFormat().equals("interstitial")))) {
            loadFailed("Interstitial ad format error. Content is empty");
            return;
        }
        if (mInterstitialAdEventListener != null) {
            mInterstitialAdEventListener.onAdLoadSuccess(providerId, ext);
        }
    }

    @Override
    void loadFailed(String error) {
        if (mInterstitialAdEventListener != null) {
            mInterstitialAdEventListener.onAdLoadFailure(error);
        }
    }

    void adShow() {
        isShown = true;
        if (mInterstitialAdEventListener != null) {
            mInterstitialAdEventListener.onAdShow();
        }
    }

    void showFailed() {
        if (mInterstitialAdEventListener != null) {
            mInterstitialAdEventListener.onAdShowFailed();
        }
    }

    @Override
    void click() {
        if (mInterstitialAdEventListener != null) {
            mInterstitialAdEventListener.onAdClick();
        }
    }

    void close() {
        if (mInterstitialAdEventListener != null) {
            mInterstitialAdEventListener.onAdClose();
        }
    }

    public boolean isShown() {
        return isShown;
    }

    /**
     * Overridable hook; in this class the ad may be closed at any time.
     */
    boolean canBeClosed() {
        return true;
    }

    public interface OnAdCanBeClosed {
        void onAdCanBeClosed();
    }

    interface OnAdCompleted {
        void onAdCompleted();
    }

}
