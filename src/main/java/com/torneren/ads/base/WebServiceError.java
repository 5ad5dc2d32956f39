/*
 * Describes a failed web service call with an optional cause and an optional message; each
 * single-argument constructor leaves the other field null, so either getter may return null.
 */
package com.torneren.ads.base;

public class WebServiceError {
    private Throwable exception;
    private String message;

    public WebServiceError(Throwable exception, String message) {
        this.exception = exception;
        this.message = message;
    }

    public WebServiceError(Throwable exception) {
        this.exception = exception;
    }

    public WebServiceError(String message) {
        this.message = message;
    }

    public Throwable getException() {
        return exception;
    }

    public String getMessage() {
        return message;
    }
}
