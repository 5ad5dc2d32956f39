/*
 * Fetches an RTB ad for a request and returns the result text through the callback.
 */
package com.torneren.ads.rtb;

import com.torneren.ads.base.WebServiceCallback;

public interface AdWebService {
    void getRtbAd(RtbAdRequest adRequest, WebServiceCallback<String> callback);
}
