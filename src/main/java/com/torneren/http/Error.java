package com.torneren.http;

/**
 * A request that did not get an HTTP answer: the cause and its message.
 */
public class Error {
    private final Throwable exception;
    private final String message;

    public Error(Throwable exception, String message) {
        this.exception = exception;
        this.message = message;
    }

    public Throwable getException() {
        return exception;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
