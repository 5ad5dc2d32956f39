package com.torneren.ads.mediation.common;

/**
 * Activity lifecycle steps that BannerAdsManager hands on to the live provider.
 */
public enum ProviderUpdateAction {
    PAUSE,
    RESUME,
    DESTROY
}
