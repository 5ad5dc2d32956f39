/*
 * RTB banner ad that asks for one of two fixed creative sizes and forwards load results to an
 * optional BannerAdEventListener.
 */
package com.torneren.ads.rtb;

import android.content.Context;

import com.torneren.ads.base.SdkPlugin;

public class BannerAd extends RTBAd {
    private static final int BANNER_STANDARD_WIDTH = 320;
    private static final int BANNER_STANDARD_HEIGHT = 50;

    private static final int BANNER_MREC_WIDTH = 300;
    private static final int BANNER_MREC_HEIGHT = 250;

    private BannerAdView.BannerSize mBannerSize;
    private BannerAdEventListener mBannerAdEventListener;

    BannerAd(Context context, String zoneId, String placement, SdkPlugin sdkPlugin) {
        super(context, zoneId, placement, sdkPlugin);
    }

    public void setSize(BannerAdView.BannerSize bannerSize) {
        mBannerSize = bannerSize;
    }

    public void setBannerAdEventListener(BannerAdEventListener bannerAdEventListener) {
        mBannerAdEventListener = bannerAdEventListener;
    }

    @Override
    RtbAdRequest.Builder createUriBuilder(Context context) {
        RtbAdRequest.Builder uriBuilder = new RtbAdRequest.Builder("banner");
        int width;
        int height;
        // setSize must be called before the request is built, since the size is read without a
        // null check. A height of 250 or more asks for 300x250; anything smaller, such as 90, asks
        // for 320x50.
        if (mBannerSize.height >= BANNER_MREC_HEIGHT) {
            width = BANNER_MREC_WIDTH;
            height = BANNER_MREC_HEIGHT;
        } else {
            width = BANNER_STANDARD_WIDTH;
            height = BANNER_STANDARD_HEIGHT;
        }
        uriBuilder.adWidth(width);
        uriBuilder.adHeight(height);
        return uriBuilder;
    }

    @Override
    void loadSuccess(int providerId, Ad.Ext ext) {
        // Without a listener, load results are dropped.
        if (mBannerAdEventListener != null) {
            mBannerAdEventListener.onAdLoad(providerId, ext);
        }
    }

    @Override
    void loadFailed(String errorMsg) {
        if (mBannerAdEventListener != null) {
            mBannerAdEventListener.onAdFailedToLoad(errorMsg);
        }
    }

    @Override
    void click() {
    }
}
