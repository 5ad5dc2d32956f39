/*
 * Hosts a banner ad in a WebView. setKey creates the BannerAd that fetches the ad and carries over
 * any size, location and consent set before it; later setters pass their values straight to that
 * BannerAd. load needs setKey to have run first. When the BannerAd reports a load, this view
 * renders the ad HTML through the base class and then forwards the event to the app's listener,
 * while failures and clicks are forwarded unchanged. Touch and link handling in the base class
 * call back into getAd and openClickUrl here.
 */
package com.torneren.ads.rtb;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.torneren.ads.base.SdkPlugin;

public class BannerAdView extends BaseHtmlAdView implements BannerAdEventListener {

// ------------------------------ FIELDS ------------------------------

    private BannerAdEventListener mBannerAdEventListener;
    /**
     * Null until setKey runs. While it is null, getAd returns null, so the base class lets touches
     * through without click handling.
     */
    private BannerAd mBannerAd;

    /**
     * Defaults to 320x50 dp, so setKey applies a size even when setSize was never called.
     */
    private BannerSize mBannerSize = new BannerSize(320, 50); // sizes in dp
    private Location mLocation;
    /**
     * Consent defaults to true and is applied to each BannerAd that setKey creates.
     */
    private boolean gdprConsent = true;

// --------------------------- CONSTRUCTORS ---------------------------

    public BannerAdView(Context context) {
        super(context);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

// ------------------------ CANONICAL METHODS ------------------------

    @Override
    protected Ad getAd() {
        return mBannerAd == null? null : mBannerAd.getAd();
    }

    @Override
    void openClickUrl(String url) {
        if (mBannerAd == null) return;
        mBannerAd.openClickUrl(url);
    }

// -------------------------- OTHER METHODS --------------------------

    public void setBannerAdEventListener(BannerAdEventListener bannerAdEventListener) {
        this.mBannerAdEventListener = bannerAdEventListener;
    }

    /**
     * Sets the longitude and latitude to indicate user location
     *
     * @param location user location
     */
    public void setLocation(Location location) {
        this.mLocation = location;
        if (mBannerAd != null) {
            mBannerAd.setLocation(location);
        }
    }

    public void setGdprConsent(boolean gdprConsent) {
        this.gdprConsent = gdprConsent;
        if (mBannerAd != null) {
            mBannerAd.setGdprConsent(gdprConsent);
        }
    }

    /**
     * Sets api key for banner.
     *
     * @param key api key
     */
    public void setKey(String key, String bundle, SdkPlugin sdkPlugin) {
        // Each call builds a new BannerAd and replays the size, location and consent stored in
        // this view. Those settings therefore survive a key change.
        mBannerAd = new BannerAd(getContext(), key, bundle, sdkPlugin);
        // This view registers itself, not the app listener, so onAdLoad can render the HTML before
        // forwarding the event.
        mBannerAd.setBannerAdEventListener(this);
        if (mBannerSize != null) {
            mBannerAd.setSize(mBannerSize);
        }
        if (mLocation != null) {
            mBannerAd.setLocation(mLocation);
        }
        mBannerAd.setGdprConsent(gdprConsent);
    }

    public void setSize(BannerSize bannerSize) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        float scale = getContext().getResources().getDisplayMetrics().density;
        int widthPixels = metrics.widthPixels;

        // The caller's BannerSize object is stored and written into. A zero or negative width
        // becomes the screen width in dp, for example 1080 px at density 2.75 gives 392. A zero or
        // negative height becomes 50.
        mBannerSize = bannerSize;
        if (mBannerSize.width <= 0) {
            mBannerSize.width = (int) (widthPixels / scale);
        }
        if (mBannerSize.height <= 0) {
            mBannerSize.height = 50;
        }
        if (mBannerAd != null) {
            mBannerAd.setSize(mBannerSize);
        }
    }

    /**
     * Requests ad
     */
    public void load(String additionals) {
        // The BannerAd exists only after setKey, so loading earlier is rejected rather than
        // ignored.
        if (mBannerAd == null) {
            throw new IllegalStateException("Key is not set");
        }
        mBannerAd.load(additionals);
    }

    @Override
    public void onAdLoad(int providerId, Ad.Ext ext) {
        // An ad with no HTML is routed through this view's own failure handler. The app listener
        // then receives onAdFailedToLoad instead of onAdLoad.
        if (mBannerAd.getAd() == null || mBannerAd.getAd().getHTML() == null) {
            onAdFailedToLoad("Invalid Ad response");
            return;
        }
        String adm = mBannerAd.getAd().getHTML();
        // The advertiser domain is used as the base URL. When it is null, the base class loads the
        // markup as base64 data instead.
        showHtmlContent(mBannerAd.getAd().getAdomain(), adm);
        if (mBannerAdEventListener != null) {
            mBannerAdEventListener.onAdLoad(providerId, ext);
        }
    }

    @Override
    public void onAdFailedToLoad(String message) {
        if (mBannerAdEventListener != null) {
            mBannerAdEventListener.onAdFailedToLoad(message);
        }
    }

    @Override
    public void onAdClicked() {
        if (mBannerAdEventListener != null) {
            mBannerAdEventListener.onAdClicked();
        }
    }

// -------------------------- INNER CLASSES --------------------------

    /**
     * Banner sizes
     */
    public static class BannerSize {

        public int width;
        public int height;

        public BannerSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

    }

}
