/*
 * Loads and shows a VAST video interstitial. The bid's VAST XML is parsed, and any Wrapper is
 * followed by fetching its tag URI asynchronously. Only an InLine ad whose first creative has a
 * Linear with at least one media file is passed on to the parent's loadSuccess, and every parse or
 * fetch failure records a VAST error and calls loadFailed. Once the ad is shown, a one-shot timer,
 * a click or a signal from VASTAdView marks it closable. This class is VASTAdView's listener and
 * forwards its events to the parent's show, click and failure handling.
 */
package com.torneren.ads.rtb;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.torneren.ads.base.SdkPlugin;
import com.torneren.ads.vast.Creative;
import com.torneren.ads.vast.InLine;
import com.torneren.ads.vast.Linear;
import com.torneren.ads.vast.MediaFile;
import com.torneren.ads.vast.VAST;
import com.torneren.ads.vast.VASTAdView;
import com.torneren.ads.vast.VASTHelper;
import com.torneren.ads.vast.VideoClicks;
import com.torneren.ads.vast.Wrapper;
import com.torneren.http.Callback;
import com.torneren.http.HttpClient;
import com.torneren.http.Request;
import com.torneren.http.Response;
import com.torneren.http.SimpleHttpClient;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class VideoAd extends InterstitialAd implements VASTAdView.VASTAdViewEventsListener {
    /**
     * Caps the Wrapper fetches per instance; the counter it limits lives on the instance and is
     * only ever incremented.
     */
    private static final int VAST_REDIRECT_LIMIT = 10;
    /**
     * Default number of seconds before closing is allowed, used when the bid carries no positive
     * skip value.
     */
    private static final int SKIP_SECONDS = 5;
    /**
     * Set once by setCanBeClosed and never cleared; canBeClosed reads it.
     */
    boolean mCanBeClosed = false;
    private ScheduledExecutorService worker;
    private ScheduledFuture future;
    /**
     * Starts from the display's aspect and is overwritten by the first media file's aspect once an
     * InLine ad is accepted.
     */
    private int mScreenOrientation;
    private int vastRedirectCount = 0;
    /**
     * The most recently parsed VAST document. After wrapper resolution it holds the final InLine
     * document, which createView and click read.
     */
    private VAST mVast;
    private OnAdCompleted onAdCompleted;
    private VASTHelper vastHelper;

    /**
     * A display taller than it is wide picks portrait, and a square or wider one picks landscape:
     * 1080x1920 is portrait and 1920x1080 is landscape.
     */
    public VideoAd(Context context, String key, String options, SdkPlugin sdkPlugin) {
        super(context, key, options, sdkPlugin);
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        if (metrics.heightPixels > metrics.widthPixels) {
            mScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else {
            mScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
    }

    /**
     * Created lazily, so every error path shares the one instance.
     */
    private VASTHelper getVastHelper() {
        if (vastHelper == null) {
            vastHelper = new VASTHelper();
        }
        return vastHelper;
    }

    @Override
    int getScreenOrientation() {
        return mScreenOrientation;
    }

    VAST getVastAd() {
        return mVast;
    }

    @Override
    RtbAdRequest.Builder createUriBuilder(Context context) {
        return new RtbAdRequest.Builder("video");
    }

    @Override
    View createView(Context context, OnAdCompleted onAdCompleted) {
        this.onAdCompleted = onAdCompleted;
        if (getVastAd() == null) {
            showFailed();
            return null;
        }
        return new VASTAdView(context, getVastAd(), this);
    }

    @Override
    void loadSuccess(int providerId, Ad.Ext ext) {
        if (getAd() == null || getAd().getVAST() == null) {
            loadFailed("Video ad format error. VAST is null");
            return;
        }
        mVast = VAST.fromXml(getAd().getVAST());
        if (mVast == null) {
            loadFailed("Video ad parsing error. VAST is invalid");
            return;
        }
        processVast(mVast, providerId, ext);
    }

    /**
     * Fills the ${DOMAIN} and ${AUCTION_PRICE} placeholders from the current bid; a domain of "a
     * b.com" is inserted URL-encoded as "a+b.com". If encoding throws, ${DOMAIN} stays literal,
     * and with no bid the URI comes back unchanged.
     */
    private String processVastMacros(String uri) {
        Ad ad = getAd();
        if (ad != null) {
            if (ad.getAdomain() != null) {
                try {
                    uri = uri.replace("${DOMAIN}", URLEncoder.encode(ad.getAdomain(), StandardCharsets.UTF_8.toString()));
                } catch (Throwable ignored) {
                }
            }
            uri = uri.replace("${AUCTION_PRICE}", String.valueOf(ad.getPrice()));
        }
        return uri;
    }

    /**
     * Recursive resolver that examines only the first Ad of each document; a Wrapper there is
     * followed in preference to any InLine.
     */
    private void processVast(final VAST vast, final int providerId, final Ad.Ext ext) {
        List<com.torneren.ads.vast.Ad> adList = vast.getAds();
        if (adList.size() == 0) {
            getVastHelper().trackVastError(vast);
            loadFailed("Video ad parsing error. VAST is invalid");
            return;
        }

        Wrapper wrapper = adList.get(0).getWrapper();
        if (wrapper != null) {
            // Trace: the first wrapper sees a count of 0 and the tenth sees 9, so both are
            // fetched, while an eleventh nested wrapper sees 10 and fails; at most ten redirects
            // are followed.
            if (vastRedirectCount >= VAST_REDIRECT_LIMIT) {
                getVastHelper().trackVastError(vast);
                loadFailed("VAST redirect error: redirect limit exceeded " + vastRedirectCount);
                return;
            }
            vastRedirectCount++;
            final String uri = processVastMacros(wrapper.getVastAdTagUri());
            HttpClient httpClient = new SimpleHttpClient();
            final Request request = new Request.Builder(uri).build();
            httpClient.executeAsync(request, new Callback() {
                @Override
                public void onSuccess(Response response) {
                    // Failures in this callback are tracked against the wrapper document being
                    // resolved, not the fetched one.
                    String xml = response.getText();
                    if (xml == null) {
                        getVastHelper().trackVastError(vast);
                        loadFailed("VAST redirect error: Video ad parsing error. VAST is invalid");
                        return;
                    }
                    VAST wrappedVast = VAST.fromXml(xml);
                    if (wrappedVast == null) {
                        getVastHelper().trackVastError(vast);
                        loadFailed("VAST redirect error: Video ad parsing error. VAST is invalid");
                        return;
                    }
                    // Replaced before recursing, so that when the chain ends in an InLine ad,
                    // mVast is that document and click can find its VideoClicks.
                    mVast = wrappedVast;
                    processVast(wrappedVast, providerId, ext);
                }

                @Override
                public void onError(com.torneren.http.Error error) {
                    // A transport failure ends the load without a retry.
                    getVastHelper().trackVastError(vast);
                    loadFailed("VAST redirect error: " + error);
                }
            });
        } else {
            // Each check below rejects the whole ad, and only the first creative and its first
            // media file are considered.
            InLine inlineData = adList.get(0).getInLine();
            if (inlineData == null) {
                getVastHelper().trackVastError(vast);
                loadFailed("Video ad parsing error. VAST is invalid");
                return;
            }

            List<Creative> creatives = inlineData.getCreatives();
            if (creatives.size() == 0) {
                getVastHelper().trackVastError(vast);
                loadFailed("Video ad parsing error. VAST is invalid");
                return;
            }

            Linear linearData = creatives.get(0).getLinear();
            if (linearData == null) {
                getVastHelper().trackVastError(vast);
                loadFailed("Video ad parsing error. VAST is invalid");
                return;
            }

            List<MediaFile> mediaFiles = linearData.getMediaFiles();
            if (mediaFiles != null && mediaFiles.size() != 0) {
                MediaFile mediaFile = mediaFiles.get(0);
                // Media taller than it is wide plays in portrait and anything else in landscape,
                // so 640x640 gives landscape.
                if (mediaFile.getHeight() > mediaFile.getWidth()) {
                    mScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else {
                    mScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                }
                // The only success path; it hands the bid's providerId and ext to the parent
                // unchanged.
                super.loadSuccess(providerId, ext);
            } else {
                getVastHelper().trackVastError(vast);
                loadFailed("Video ad parsing error. VAST is invalid");
            }
        }
    }

    @Override
    void adShow() {
        // The timer starts before the parent records the show.
        startSkipTimer();
        super.adShow();
    }

    /**
     * Returns the bid's skip value when it is above zero, otherwise SKIP_SECONDS, so a value of 0
     * or below yields 5.
     */
    private int getSkipTime() {
        if (getAd() != null && getAd().getSkip() > 0) {
            return getAd().getSkip();
        }
        return SKIP_SECONDS;
    }

    void startSkipTimer() {
        // Both fields are null only before the first schedule and after the task has run, so
        // repeat calls while a countdown is pending do nothing.
        if (worker == null && future == null) {
            worker = Executors.newSingleThreadScheduledExecutor();
            future = worker.schedule(new Runnable() {
                @Override
                public void run() {
                    // Runs on the executor thread, so the listener in setCanBeClosed is invoked
                    // off the caller's thread; clearing the fields lets a later call schedule
                    // again.
                    future = null;
                    worker = null;
                    setCanBeClosed();
                }
            }, getSkipTime(), TimeUnit.SECONDS);
            // The scheduled run still happens; the thread ends after it.
            worker.shutdown();
        }
    }

    @Override
    void click() {
        setCanBeClosed();
        if (mVast == null) {
            return;
        }
        List<com.torneren.ads.vast.Ad> adList = mVast.getAds();
        if (adList.size() == 0) {
            return;
        }
        // Wrappers are not consulted here; only an InLine ad yields a click URL.
        InLine inlineData = adList.get(0).getInLine();
        if (inlineData == null) {
            return;
        }
        List<Creative> creatives = inlineData.getCreatives();
        if (creatives.size() == 0) {
            return;
        }
        Linear linearData = creatives.get(0).getLinear();
        if (linearData == null) {
            return;
        }
        VideoClicks videoClicks = linearData.getVideoClicks();
        if (videoClicks == null) {
            return;
        }
        openClickUrl(videoClicks.getClickThrough());
        super.click();
    }

    @SuppressWarnings("WeakerAccess")
    protected void setCanBeClosed() {
        mCanBeClosed = true;
        if (mOnAdCanBeClosed != null) {
            mOnAdCanBeClosed.onAdCanBeClosed();
        }
    }

    @Override
    boolean canBeClosed() {
        return mCanBeClosed;
    }

    /**
     * This and the next four methods are VASTAdView's callbacks, each forwarded to this class's
     * own handling.
     */
    @Override
    public void onAdShown() {
        adShow();
    }

    @Override
    public void onAdShowFailed() {
        showFailed();
    }

    @Override
    public void onAdClick() {
        click();
    }

    @Override
    public void onVideoCompleted() {
        if (onAdCompleted != null) {
            onAdCompleted.onAdCompleted();
        }
    }

    @Override
    public void onAdCanBeClosed() {
        setCanBeClosed();
    }
}
