// Stand-in for the Yandex Mobile Ads SDK (no registry serves it): answers a load from the block id, no network.
package com.yandex.mobile.ads.common;

/** Only looked up by name to tell that the SDK is there. */
public class MobileAds {
}
