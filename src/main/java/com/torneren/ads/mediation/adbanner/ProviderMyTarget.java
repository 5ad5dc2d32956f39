/*
 * Adapts the myTarget banner view to the mediation banner provider. init builds one MyTargetView
 * with consent, age and gender targeting, the slot ID and a size code, and later calls reuse that
 * view. Load requests go to this view, and its listener callbacks become the base class's
 * loadSuccess, failLoad and click reports. adToView attaches the view at full width, and a DESTROY
 * update releases it so that the next init builds a new one.
 */
package com.torneren.ads.mediation.adbanner;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.target.ads.MyTargetView;
import com.my.target.common.CustomParams;
import com.my.target.common.MyTargetPrivacy;
import com.torneren.ads.mediation.AdNetworkConfig;
import com.torneren.ads.mediation.MediationContext;
import com.torneren.ads.mediation.common.GDPRUserConsent;
import com.torneren.ads.mediation.common.ProviderUpdateAction;

import java.util.HashSet;
import java.util.Set;

public final class ProviderMyTarget extends BannerProviderBase implements MyTargetView.MyTargetViewListener {

    /**
     * Null until init builds it, after a missing slot ID, and after DESTROY. Every method that
     * touches it checks for null first, and a non-null value makes init skip setup.
     */
    @Nullable
    private MyTargetView adView;

    public static final String KEY_SLOT_ID = "SLOT_ID";

    /**
     * Reports whether the myTarget SDK is on the classpath by loading its view class by name, so
     * the provider can be skipped when the dependency is absent.
     */
    static boolean isProviderInstalled() {
        try {
            Class.forName("com.my.target.ads.MyTargetView");
            return true;
        } catch (ClassNotFoundException ignore) {
            return false;
        }
    }

    ProviderMyTarget(@NonNull MediationContext mediationContext,
                     @NonNull AdNetworkConfig adNetworkConfig,
                     @NonNull BannerProvider.Listener listener,
                     @NonNull BannerProvider.BannerInfoProvider bannerInfoProvider) {
        super(mediationContext, adNetworkConfig, listener, bannerInfoProvider);
    }

    @Override
    void init(@NonNull Context context, @Nullable String zone) {
        // A view from an earlier call is reused as it is: targeting, consent and the slot are not
        // applied again, and only loadNextAd runs.
        if (adView == null) {

            final MediationContext mediationContext = getMediationContext();

            // Consent goes to the SDK-wide privacy setting before the view is created. Any consent
            // value other than CONSENT is sent as false, and nothing is sent when GDPR does not
            // apply.
            if (mediationContext.isGDPRApplicable()) {
                MyTargetPrivacy.setUserConsent(mediationContext.getGdprUserConsent() == GDPRUserConsent.CONSENT);
            }

            adView = new MyTargetView(context);

            final CustomParams customParams = adView.getCustomParams();

            final String age = mediationContext.getTargetingParam("age");
            final String gender = mediationContext.getTargetingParam("gender");

            // An age that is not a decimal integer string is not set. Any gender other than exactly
            // "male" or "female" leaves the gender unset.
            if (age != null) {
                try {
                    customParams.setAge(Integer.parseInt(age));
                } catch (NumberFormatException ignored) {
                }
            }

            // myTarget gender codes: 1 = male, 2 = female
            if (gender != null && gender.equals("male"))
                customParams.setGender(1);
            else if (gender != null && gender.equals("female"))
                customParams.setGender(2);

            final String slotId = getCredentialsBySizeForView().get(KEY_SLOT_ID);
            // With no slot ID the view is dropped and the load is failed, and the method returns
            // before init, setListener and loadNextAd run.
            if (slotId == null) {
                adView = null;
                failLoad("slotId is null");
                return;
            }

            // The slot ID must be a decimal integer string, or Integer.parseInt throws
            // NumberFormatException. The listener is attached after init so that load callbacks
            // reach this provider.
            adView.init(Integer.parseInt(slotId), getAdSize(), false);

            adView.setListener(this);

        }

        loadNextAd();

    }

    @NonNull
    @Override
    public Set<AdSize> getSupportedSizes() {
        final Set<AdSize> adSizes = new HashSet<>();
        adSizes.add(AdSize.BANNER_300x250);
        adSizes.add(AdSize.BANNER_320x50);
        adSizes.add(AdSize.BANNER_728x90);
        return adSizes;
    }

    /**
     * Maps the requested banner size to the integer code passed to MyTargetView.init: 300x250
     * gives 1, 728x90 gives 2, and 320x50 or any other size gives 0.
     */
    int getAdSize() {
        final AdSize adSize = getBannerInfoProvider().getSize();
        switch (adSize) {
            case BANNER_300x250:
                return 1;
            case BANNER_728x90:
                return 2;
            default:
                return 0;

        }

    }

    @Override
    public void loadNextAd() {
        if (adView == null)
            return;

        adView.load();
    }

    @Override
    public void updateProviderSDK(@NonNull ProviderUpdateAction action, @NonNull Activity activity) {
        if (adView == null)
            return;

        // Only DESTROY is handled; PAUSE and RESUME leave the view untouched.
        switch (action) {
            case DESTROY:
                destroy();
                break;
        }
    }

    private void destroy() {
        if (adView != null) {
            adView.destroy();
            // Clearing the field after destroy makes the next init build a new view.
            adView = null;
        }

    }

    @Override
    void adToView() {
        if (adView == null)
            return;

        // The view fills the container width and takes its own height.
        final LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        addView(adView, adParams);

    }

    @Override
    public void onClick(MyTargetView adView) {
        click();
    }

    @Override
    public void onLoad(MyTargetView adView) {
        loadSuccess();
    }

    @Override
    public void onNoAd(String reason, MyTargetView adView) {
        // The no-fill reason from the SDK is passed straight to failLoad as the failure message.
        failLoad(reason);
    }

    /**
     * Show events are not forwarded to the mediation listener.
     */
    @Override
    public void onShow(MyTargetView adView) {

    }

}
