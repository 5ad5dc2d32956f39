package com.torneren.http;

/**
 * Called once per request, on the client's worker thread.
 */
public interface Callback {
    void onSuccess(Response response);

    void onError(Error error);
}
