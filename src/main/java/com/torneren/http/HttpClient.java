package com.torneren.http;

/**
 * Sends requests off the caller's thread. Without a callback the result is not read.
 */
public interface HttpClient {
    void executeAsync(Request request);

    void executeAsync(Request request, Callback callback);
}
