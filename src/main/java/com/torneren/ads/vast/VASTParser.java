/*
 * Turns a VAST XML string into a tree of VAST, Ad, InLine, Wrapper and Creative objects using an
 * Android pull parser, and returns null instead of throwing on any failure. parse first checks
 * that every element in the string is closed, then rewinds and hands the root start tag to
 * readVAST. From there, one read method per element kind descends through Ad, InLine or Wrapper,
 * Creatives, Linear and their children. Each read method is entered on its element's START_TAG and
 * returns on the matching END_TAG, so the caller's loop can call next() to reach the following
 * sibling. Unknown elements are consumed by skip, and leaf text comes from readTag.
 */
package com.torneren.ads.vast;

import android.util.Xml;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

class VASTParser {

    /**
     * A null namespace makes require compare only the event type and name, which fits the parser
     * running with namespace processing turned off.
     */
    private static final String NS = null;
    /**
     * Element names are matched with equals, so a tag counts only when its case matches exactly.
     */
    private static final String TAG_VAST = "VAST";
    private static final String TAG_AD = "Ad";
    private static final String TAG_ERROR = "Error";
    private static final String TAG_IN_LINE = "InLine";
    private static final String TAG_WRAPPER = "Wrapper";
    private static final String TAG_AD_SYSTEM = "AdSystem";
    private static final String TAG_AD_TITLE = "AdTitle";
    private static final String TAG_IMPRESSION = "Impression";
    private static final String TAG_CREATIVES = "Creatives";
    private static final String TAG_DESCRIPTION = "Description";
    private static final String TAG_ADVERTISER = "Advertiser";
    private static final String TAG_SURVEY = "Survey";
    private static final String TAG_PRICING = "Pricing";
    private static final String TAG_EXTENSIONS = "Extensions";
    private static final String TAG_CREATIVE = "Creative";
    private static final String TAG_LINEAR = "Linear";
    private static final String TAG_DURATION = "Duration";
    private static final String TAG_CLICK_THROUGH = "ClickThrough";
    private static final String TAG_VIDEO_CLICKS = "VideoClicks";
    private static final String TAG_MEDIA_FILES = "MediaFiles";
    private static final String TAG_MEDIA_FILE = "MediaFile";
    private static final String TAG_TRACKING_EVENTS = "TrackingEvents";
    private static final String TAG_TRACKING = "Tracking";
    private static final String TAG_EXTENSION = "Extension";
    private static final String TAG_VAST_AD_TAG_URI = "VASTAdTagURI";

    /**
     * Attribute names are looked up with a null namespace; getAttributeValue yields null when the
     * attribute is absent.
     */
    private static final String ATTR_VERSION = "version";
    private static final String ATTR_ID = "id";
    private static final String ATTR_SEQUENCE = "sequence";
    private static final String ATTR_AD_ID = "adId";
    private static final String ATTR_API_FRAMEWORK = "apiFramework";
    private static final String ATTR_DELIVERY = "delivery";
    private static final String ATTR_TYPE = "type";
    private static final String ATTR_WIDTH = "width";
    private static final String ATTR_HEIGHT = "height";
    private static final String ATTR_BITRATE = "bitrate";
    private static final String ATTR_CODEC = "codec";
    private static final String ATTR_MODEL = "model";
    private static final String ATTR_CURRENCY = "currency";
    private static final String ATTR_EVENT = "event";

    /**
     * Returns null for malformed or truncated XML, for a root that isn't VAST, and for a VAST
     * without a version attribute. It also returns null for any exception raised while reading,
     * since the catch takes every Throwable.
     */
    VAST parse(String source) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(new StringReader(source));
            // A document cut short ends in END_DOCUMENT with elements still open, not in an error,
            // and the read loops below would wait for their END_TAG forever: a first pass gives null.
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
            }
            if (parser.getDepth() != 0) {
                return null;
            }
            // The first pass left the parser at END_DOCUMENT, so it is given the same string
            // again. nextTag then moves past leading whitespace to the root START_TAG, which
            // readVAST requires.
            parser.setInput(new StringReader(source));
            parser.nextTag();

            return readVAST(parser);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Collects every Ad that readAd accepts, in document order. Each Error element overwrites the
     * previous one, so only the last is kept. The loop stops at the first END_TAG seen at this
     * level, which is VAST's own, because every child was fully consumed. Without a version
     * attribute the whole result is null, even if ads were read.
     */
    private VAST readVAST(XmlPullParser parser) throws XmlPullParserException, IOException {
        List<Ad> ads = new ArrayList<>();

        parser.require(XmlPullParser.START_TAG, NS, TAG_VAST);
        String version = parser.getAttributeValue(null, ATTR_VERSION);
        String error = null;

        while (parser.next() != XmlPullParser.END_TAG) {
            // Text and other non-element events between children, such as whitespace, are passed
            // over.
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String name = parser.getName();
            if (name.equals(TAG_AD)) {
                Ad ad = readAd(parser);
                if (ad != null) {
                    ads.add(ad);
                }
            } else if (name.equals(TAG_ERROR)) {
                error = readTag(parser, TAG_ERROR);
            } else {
                skip(parser);
            }
        }
        return version != null ? new VAST(version, ads, error) : null;
    }

    /**
     * An Ad without an id is consumed with skip and dropped. A missing or non-numeric sequence
     * makes parseInt throw, so the sequence falls back to 0: sequence="2" gives 2, while
     * sequence="x" or no attribute gives 0. InLine or Wrapper children that read as null are not
     * given to the builder.
     */
    private Ad readAd(XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, NS, TAG_AD);
        // Attributes can be read only while the parser sits on the start tag, so both are taken
        // before any next() call.
        String id = parser.getAttributeValue(null, ATTR_ID);
        int sequence;
        try {
            sequence = Integer.parseInt(parser.getAttributeValue(null, ATTR_SEQUENCE));
        } catch (Throwable e) {
            sequence = 0;
        }
        if (id == null) {
            skip(parser);
            return null;
        }
        Ad.Builder adBuilder = new Ad.Builder(id, sequence);

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String name = parser.getName();
            if (name.equals(TAG_IN_LINE)) {
                InLine inline = readInLine(parser);
                if (inline != null) {
                    adBuilder.inLine(inline);
                }
            } else if (name.equals(TAG_WRAPPER)) {
                Wrapper wrapper = readWrapper(parser);
                if (wrapper != null) {
                    adBuilder.wrapper(wrapper);
                }
            } else {
                skip(parser);
            }
        }

        return adBuilder.build();
    }

    /**
     * An InLine needs AdSystem, AdTitle and a Creatives element, or it reads as null; an empty
     * Creatives still counts. The impressions list always exists and may be empty. Surveys and
     * errors are created on their first matching element, so each stays null when none appear. For
     * single-valued children such as AdTitle or Pricing, a repeated element keeps its last value.
     */
    private InLine readInLine(XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, NS, TAG_IN_LINE);

        List<String> impressions = new ArrayList<>();
        String adSystem = null;
        String adTitle = null;
        List<Creative> creatives = null;
        String description = null;
        String advertiser = null;
        List<String> surveys = null;
        List<String> errors = null;
        Pricing pricing = null;
        Map<String, String> extensions = null;

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String name = parser.getName();
            if (name.equals(TAG_AD_SYSTEM)) {
                adSystem = readTag(parser, TAG_AD_SYSTEM);
            } else if (name.equals(TAG_AD_TITLE)) {
                adTitle = readTag(parser, TAG_AD_TITLE);
            } else if (name.equals(TAG_IMPRESSION)) {
                impressions.add(readTag(parser, TAG_IMPRESSION));
            } else if (name.equals(TAG_CREATIVES)) {
                creatives = readCreatives(parser);
            } else if (name.equals(TAG_DESCRIPTION)) {
                description = readTag(parser, TAG_DESCRIPTION);
            } else if (name.equals(TAG_ADVERTISER)) {
                advertiser = readTag(parser, TAG_ADVERTISER);
            } else if (name.equals(TAG_SURVEY)) {
                if (surveys == null) {
                    surveys = new ArrayList<>();
                }
                surveys.add(readTag(parser, TAG_SURVEY));
            } else if (name.equals(TAG_ERROR)) {
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(readTag(parser, TAG_ERROR));
            } else if (name.equals(TAG_PRICING)) {
                pricing = readPricing(parser);
            } else if (name.equals(TAG_EXTENSIONS)) {
                extensions = readExtensions(parser);
            } else {
                skip(parser);
            }
        }

        if (adSystem == null || adTitle == null || creatives == null) {
            return null;
        }

        return new InLine.Builder(adSystem, adTitle, impressions, creatives)
                .description(description)
                .advertiser(advertiser)
                .surveys(surveys)
                .errors(errors)
                .pricing(pricing)
                .extensions(extensions)
                .build();
    }

    /**
     * Only the model and currency attributes are kept. skip then consumes the element including
     * its price text, so the amount itself is not returned. If either attribute is missing, the
     * result is null.
     */
    private Pricing readPricing(XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, NS, TAG_PRICING);
        String model = parser.getAttributeValue(null, ATTR_MODEL);
        String currency = parser.getAttributeValue(null, ATTR_CURRENCY);
        skip(parser);

        return model != null && currency != null ? new Pricing(model, currency) : null;
    }

    /**
     * Returns every Creative child in order. An empty Creatives element therefore gives an empty
     * list rather than null, which is what lets readInLine accept it.
     */
    private List<Creative> readCreatives(XmlPullParser parser) throws XmlPullParserException, IOException {
        List<Creative> creatives = new ArrayList<>();
        parser.require(XmlPullParser.START_TAG, NS, TAG_CREATIVES);
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals(TAG_CREATIVE)) {
                creatives.add(readCreative(parser));
            } else {
                skip(parser);
            }
        }
        return creatives;
    }

    /**
     * Attributes are read before the loop because they are only available on the start tag. The
     * id, adId and apiFramework may be null, and a missing or non-numeric sequence becomes 0. Only
     * Linear children are read, each passed to the builder; other creative kinds are skipped.
     */
    private Creative readCreative(XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, NS, TAG_CREATIVE);

        Creative.Builder builder = new Creative.Builder();

        int sequence;
        try {
            sequence = Integer.parseInt(parser.getAttributeValue(null, ATTR_SEQUENCE));
        } catch (Throwable e) {
            sequence = 0;
        }

        builder.id(parser.getAttributeValue(null, ATTR_ID))
                .sequence(sequence)
                .adId(parser.getAttributeValue(null, ATTR_AD_ID))
                .apiFramework(parser.getAttributeValue(null, ATTR_API_FRAMEWORK));

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals(TAG_LINEAR)) {
                builder.linear(readCreativeLinear(parser));
            } else {
                skip(parser);
            }
        }

        return builder.build();
    }

    /**
     * No child is required here. Duration, media files, click data and tracking events each stay
     * null when their element is absent, and a repeated child keeps its last value.
     */
    private Linear readCreativeLinear(XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, NS, TAG_LINEAR);
        String duration = null;
        List<MediaFile> mediaFiles = null;
        VideoClicks videoClicks = null;
        List<Tracking> trackingEvents = null;

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String name = parser.getName();
            if (name.equals(TAG_DURATION)) {
                duration = readTag(parser, TAG_DURATION);
            } else if (name.equals(TAG_VIDEO_CLICKS)) {
                videoClicks = readVideoClicks(parser);
            } else if (name.equals(TAG_MEDIA_FILES)) {
                mediaFiles = readMediaFiles(parser);
            } else if (name.equals(TAG_TRACKING_EVENTS)) {
                trackingEvents = readTrackingEvents(parser);
            } else {
                skip(parser);
            }
        }

        return new Linear.Builder()
                .duration(duration)
                .mediaFiles(mediaFiles)
                .videoClicks(videoClicks)
                .trackingEvents(trackingEvents)
                .build();
    }

    /**
     * Only ClickThrough is taken from VideoClicks, and any other child is skipped. With no
     * ClickThrough the result is null, so the Linear gets no VideoClicks.
     */
    private VideoClicks readVideoClicks(XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, NS, TAG_VIDEO_CLICKS);
        String clickThrough = null;

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String name = parser.getName();
            if (name.equals(TAG_CLICK_THROUGH)) {
                clickThrough = readTag(parser, TAG_CLICK_THROUGH);
            } else {
                skip(parser);
            }
        }

        return clickThrough != null ? new VideoClicks.Builder(clickThrough).build() : null;
    }

    /**
     * Every attribute of a MediaFile is read before readTag, which moves the parser off the start
     * tag. A missing or unparsable width or height becomes 0, and a bitrate becomes 0.0; for
     * example, width="640" height="" gives 640 by 0. Entries lacking delivery or type are dropped,
     * but the returned list itself is never null.
     */
    private List<MediaFile> readMediaFiles(XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, NS, TAG_MEDIA_FILES);
        List<MediaFile> mediaFiles = new ArrayList<>();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String name = parser.getName();
            if (name.equals(TAG_MEDIA_FILE)) {
                String deliveryRaw = parser.getAttributeValue(null, ATTR_DELIVERY);
                String type = parser.getAttributeValue(null, ATTR_TYPE);
                int width, height;
                try {
                    width = Integer.parseInt(parser.getAttributeValue(null, ATTR_WIDTH));
                } catch (Throwable e) {
                    width = 0;
                }
                try {
                    height = Integer.parseInt(parser.getAttributeValue(null, ATTR_HEIGHT));
                } catch (Throwable e) {
                    height = 0;
                }
                double bitrate;
                try {
                    bitrate = Double.parseDouble(parser.getAttributeValue(null, ATTR_BITRATE));
                } catch (Throwable e) {
                    bitrate = 0;
                }
                String codec = parser.getAttributeValue(null, ATTR_CODEC);
                // The URL is the element's trimmed text, or an empty string when the element has
                // no text.
                String url = readTag(parser, TAG_MEDIA_FILE);

                if (deliveryRaw != null && type != null) {
                    mediaFiles.add(new MediaFile.Builder(
                            url,
                            MediaFile.Delivery.from(deliveryRaw),
                            type,
                            width,
                            height)
                            .bitrate(bitrate)
                            .codec(codec)
                            .build()
                    );
                }
            } else {
                skip(parser);
            }
        }
        return mediaFiles;
    }

    /**
     * The event attribute is taken before readTag leaves the start tag. A Tracking without an
     * event is dropped. The URL is its trimmed text, or empty if there is none.
     */
    private List<Tracking> readTrackingEvents(XmlPullParser parser) throws XmlPullParserException, IOException {
        List<Tracking> trackingEvents = new ArrayList<>();
        parser.require(XmlPullParser.START_TAG, NS, TAG_TRACKING_EVENTS);
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals(TAG_TRACKING)) {
                String event = parser.getAttributeValue(null, ATTR_EVENT);
                String url = readTag(parser, TAG_TRACKING);
                if (event != null) {
                    trackingEvents.add(new Tracking(event, url));
                }
            } else {
                skip(parser);
            }
        }
        return trackingEvents;
    }

    /**
     * Maps each Extension's type attribute to its trimmed text. A later Extension with the same
     * type replaces the earlier value. One without a type is stored under a null key, which
     * HashMap allows. An Extension holding child elements rather than plain text makes readTag
     * throw, which ends the whole parse as null.
     */
    private Map<String, String> readExtensions(XmlPullParser parser) throws XmlPullParserException, IOException {
        Map<String, String> extensions = new HashMap<>();
        parser.require(XmlPullParser.START_TAG, NS, TAG_EXTENSIONS);

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals(TAG_EXTENSION)) {
                extensions.put(parser.getAttributeValue(null, ATTR_TYPE), readTag(parser, TAG_EXTENSION));
            } else {
                skip(parser);
            }
        }

        return extensions;
    }

    /**
     * A Wrapper needs AdSystem and VASTAdTagURI, otherwise it reads as null. Unlike InLine,
     * Creatives is optional here and stays null when absent. The impressions list always exists,
     * and errors is created on the first Error element.
     */
    private Wrapper readWrapper(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, NS, TAG_WRAPPER);

        List<String> impressions = new ArrayList<>();
        String adSystem = null;
        String vastAdTagUri = null;
        List<Creative> creatives = null;
        List<String> errors = null;
        Map<String, String> extensions = null;

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String name = parser.getName();
            if (name.equals(TAG_AD_SYSTEM)) {
                adSystem = readTag(parser, TAG_AD_SYSTEM);
            } else if (name.equals(TAG_IMPRESSION)) {
                impressions.add(readTag(parser, TAG_IMPRESSION));
            } else if (name.equals(TAG_VAST_AD_TAG_URI)) {
                vastAdTagUri = readTag(parser, TAG_VAST_AD_TAG_URI);
            } else if (name.equals(TAG_CREATIVES)) {
                creatives = readCreatives(parser);
            } else if (name.equals(TAG_ERROR)) {
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(readTag(parser, TAG_ERROR));
            } else if (name.equals(TAG_EXTENSIONS)) {
                extensions = readExtensions(parser);
            } else {
                skip(parser);
            }
        }

        if (adSystem == null || vastAdTagUri == null) {
            return null;
        }

        return new Wrapper.Builder(adSystem, impressions, vastAdTagUri)
                .creatives(creatives)
                .errors(errors)
                .extensions(extensions)
                .build();
    }

    // For the tags that don't have attributes or have ones that can be ignored.
    private String readTag(XmlPullParser parser, String tag) throws IOException, XmlPullParserException {
        // Works only for text content: the parser must be on this tag's start tag, and after
        // readText on its end tag, so a child element inside makes require throw. For example,
        // <AdTitle> Hi </AdTitle> gives "Hi" and <AdTitle/> gives an empty string.
        parser.require(XmlPullParser.START_TAG, NS, tag);
        String value = readText(parser);
        parser.require(XmlPullParser.END_TAG, NS, tag);
        return value;
    }

    // For the tags title, clickThrough, etc.
    private String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
        // If the next event is TEXT, its content is taken and nextTag moves to the closing tag;
        // next() also reports CDATA sections as text, so CDATA URLs arrive here. For an empty
        // element the parser is already on its END_TAG and the result stays empty. Trimming strips
        // the whitespace that often surrounds URLs.
        String result = "";
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.getText();
            parser.nextTag();
        }
        return result.trim();
    }

    /**
     * Consumes the current element and everything inside it, leaving the parser on the matching
     * END_TAG, like the other read methods. Depth counts open tags: for <A><B/>x</A> it goes 1,
     * then 2 at B, 1 at B's end and 0 at A's end. Called off a start tag, it throws
     * IllegalStateException, which parse also turns into null.
     */
    private void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
            }
        }
    }
}
