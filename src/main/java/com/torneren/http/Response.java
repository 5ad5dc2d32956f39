package com.torneren.http;

/**
 * An HTTP answer: its code and body text (null when the body is empty).
 */
public class Response {
    private final int httpCode;
    private final String text;

    public Response(int httpCode, String text) {
        this.httpCode = httpCode;
        this.text = text;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getText() {
        return text;
    }
}
