/*
 * Builds and sends the GET request for an RTB ad. getRtbAd first obtains the SDK config
 * asynchronously, then executeRtbAdRequest fills the query string with device, ad size, consent
 * and optional user fields and appends any raw extra query. The request carries an Authorization
 * header derived from the config key and a User-Agent header. The response body reaches the
 * callback as a raw JSON string. The base URL, request execution and the token come from
 * BaseWebService.
 */
package com.torneren.ads.rtb;

import android.net.Uri;

import com.torneren.ads.base.BaseWebService;
import com.torneren.ads.base.SdkConfig;
import com.torneren.ads.base.SdkConfigProvider;
import com.torneren.ads.base.WebServiceCallback;
import com.torneren.http.HttpClient;
import com.torneren.http.Request;
import com.torneren.toolkit.JsonStringDeserialization;
import com.torneren.toolkit.RawJsonStringDeserialization;

public final class DefaultAdWebService extends BaseWebService<SdkConfig> implements AdWebService {

    protected static final String PARAM_PXRATIO = "pxratio";
    protected static final String PARAM_PPI = "ppi";
    protected static final String PARAM_DEVW = "devw";
    protected static final String PARAM_JS = "js";
    /**
     * The js parameter is always sent with this value.
     */
    protected static final String PARAM_JS_DEFAULT_VALUE = "1";
    protected static final String PARAM_DEVH = "devh";
    protected static final String PARAM_LINEARITY = "linearity";

    private static final String PATH_AD = "ad";

    protected static final String PARAM_ANDROIDID = "androidid";
    protected static final String PARAM_OSV = "osv";
    protected static final String PARAM_MODEL = "model";
    protected static final String PARAM_CARRIER = "carrier";
    protected static final String PARAM_CONNECTIONTYPE = "connectiontype";
    protected static final String PARAM_LANGUAGE = "language";
    protected static final String PARAM_LAT = "lat";
    protected static final String PARAM_LON = "lon";
    protected static final String PARAM_API = "api";
    protected static final String PARAM_VER = "ver";
    protected static final String PARAM_REQUEST = "request";
    protected static final String PARAM_W = "w";
    protected static final String PARAM_H = "h";

// --------------------------- CONSTRUCTORS ---------------------------

    public DefaultAdWebService(final HttpClient httpClient,
                               final SdkConfigProvider<SdkConfig> sdkConfigProvider) {
        super(httpClient, sdkConfigProvider);
    }

// ------------------------ INTERFACE METHODS ------------------------

// --------------------- Interface AdWebService ---------------------
    @Override
    public void getRtbAd(final RtbAdRequest adRequest, final WebServiceCallback<String> callback) {
        // The request is built inside the config callback because platform, bundle, key, ad id and
        // user agent all come from the config.
        getSdkConfigProvider(sdkConfig -> executeRtbAdRequest(adRequest, sdkConfig, callback,
                new RawJsonStringDeserialization()));
    }

    private <T> void executeRtbAdRequest(RtbAdRequest adRequest, SdkConfig sdkConfig, WebServiceCallback<T> callback, JsonStringDeserialization<T> jsonDeserialization) {

        // These parameters appear on every request. Numbers go through String.valueOf, and the
        // consent flag is sent as '1' or '0'.
        final Uri.Builder uriBuilder = createBaseUriBuilder()
                .appendPath(PATH_AD)
                .appendQueryParameter(PARAM_JS, PARAM_JS_DEFAULT_VALUE)
                .appendQueryParameter("platform", sdkConfig.getPlatform())
                .appendQueryParameter("bundle", sdkConfig.getBundle())
                .appendQueryParameter("format", adRequest.getFormat())
                .appendQueryParameter(PARAM_LINEARITY, String.valueOf(adRequest.getLinearity()))
                .appendQueryParameter(PARAM_DEVW, String.valueOf(adRequest.getDeviceWidth()))
                .appendQueryParameter(PARAM_DEVH, String.valueOf(adRequest.getDeviceHeight()))
                .appendQueryParameter(PARAM_PPI, String.valueOf(adRequest.getPpi()))
                .appendQueryParameter(PARAM_PXRATIO, String.valueOf(adRequest.getPixelRatio()))
                .appendQueryParameter("gdpr_consent", adRequest.isGdprConsent()? "1" : "0")
                .appendQueryParameter(PARAM_W, String.valueOf(adRequest.getAdWidth()))
                .appendQueryParameter(PARAM_H, String.valueOf(adRequest.getAdHeight()));

        // Each optional request field is added only when it is non-null; an absent field is left
        // out of the query entirely.
        if (adRequest.getAndroidId() != null) {
            uriBuilder.appendQueryParameter(PARAM_ANDROIDID, adRequest.getAndroidId());
        }

        if (adRequest.getOsVersion() != null) {
            uriBuilder.appendQueryParameter(PARAM_OSV, adRequest.getOsVersion());
        }

        if (adRequest.getModel() != null) {
            uriBuilder.appendQueryParameter(PARAM_MODEL, adRequest.getModel());
        }

        if (adRequest.getLanguage() != null) {
            uriBuilder.appendQueryParameter(PARAM_LANGUAGE, adRequest.getLanguage());
        }

        if (adRequest.getCarrier() != null) {
            uriBuilder.appendQueryParameter(PARAM_CARRIER, adRequest.getCarrier());
        }

        if (adRequest.getConnectionType() != null) {
            uriBuilder.appendQueryParameter(PARAM_CONNECTIONTYPE, adRequest.getConnectionType());
        }

        if (adRequest.getLat() != null) {
            uriBuilder.appendQueryParameter(PARAM_LAT, String.valueOf(adRequest.getLat()));
        }

        if (adRequest.getLon() != null) {
            uriBuilder.appendQueryParameter(PARAM_LON, String.valueOf(adRequest.getLon()));
        }

        if (adRequest.getApi() != null) {
            uriBuilder.appendQueryParameter(PARAM_API, adRequest.getApi());
        }

        if (adRequest.getVer() != null) {
            uriBuilder.appendQueryParameter(PARAM_VER, adRequest.getVer());
        }

        if (adRequest.getRequest() != null) {
            uriBuilder.appendQueryParameter(PARAM_REQUEST, adRequest.getRequest());
        }

        // The advertising id comes from the SDK config, not from the ad request.
        if (sdkConfig.getAdId()!=null) {
            uriBuilder.appendQueryParameter("adid", sdkConfig.getAdId());
        }

        String requestUrl = uriBuilder.build().toString();

        // extra query string is appended as is
        String additionals = adRequest.getExtraUrlQuery();
        // The extra string is appended after the builder has encoded the URL, so it must already
        // be in encoded 'a=1&b=2' form. For example, a URL ending '&h=50' plus extra 'foo=bar'
        // becomes '&h=50&foo=bar'.
        if (additionals!=null){
            requestUrl += "&"+additionals;
        }

        String userAgent = sdkConfig.getUserAgent();
        // When the config has no user agent, the http.agent system property is used instead.
        if (userAgent == null) {
            userAgent = System.getProperty("http.agent");
        }
        // The token is derived from the config key by the base class, and deserialization is
        // delegated with the raw string deserializer passed in.
        executeRequest(
                new Request.Builder(requestUrl)
                        .header("Authorization", getAuthorizationToken(sdkConfig.getKey()))
                        .header("User-Agent", userAgent)
                        .build(),
                callback,
                jsonDeserialization);
    }

}
