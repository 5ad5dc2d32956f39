/*
 * Hosts the banner view and its mediation. loadAd destroys any earlier manager's provider, reads
 * the config, observes the hosting lifecycle when the context is a LifecycleOwner, and starts a
 * new BannerAdsManager with the configured banner size. The manager calls showBanner to place the
 * winning view and reads the container size through the two size getters, while pause, resume and
 * destroy are forwarded to the current manager.
 */
package com.torneren.ads.mediation.adbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.torneren.ads.mediation.AdMediationSDK;
import com.torneren.ads.mediation.MediationContext;
import com.torneren.ads.mediation.common.GDPRUserConsent;
import com.torneren.ads.mediation.common.ProviderUpdateAction;
import com.torneren.ads.mediation.logger.AdsATALog;

import org.json.JSONObject;

/**
 * The banner's place on screen (root of torneren_ad_view). loadAd runs the mediation over the
 * config's banner networks; the hosting activity's pause, resume and destroy reach the live
 * provider.
 */
public class BannerAdContainer extends LinearLayout implements DefaultLifecycleObserver {

    /**
     * Null until a loadAd call reads the config; each later successful call replaces it.
     */
    private BannerAdsManager manager;

    public BannerAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void loadAd(GDPRUserConsent consent) {
        if (manager != null) {
            manager.update(ProviderUpdateAction.DESTROY);
        }
        // Runs before the config read, so a reload whose config fails still leaves the container
        // empty.
        removeAllViews();
        JSONObject config;
        try {
            config = AdMediationSDK.loadConfig(getContext());
        } catch (Exception e) {
            AdsATALog.e("#MEDIATION (Banner) CONFIG UNREADABLE: " + e.getMessage());
            return;
        }
        // A lifecycle observer that is already registered is not added again, so repeated loadAd
        // calls do not double the callbacks.
        if (getContext() instanceof LifecycleOwner) {
            ((LifecycleOwner) getContext()).getLifecycle().addObserver(this);
        }
        manager = new BannerAdsManager(this, new MediationContext(config, consent),
                AdSize.fromName(config.optString("bannerSize")));
        manager.start();
    }

    void showBanner(View view, ViewGroup.LayoutParams params) {
        // addView throws for a child that still has a parent, so a view attached elsewhere is
        // detached first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        removeAllViews();
        addView(view, params);
    }

    /** Laid out, the container's width; before that, the screen's. */
    int getBannerWidthPx() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    /** Laid out, the container's height; before that, the height its layout gives it. */
    int getBannerHeightPx() {
        // Before layout, null LayoutParams give 0; MATCH_PARENT (-1) and WRAP_CONTENT (-2) are
        // clamped to 0, while a fixed 250 px height gives 250.
        if (getHeight() > 0 || getLayoutParams() == null) {
            return getHeight();
        }
        return Math.max(getLayoutParams().height, 0);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (manager != null) {
            manager.update(ProviderUpdateAction.RESUME);
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        if (manager != null) {
            manager.update(ProviderUpdateAction.PAUSE);
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (manager != null) {
            manager.update(ProviderUpdateAction.DESTROY);
        }
    }
}
