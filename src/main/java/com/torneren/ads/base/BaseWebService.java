/*
 * Base for the SDK's HTTP services. Subclasses obtain the SdkConfig through getSdkConfigProvider,
 * build URLs under the sdk/v4 path with createBaseUriBuilder and add the Basic authorization
 * header. They run requests with executeRequest, which turns raw response text into typed results.
 * Transport failures and unparseable bodies both reach the caller as a WebServiceError through the
 * same callback.
 */
package com.torneren.ads.base;

import android.net.Uri;

import com.torneren.http.Callback;
import com.torneren.http.HttpClient;
import com.torneren.http.Request;
import com.torneren.http.Response;
import com.torneren.toolkit.Base64Ext;
import com.torneren.toolkit.JsonStringDeserialization;

public abstract class BaseWebService<C extends SdkConfig> {
    protected static final String API_VERSION = "4";

    protected static final String HEADER_USER_AGENT = "User-Agent";
    protected static final String HEADER_AUTHORIZATION = "Authorization";

    protected static final String PATH_SDK = "sdk";
    /**
     * Derived from API_VERSION, so changing that constant to "5" moves every endpoint to the v5
     * path segment.
     */
    protected static final String PATH_VER = "v" + API_VERSION;

    protected static final String PARAM_ADID = "adid";
    protected static final String PARAM_PLATFORM = "platform";
    protected static final String PARAM_VERSION = "version";
    protected static final String PARAM_BUNDLE = "bundle";
    protected static final String PARAM_FORMAT = "format";
    protected static final String PARAM_GDPR_CONSENT = "gdpr_consent";

    private final SdkConfigProvider<C> sdkConfigProvider;
    private final HttpClient httpClient;

    public BaseWebService(HttpClient httpClient, SdkConfigProvider<C> sdkConfigProvider) {
        this.httpClient = httpClient;
        this.sdkConfigProvider = sdkConfigProvider;
    }

    protected final HttpClient getHttpClient() {
        return httpClient;
    }

    protected final void getSdkConfigProvider(SdkConfigProvider.Listener<C> listener) {
        sdkConfigProvider.get(listener);
    }

    /**
     * Create partially built Uri Builder for sdk endpoints
     */
    protected final Uri.Builder createBaseUriBuilder() {
        return new Uri.Builder()
                .scheme(WebServiceConfig.scheme())
                .encodedAuthority(WebServiceConfig.host())
                .appendPath(PATH_SDK)
                .appendPath(PATH_VER);
    }

    /**
     * Build the Authorization header value from the Base64-encoded key
     */
    protected final String getAuthorizationToken(String key) {
        return "Basic " + Base64Ext.encode(key);
    }

    /**
     * Execute a request and deserialize the response
     *
     * @param request      The request to execute
     * @param callback     The callback to call on completion
     * @param parser       The deserializer that turns the response into an object
     * @param <ResponseType> The type of the expected response
     */
    protected final <ResponseType> void executeRequest(Request request, final WebServiceCallback<ResponseType> callback, final JsonStringDeserialization<ResponseType> parser) {
        httpClient.executeAsync(request, new Callback() {
            @Override
            public void onSuccess(Response response) {
                // The deserializer decides success: any body it turns into null is reported as an
                // error carrying the HTTP code, for example "Empty response: HTTP Code 204".
                ResponseType responseObject = parser.deserialize(response.getText());

                if (responseObject != null) {
                    callback.onSuccess(responseObject);
                } else {
                    callback.onError(new WebServiceError("Empty response: HTTP Code " + response.getHttpCode()));
                }
            }

            @Override
            public void onError(com.torneren.http.Error error) {
                // Transport errors are passed on with both the underlying exception and its
                // message.
                callback.onError(new WebServiceError(error.getException(), error.getMessage()));
            }
        });
    }

}
