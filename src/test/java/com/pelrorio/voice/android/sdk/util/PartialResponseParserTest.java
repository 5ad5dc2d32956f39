package com.pelrorio.voice.android.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class PartialResponseParserTest {

    private static PartialResponseParser parser(String input) {
        return new PartialResponseParser(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void readsFramesUntilZeroSizeThenStaysEnded() throws Exception {
        PartialResponseParser parser = parser("\n5\nhello\n4\nnäs\n0\n\n3\nabc");
        assertEquals("hello", parser.readNext());
        assertEquals("näs", parser.readNext());
        assertNull(parser.readNext());
        assertNull(parser.readNext());
    }

    @Test
    public void endOfStreamBeforeAFrameEndsTheStream() throws Exception {
        PartialResponseParser parser = parser("\n2\nok");
        assertEquals("ok", parser.readNext());
        assertNull(parser.readNext());
    }

    @Test
    public void malformedInputThrowsProtocolException() {
        assertThrows(PartialResponseParser.ProtocolException.class, () -> parser("5\nhello").readNext());
        assertThrows(PartialResponseParser.ProtocolException.class, () -> parser("\nx\n").readNext());
        assertThrows(PartialResponseParser.ProtocolException.class, () -> parser("\n5x").readNext());
        assertThrows(PartialResponseParser.ProtocolException.class, () -> parser("\n9\nshort").readNext());
    }
}
