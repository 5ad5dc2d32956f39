/*
 * Reads a stream of length-prefixed UTF-8 text messages. Each message is a newline, a decimal byte
 * count, another newline, then exactly that many bytes. readNext drives the parsing:
 * parseMessageSize reads the header and parseMessage reads the body. Both share the input stream,
 * a 512-byte read buffer and an end-of-stream flag. A size of zero, or the stream ending where a
 * header should start, ends the sequence, and from then on readNext returns null.
 */
package com.pelrorio.voice.android.sdk.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PartialResponseParser {

    private static final String CHAR_ENCODING = "UTF-8";

    private final InputStream inputStream;

    /**
     * Set once a zero size or a clean end of stream is seen. It is never reset, so later calls to
     * readNext stop without reading.
     */
    private boolean endOfStreamReached = false;

    private final byte[] buffer = new byte[512];

    public static class ProtocolException extends Exception {
        public ProtocolException(String message) {
            super(message);
        }
    }

    public PartialResponseParser(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public String readNext() throws ProtocolException, IOException {
        if (endOfStreamReached) {
            return null;
        }

        int messageSize = parseMessageSize();
        if (messageSize == 0) {
            endOfStreamReached = true;
            return null;
        }

        return parseMessage(messageSize);
    }

    public int parseMessageSize() throws ProtocolException, IOException {
        int c = inputStream.read();
        // If the stream ends before the leading newline, this counts as a normal finish and is
        // reported as size 0 rather than as an error.
        if (c == -1) {
            return 0;
        }
        assertNewLine((char)c);

        StringBuilder messageSizeStr = new StringBuilder();
        // At least one digit is required. If the stream ends inside the header, readChar throws
        // IllegalStateException, not ProtocolException.
        c = readChar();
        assertNumber((char)c);
        messageSizeStr.append((char)c);

        while(true) {
            c = readChar();
            // The first non-digit ends the number and must itself be the closing newline. For the
            // header "\n42\n" this gives 42.
            if (!Character.isDigit((char)c)) {
                break;
            }
            messageSizeStr.append((char)c);
        }

        assertNewLine((char)c);
        // For digit runs above Integer.MAX_VALUE, such as 2147483648, Integer.parseInt throws
        // NumberFormatException.
        return Integer.parseInt(messageSizeStr.toString());
    }

    public String parseMessage(int messageSize) throws ProtocolException, IOException {
        // Collect raw bytes first so multi-byte characters split across reads decode correctly
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        int bytesRead = 0;
        int remainderLen = messageSize;
        int readLen;

        // Each read asks for no more than the bytes still owed, capped at the buffer size, so
        // bytes of the next header are never consumed. A 1200-byte body takes reads of 512, 512
        // and 176 when the stream fills each request.
        while (remainderLen > 0 && (readLen = inputStream.read(buffer, 0, Math.min(buffer.length, remainderLen))) != -1) {
            bytesRead += readLen;
            remainderLen = messageSize - bytesRead;
            message.write(buffer, 0, readLen);
        }

        // A short count means the stream ended partway through the message body.
        if (bytesRead != messageSize) {
            throw new ProtocolException("Unexpected reached end of stream!");
        }

        return message.toString(CHAR_ENCODING);
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    private char readChar() throws IOException {
        int c = inputStream.read();
        if (c >= 0) {
            return (char)c;
        }
        throw new IllegalStateException("End of stream reached");
    }

    private void assertNewLine(char c) throws ProtocolException {
        if (c != '\n') {
            throw new ProtocolException("Expected new line, got '" + c + "' instead");
        }
    }

    private void assertNumber(char c) throws ProtocolException {
        if (!Character.isDigit(c)) {
            throw new ProtocolException("Expected a digit, got '" + c + "' instead");
        }
    }
}
