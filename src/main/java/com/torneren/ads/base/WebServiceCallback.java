/*
 * Receives either a typed response or a WebServiceError for a web service request.
 */
package com.torneren.ads.base;

public interface WebServiceCallback<ResponseType> {
    void onError(WebServiceError error);

    void onSuccess(ResponseType response);
}
