/*
 * Holds one tracking entry from a VAST document: an event name paired with the value to ping.
 * VASTHelper.trackEvent compares the name against the EVENT_ constants with exact, case-sensitive
 * string equality, and pings every value whose name matches.
 */
package com.torneren.ads.vast;

/**
 * Represents a tracking event for ads
 *
 */
public class Tracking {

    /**
     * These constants are the event names that trackEvent searches for. Each entry whose name
     * equals one of them has its value sent as a request.
     */
    public final static String EVENT_CREATIVE_VIEW = "creativeView";
    public final static String EVENT_START = "start";
    public final static String EVENT_FIRST_QUARTILE = "firstQuartile";
    public final static String EVENT_MIDPOINT = "midpoint";
    public final static String EVENT_THIRD_QUARTILE = "thirdQuartile";
    public final static String EVENT_COMPLETE = "complete";
    public final static String EVENT_MUTE = "mute";
    public final static String EVENT_UNMUTE = "unmute";
    public final static String EVENT_PAUSE = "pause";
    public final static String EVENT_RESUME = "resume";
    public final static String EVENT_REWIND = "rewind";
    public final static String EVENT_SKIP = "skip";
    public final static String EVENT_PROGRESS = "progress";
    public final static String EVENT_FULLSCREEN = "fullscreen";
    public final static String EVENT_EXIT_FULLSCREEN = "exitFullscreen";
    public final static String EVENT_EXPAND = "expand";
    public final static String EVENT_COLLAPSE = "collapse";
    public final static String EVENT_ACCEPT_INVITATION_LINEAR = "acceptInvitationLinear";
    public final static String EVENT_CLOSE_LINEAR = "closeLinear";

    //Type of event
    private final String event;
    //URI or string value associated with event tracking
    private final String value;

    /**
     * Both values are stored as given. VASTHelper uses value as the request URL for the event.
     */
    public Tracking(String event, String value) {
        this.event = event;
        this.value = value;
    }

    public String getEvent() {
        return event;
    }

    public String getValue() {
        return value;
    }
}
