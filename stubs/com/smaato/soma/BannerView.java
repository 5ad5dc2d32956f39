// Stand-in for the Smaato SOMA SDK (no registry serves it): answers a load from the publisher and ad space ids, no network.
package com.smaato.soma;

import android.content.Context;

import com.smaato.soma.internal.requests.settings.UserSettings;

import java.util.ArrayList;
import java.util.List;

/** Positive publisher and ad space ids load a plain placeholder of the dimension; others fail. */
public class BannerView extends BaseView implements AdDownloaderInterface {
    private final AdSettings adSettings = new AdSettings();
    private final UserSettings userSettings = new UserSettings();
    private final List<AdListenerInterface> adListeners = new ArrayList<>();

    public BannerView(Context context) {
        super(context);
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public UserSettings getUserSettings() {
        return userSettings;
    }

    public void addAdListener(AdListenerInterface listener) {
        adListeners.add(listener);
    }

    public void setBannerStateListener(BannerStateListener listener) {
    }

    public void setAutoReloadEnabled(boolean enabled) {
    }

    public void asyncLoadNewBanner() {
        final boolean ok = adSettings.publisherId > 0 && adSettings.adspaceId > 0;
        if (ok) {
            setMinimumHeight((int) (adSettings.adDimension.height * getResources().getDisplayMetrics().density));
            setBackgroundColor(0xFFB0BEC5);
        }
        ReceivedBannerInterface banner = new ReceivedBannerInterface() {
            public BannerStatus getStatus() {
                return ok ? BannerStatus.SUCCESS : BannerStatus.ERROR;
            }

            public String getErrorMessage() {
                return ok ? null : "Invalid publisher or ad space id";
            }
        };
        for (AdListenerInterface listener : new ArrayList<>(adListeners)) {
            listener.onReceiveAd(this, banner);
        }
    }

    public void destroy() {
        removeAllViews();
    }
}
