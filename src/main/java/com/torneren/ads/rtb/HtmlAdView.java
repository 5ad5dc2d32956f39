/*
 * WebView that renders an interstitial's HTML as soon as it is constructed and reports the show.
 * Base-class click handling is routed to the InterstitialAd.
 */
package com.torneren.ads.rtb;

import android.content.Context;

public class HtmlAdView extends BaseHtmlAdView {

// ------------------------------ FIELDS ------------------------------

    private InterstitialAd mInterstitialAd;

// --------------------------- CONSTRUCTORS ---------------------------

    public HtmlAdView(Context context, InterstitialAd interstitialAd) {
        super(context);
        this.mInterstitialAd = interstitialAd;

        // The interstitial must already hold an ad. Its advertiser domain becomes the base URL, or
        // the markup loads as data when that domain is null.
        String adm = mInterstitialAd.getAd().getHTML();
        showHtmlContent(mInterstitialAd.getAd().getAdomain(), adm);
        mInterstitialAd.adShow();
    }

    @Override
    protected Ad getAd() {
        return mInterstitialAd.getAd();
    }

    @Override
    void openClickUrl(String url) {
        mInterstitialAd.openClickUrl(url);
    }


    @Override
    void onAdClicked() {
        mInterstitialAd.click();
    }

}
