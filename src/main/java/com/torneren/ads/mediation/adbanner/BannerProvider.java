/*
 * The contract between BannerAdsManager and each network's banner. The manager initializes a
 * provider with an activity context and forwards lifecycle steps to it. The provider reports
 * through Listener and asks BannerInfoProvider for the requested size, the container's size, and
 * whether it is still the active provider.
 */
package com.torneren.ads.mediation.adbanner;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torneren.ads.mediation.common.ProviderUpdateAction;

import java.util.Set;

/**
 * One ad network's banner, driven by BannerAdsManager.
 */
public interface BannerProvider {

    void initializeProviderSDK(Context context, String rtbSource);

    void loadNextAd();

    void updateProviderSDK(ProviderUpdateAction action, Activity activity);

    Set<AdSize> getSupportedSizes();

    int getMinAndroidApiVer();

    int getRtbProviderId();

    interface Listener {
        void onLoadSuccess(String providerName, View view, ViewGroup.LayoutParams params);

        void onLoadFailed();

        void onClick();

        /**
         * Providers pass their own name here; the manager ignores the call unless that name is the
         * active one.
         */
        void onInitializationFailed(boolean isNeedToReportError, String providerName);
    }

    interface BannerInfoProvider {
        AdSize getSize();

        int getContainerWidthDp();

        int getContainerHeightDp();

        int getContainerWidthPx();

        int getContainerHeightPx();

        boolean isProviderActive(String providerName);

        boolean isProviderHighestECPM(String providerName);
    }
}
