/*
 * Adapts the Smaato BannerView to the mediation banner provider. init builds one view from the
 * size-specific publisher and space IDs, the banner size and the user targeting params, and
 * registers this class for load results and landing-page events; later calls reuse that view.
 * onReceiveAd turns each result into loadSuccess or failLoad, and opening a landing page is
 * reported as a click. The auto-refresh setting is pushed to the view when it is created and
 * whenever the setting changes. DESTROY releases the view so that the next init builds a new one.
 */
package com.torneren.ads.mediation.adbanner;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.soma.AdDimension;
import com.smaato.soma.AdDownloaderInterface;
import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.BannerStateListener;
import com.smaato.soma.BannerView;
import com.smaato.soma.BaseView;
import com.smaato.soma.ReceivedBannerInterface;
import com.smaato.soma.internal.requests.settings.UserSettings;
import com.torneren.ads.mediation.AdNetworkConfig;
import com.torneren.ads.mediation.MediationContext;
import com.torneren.ads.mediation.common.ProviderUpdateAction;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ProviderSmaato extends BannerProviderBase implements BannerStateListener, AdListenerInterface {

    @Nullable
    private BannerView adView;

    public static final String KEY_PUBLISHER_ID = "publisherId";
    public static final String KEY_SPACE_ID = "spaceId";
    /**
     * When true, the publisher and space IDs are sent as 0 instead of the configured values.
     */
    private boolean demoMode = false;

    ProviderSmaato(@NonNull MediationContext mediationContext,
                   @NonNull AdNetworkConfig adNetworkConfig,
                   @NonNull BannerProvider.Listener listener,
                   @NonNull BannerProvider.BannerInfoProvider bannerInfoProvider) {
        super(mediationContext, adNetworkConfig, listener, bannerInfoProvider);
    }

    /**
     * Reports whether the Smaato SDK is on the classpath by loading its BannerView class by name.
     */
    static boolean isProviderInstalled() {
        try {
            Class.forName("com.smaato.soma.BannerView");
            return true;
        } catch (ClassNotFoundException ignore) {
            return false;
        }
    }

    @NonNull
    @Override
    public Set<AdSize> getSupportedSizes() {
        final Set<AdSize> adSizes = new HashSet<>();
        adSizes.add(AdSize.BANNER_300x250);
        adSizes.add(AdSize.BANNER_320x50);
        adSizes.add(AdSize.BANNER_300x50);
        adSizes.add(AdSize.BANNER_728x90);
        return adSizes;
    }

    public AdDimension getSize() {
        final AdSize adSize = getBannerInfoProvider().getSize();
        switch (adSize) {
            case BANNER_300x50:
                return AdDimension.XLARGE;
            case BANNER_320x50:
                return AdDimension.XXLARGE;
            case BANNER_300x250:
                return AdDimension.MEDIUMRECTANGLE;
            case BANNER_728x90:
                return AdDimension.LEADERBOARD;

        }

        // Sizes outside the four cases fall back to XXLARGE, the same dimension as 320x50.
        return AdDimension.XXLARGE;
    }

    @Override
    void init(@NonNull Context context, @NonNull String zone) {

        if (adView == null) {

            final Map<String, String> credentials = getCredentialsBySizeForView();
            final String publisherId = credentials.get(KEY_PUBLISHER_ID);
            final String spaceId = credentials.get(KEY_SPACE_ID);

            // Missing IDs fail the load before any view is built, so adView stays null and a later
            // init tries the credentials again.
            if (publisherId == null || spaceId == null) {
                failLoad("publisherId or spaceId is null");
                return;
            }

            adView = new BannerView(context);
            adView.getAdSettings().setAdDimension(getSize());

            // Outside demo mode both IDs must be decimal integer strings, or parseInt throws
            // NumberFormatException.
            adView.getAdSettings().setPublisherId(demoMode ? 0 : Integer.parseInt(publisherId));
            adView.getAdSettings().setAdspaceId(demoMode ? 0 : Integer.parseInt(spaceId));

            final MediationContext mediationContext = getMediationContext();

            final String age = mediationContext.getTargetingParam("age");
            final String interests = mediationContext.getTargetingParam("interests");
            final String keywords = mediationContext.getTargetingParam("keywords");
            final String gender = mediationContext.getTargetingParam("gender");
            final String latitude = mediationContext.getTargetingParam("latitude");
            final String longitude = mediationContext.getTargetingParam("longitude");

            // An age that does not parse is not set. Latitude and longitude must parse, or
            // parseDouble throws; they are set independently, so one can be sent without the other.
            if (age != null) {
                try {
                    adView.getUserSettings().setAge(Integer.parseInt(age));
                } catch (NumberFormatException ignored) {
                }
            }

            if (latitude != null)
                adView.getUserSettings().setLatitude(Double.parseDouble(latitude));

            if (longitude != null)
                adView.getUserSettings().setLongitude(Double.parseDouble(longitude));

            // Gender is set only for exactly "male" or "female". Interests go to the search query
            // and keywords to the keyword list, unchanged.
            if (gender != null && gender.equals("male"))
                adView.getUserSettings().setUserGender(UserSettings.Gender.MALE);
            else if (gender != null && gender.equals("female"))
                adView.getUserSettings().setUserGender(UserSettings.Gender.FEMALE);

            if (interests != null)
                adView.getUserSettings().setSearchQuery(interests);

            if (keywords != null)
                adView.getUserSettings().setKeywordList(keywords);

            // This provider receives load results through addAdListener and landing-page events
            // through setBannerStateListener. Auto reload follows the current autoRefresh value.
            adView.addAdListener(this);

            adView.setBannerStateListener(this);

            adView.setAutoReloadEnabled(autoRefresh);

        }

        // A load starts when initializationState is 0 or auto refresh is off. With auto refresh on
        // and a nonzero state, init starts no load itself.
        if (initializationState == 0 || !autoRefresh)
            loadNextAd();

    }

    @Override
    public void loadNextAd() {
        if (adView == null)
            return;

        // The load is asynchronous, and its result arrives in onReceiveAd.
        adView.asyncLoadNewBanner();

    }

    @Override
    public void updateProviderSDK(@NonNull ProviderUpdateAction action, @NonNull Activity activity) {
        if (adView == null)
            return;

        switch (action) {
            case DESTROY:
                destroy();
                break;
        }
    }

    private void destroy() {
        if (adView != null) {
            // Auto reload is switched off before destroy, and the field is cleared so that the
            // next init builds a new view.
            adView.setAutoReloadEnabled(false);
            adView.destroy();
            adView = null;
        }

    }

    @Override
    public void setAutoRefresh(boolean autoRefresh) {
        super.setAutoRefresh(autoRefresh);

        // The new setting is applied to a live view now; a view built later picks it up in init.
        if (adView != null)
            adView.setAutoReloadEnabled(autoRefresh);
    }

    @Override
    void adToView() {
        if (adView == null)
            return;

        final LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        addView(adView, adParams);

    }

    @Override
    public void onReceiveAd(AdDownloaderInterface adDownloaderInterface, ReceivedBannerInterface receivedBannerInterface) {
        // Only ERROR and SUCCESS are reported; any other status leaves the load unreported.
        switch (receivedBannerInterface.getStatus()) {
            case ERROR:
                failLoad(receivedBannerInterface.getErrorMessage());
                break;
            case SUCCESS:
                loadSuccess();
                break;
        }

    }

    @Override
    public void onWillOpenLandingPage(BaseView baseView) {
        // Opening the landing page counts as the click; closing it reports nothing.
        click();
    }

    @Override
    public void onWillCloseLandingPage(BaseView baseView) {
    }

}
