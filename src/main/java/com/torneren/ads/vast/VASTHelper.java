package com.torneren.ads.vast;

import com.torneren.http.HttpClient;
import com.torneren.http.Request;
import com.torneren.http.SimpleHttpClient;

import java.util.List;

/**
 * Provides access to event tracking via VAST <Tracking> URLs
 *
 */
public class VASTHelper {

    private HttpClient httpClient;

    /**
     * Created lazily on the first ping and reused for every later request from this helper.
     * Requests go out through executeAsync and their results are not read here.
     */
    private HttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new SimpleHttpClient();
        }
        return httpClient;
    }

    /**
     * Pings the error URL of the VAST document, if there is one
     *
     * @param vastDocument VAST document
     */
    public void trackVastError(VAST vastDocument) {
        String errorUrl = vastDocument.getError();
        // Only the document-level error URL is pinged here. Per-ad error URLs are handled by
        // trackShowError.
        if (errorUrl != null) {
            //need to track error
            getHttpClient().executeAsync(
                    new Request.Builder(errorUrl).build()
            );
        }
    }

    /**
     * Pings the error URLs of the first ad when it could not be shown
     *
     * @param vastDocument VAST document
     */
    public void trackShowError(VAST vastDocument) {
        // Looks only at the first ad. An empty ad list or an ad without InLine sends nothing.
        List<Ad> ads = vastDocument.getAds();
        if (ads.size() == 0) {
            return;
        }
        Ad ad = ads.get(0);
        InLine inLine = ad.getInLine();
        if (inLine == null) {
            return;
        }
        // The list must not be null. Each URL is pinged once in list order, duplicates included.
        List<String> errors = inLine.getErrors();
        for (String errorUrl : errors) {
            //need to track error
            getHttpClient().executeAsync(
                    new Request.Builder(errorUrl).build()
            );
        }
    }

    /**
     * Tracks the click event for the video
     *
     * @param vastDocument VAST document
     */
    public void trackClick(VAST vastDocument) {
        List<Ad> ads = vastDocument.getAds();
        if (ads.size() == 0) {
            return;
        }
        Ad ad = ads.get(0);
        InLine inLine = ad.getInLine();
        if (inLine == null) {
            return;
        }
        List<Creative> creatives = inLine.getCreatives();
        if (creatives.size() == 0) {
            return;
        }
        Creative creative = creatives.get(0);
        Linear linear = creative.getLinear();
        if (linear == null) {
            return;
        }
        VideoClicks videoClicks = linear.getVideoClicks();
        if (videoClicks == null) {
            return;
        }
        // A missing VideoClicks or ClickTracking list sends nothing rather than failing.
        List<String> clickTrackingList = videoClicks.getClickTracking();
        if (clickTrackingList == null) {
            return;
        }
        for (String clickTracking : clickTrackingList) {
            getHttpClient().executeAsync(new Request.Builder(clickTracking).build());
        }
    }

    /**
     * Tracks all <Impression> URLs of the first ad
     *
     * @param vastDocument VAST document
     */
    public void trackImpression(VAST vastDocument) {
        List<Ad> ads = vastDocument.getAds();
        if (ads.size() == 0) {
            return;
        }
        Ad ad = ads.get(0);
        InLine inLine = ad.getInLine();
        if (inLine == null) {
            return;
        }
        List<String> impressions = inLine.getImpressions();
        for (String impressionUrl : impressions) {
            //need to track impression
            getHttpClient().executeAsync(
                    new Request.Builder(impressionUrl).build()
            );
        }
    }

    /**
     * Tracks the event
     *
     * @param vastDocument VAST document
     * @param eventName    Event name
     */
    public void trackEvent(VAST vastDocument, String eventName) {
        // Follows the same first-ad, first-creative path that VASTAdView uses for playback, so
        // events go to the creative being shown.
        List<Ad> ads = vastDocument.getAds();
        if (ads.size() == 0) {
            return;
        }
        Ad ad = ads.get(0);
        InLine inLine = ad.getInLine();
        if (inLine == null) {
            return;
        }
        List<Creative> creatives = inLine.getCreatives();
        if (creatives.size() == 0) {
            return;
        }
        Creative creative = creatives.get(0);
        Linear linear = creative.getLinear();
        if (linear == null) {
            return;
        }
        List<Tracking> trackingEvents = linear.getTrackingEvents();
        if (trackingEvents == null) {
            return;
        }
        for (Tracking trackingEvent : trackingEvents) {
            // Every entry with a matching name is pinged, so repeated entries send repeated
            // requests. An entry with a null event throws here.
            if (trackingEvent.getEvent().equals(eventName)) {
                //need to track event
                String eventUrl = trackingEvent.getValue();
                getHttpClient().executeAsync(
                        new Request.Builder(eventUrl).build()
                );
            }
        }
    }
}
