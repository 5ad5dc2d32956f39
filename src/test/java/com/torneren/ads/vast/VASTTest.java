/*
 * Checks how VAST.fromXml turns VAST XML strings into the Ad, InLine, Wrapper, Linear and
 * MediaFile model, and which inputs it rejects. The tests pin down what is kept, trimmed or
 * dropped: titles are trimmed, tracking entries without an event and media files without a
 * delivery are left out, and unknown elements are skipped. Broken documents and documents that are
 * not VAST give null.
 */
package com.torneren.ads.vast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VASTTest {

    @Test
    public void parsesInlineAd() {
        // Both the document and the inline ad carry an Error URL, and they are read into separate
        // places. The CDATA impression keeps its raw & characters.
        VAST vast = VAST.fromXml("<?xml version=\"1.0\"?>\n<VAST version=\"3.0\"><Error>http://e/vast</Error>"
                + "<Ad id=\"7\" sequence=\"2\"><InLine><AdSystem>S</AdSystem><AdTitle> T </AdTitle>"
                + "<Pricing model=\"cpm\" currency=\"USD\">1.5</Pricing>"
                + "<Impression><![CDATA[http://e/imp?a=1&b=2]]></Impression><Error>http://e/show</Error>"
                + "<Creatives><Creative id=\"c\"><Linear><Duration>00:00:15</Duration>"
                + "<TrackingEvents><Tracking event=\"start\">http://e/start</Tracking><Tracking>http://e/none</Tracking></TrackingEvents>"
                + "<VideoClicks><ClickTracking>http://e/ct</ClickTracking><ClickThrough>http://e/click</ClickThrough></VideoClicks>"
                + "<MediaFiles><MediaFile delivery=\"progressive\" type=\"video/mp4\" width=\"720\" height=\"1280\">http://e/a.mp4</MediaFile>"
                + "<MediaFile type=\"video/mp4\">http://e/no-delivery.mp4</MediaFile></MediaFiles>"
                + "</Linear></Creative></Creatives><Extensions><Extension type=\"skipTime\">5</Extension></Extensions>"
                + "</InLine></Ad></VAST>");

        assertEquals("3.0", vast.getVersion());
        assertEquals("http://e/vast", vast.getError());
        Ad ad = vast.getAds().get(0);
        // sequence is read from the Ad attribute as an int.
        assertEquals(2, ad.getSequence());
        assertNull(ad.getWrapper());
        InLine inLine = ad.getInLine();
        // The title " T " is trimmed to "T".
        assertEquals("T", inLine.getAdTitle());
        assertEquals("http://e/imp?a=1&b=2", inLine.getImpressions().get(0));
        assertEquals("http://e/show", inLine.getErrors().get(0));
        // Extensions are keyed by their type attribute, here skipTime mapping to "5".
        assertEquals("5", inLine.getExtensions().get("skipTime"));
        Linear linear = inLine.getCreatives().get(0).getLinear();
        assertEquals("00:00:15", linear.getDuration());
        // Two Tracking elements go in and one comes out: the one without an event attribute is
        // dropped.
        assertEquals(1, linear.getTrackingEvents().size());
        assertEquals("http://e/click", linear.getVideoClicks().getClickThrough());
        // The MediaFile without a delivery attribute is dropped in the same way, leaving only the
        // progressive one.
        assertEquals(1, linear.getMediaFiles().size());
        MediaFile media = linear.getMediaFiles().get(0);
        assertEquals("http://e/a.mp4", media.getUrl());
        assertEquals(MediaFile.Delivery.PROGRESSIVE, media.getDelivery());
        assertEquals(1280, media.getHeight());
    }

    @Test
    public void parsesWrapper() {
        VAST vast = VAST.fromXml("<VAST version=\"2.0\"><Ad id=\"w\"><Wrapper><AdSystem>S</AdSystem>"
                + "<VASTAdTagURI>http://e/next?d=${DOMAIN}</VASTAdTagURI><Error>http://e/werr</Error><Unknown><x/></Unknown>"
                + "</Wrapper></Ad></VAST>");

        Ad ad = vast.getAds().get(0);
        assertNull(ad.getInLine());
        // The ${DOMAIN} macro in the tag URI is kept as written, and the Unknown element does not
        // stop parsing.
        assertEquals("http://e/next?d=${DOMAIN}", ad.getWrapper().getVastAdTagUri());
        assertEquals("http://e/werr", ad.getWrapper().getErrors().get(0));
    }

    @Test
    public void malformedOrIncompleteDocumentsGiveNullOrNoAd() {
        // An unclosed document gives null rather than a partial result.
        assertNull(VAST.fromXml("<VAST version=\"3.0\"><Ad id=\"1\"><InLine>"));
        // A root element other than VAST gives null.
        assertNull(VAST.fromXml("<NotVast version=\"3.0\"/>"));
        // A VAST root with no version and an ad with neither InLine nor Wrapper also gives null.
        assertNull(VAST.fromXml("<VAST><Ad id=\"1\"/></VAST>"));
        // An ad without id is dropped; an inline ad without its title is not kept.
        VAST vast = VAST.fromXml("<VAST version=\"3.0\"><Ad><InLine/></Ad>"
                + "<Ad id=\"2\"><InLine><AdSystem>S</AdSystem><Creatives/></InLine></Ad></VAST>");
        assertEquals(1, vast.getAds().size());
        assertNull(vast.getAds().get(0).getInLine());
    }
}
