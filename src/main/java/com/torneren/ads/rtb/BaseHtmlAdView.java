/*
 * Base WebView for HTML ads. It wraps the ad markup into a centered page, loads it, and turns user
 * clicks into calls to the subclass's openClickUrl and onAdClicked. showHtmlContent normalizes the
 * markup, clears isLoaded and polls document.readyState every 100 ms on the main looper until it
 * reads complete, then centers the body and, for zero-offset ads, clears padding and margin.
 * Clicks are caught in two places: a touch down when the ad has a click URL, and link navigation
 * in the WebViewClient, whose rules depend on the API level. Subclasses supply the ad through
 * getAd, which may return null.
 */
package com.torneren.ads.rtb;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torneren.toolkit.Base64Ext;

import java.util.Date;

public abstract class BaseHtmlAdView extends WebView {

    /**
     * Before API N, a navigation counts as a click only within 5000 ms of the last touch down.
     */
    private static final int VALID_TOUCH_PERIOD_MILLS = 5000;

    /**
     * Starts at epoch zero, so before any touch the elapsed time is huge and no pre-N navigation
     * counts as a click.
     */
    private Date lastTouchDownDate = new Date(0L);

    private boolean isLoaded = false;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public BaseHtmlAdView(Context context) {
        super(context);
        init();
    }

    public BaseHtmlAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseHtmlAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from every constructor, so the click-intercepting client is installed before any
     * content can load.
     */
    void init() {
        setClickable(true);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(mWebViewClient);
    }

    protected abstract Ad getAd();

    abstract void onAdClicked();

    abstract void openClickUrl(String url);

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Every touch down is timestamped, including one consumed below, for the pre-N click
            // window.
            lastTouchDownDate = new Date();

            Ad ad = getAd();
            if (ad == null) {
                return super.dispatchTouchEvent(ev);
            }
            final String clickUrl = ad.getClickUrl();
            // When the ad has a click URL, the touch is consumed and the URL opened directly, so
            // the page never receives it. Without a click URL, the event reaches the WebView as
            // usual.
            if (clickUrl != null) {
                openClickUrl(clickUrl);
                onAdClicked();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private String getNormalizedHtml(String content, boolean zeroOffsets) {
        // Markup that starts with a doctype or html tag keeps its structure and only gains a style
        // attribute on its body tag. Anything else is wrapped into a minimal html document with a
        // styled body.
        boolean hasHeader = content.trim().startsWith("<!DOCTYPE") || content.trim().startsWith("<html");
        if (hasHeader) {
            int bodyStart = content.indexOf("<body");
            int bodyEnd = content.indexOf(">", bodyStart);
            int indexOfStyle = content.indexOf("style", bodyStart);
            // Only the span between '<body' and the next '>' is searched, so a body tag that
            // already has a style keeps it.
            boolean hasStyle = indexOfStyle > bodyStart && indexOfStyle < bodyEnd;
            if (!hasStyle) {
                if (zeroOffsets) {
                    // String.replace changes every '<body' occurrence, not only the first.
                    content = content.replace("<body", "<body style=\"display: flex; justify-content: center; align-items: center; padding: 0 !important; margin: 0 !important;\" ");
                }
                else {
                    content = content.replace("<body", "<body style=\"display: flex; justify-content: center; align-items: center;\" ");
                }
            }
        }
        else {
            content =
                    String.format(
                            "<html>" +
                                    "<head></head>" +
                                    "<body %s>%s</body>" +
                                    "</html>", zeroOffsets
                            ? "style=\"display: flex; justify-content: center; align-items: center; padding: 0 !important; margin: 0 !important;\""
                            : "style=\"display: flex; justify-content: center; align-items: center;\"", content);
        }
        return content;
    }

    protected void showHtmlContent(String baseUrl, String content) {
        Ad ad = getAd();
        // Zero offsets are requested only when an ad exists and asks for them; otherwise only
        // centering is added.
        content = getNormalizedHtml(content, ad != null && ad.getZeroOffsets());
        isLoaded = false;
        if (baseUrl != null) {
            this.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);
        }
        else {
            // Base64, so that '#' and '%' in the markup are not read as URL syntax.
            this.loadData(Base64Ext.encode(content), "text/html; charset=utf-8", "base64");
        }
        // Polling starts right after the load call, and isLoaded stays false until the page
        // reports complete.
        checkIsLoaded();
    }

    private boolean adClickIsValid() {
        long timeSinceTouchDown = new Date().getTime() - lastTouchDownDate.getTime();
        // For example, a touch 1200 ms ago passes and one 6000 ms ago fails.
        return timeSinceTouchDown < VALID_TOUCH_PERIOD_MILLS;
    }

    private void centerContent() {
        // Runs once readyState is "complete", after the load event, so the styles are set at once.
        String jsScript = "document.body.style.display='flex';document.body.style.justifyContent='center';document.body.style.alignItems='center';";
        evaluateJavascript(jsScript, null);
    }

    private void removePaddingMargin() {
        String jsScript = "document.body.style.padding=0;document.body.style.margin=0;";
        evaluateJavascript(jsScript, null);
    }

    private void checkIsLoaded() {
        String jsScript = "document.readyState";
        evaluateJavascript(jsScript, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                // evaluateJavascript returns the value JSON-encoded, which is why the compared
                // string includes quotes.
                if (value.equals("\"complete\"")) {
                    isLoaded = true;
                    Ad ad = getAd();
                    centerContent();
                    if (ad != null && ad.getZeroOffsets()) {
                        removePaddingMargin();
                    }
                }
                else {
                    // Any state other than complete schedules another check 100 ms later, with no
                    // limit on retries.
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            checkIsLoaded();
                        }
                    }, 100);
                }
            }
        });
    }

    private final WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // On N and later, a request counts as a click when its URL contains 'click', or when
            // it comes from a user gesture in the main frame and is not a redirect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri requestUrl = request.getUrl();

                Ad ad = getAd();
                if (ad == null) {
                    return super.shouldOverrideUrlLoading(view, request);
                }

                String adClickUrl = ad.getClickUrl();
                // Navigation to the ad's own click URL is swallowed, because dispatchTouchEvent
                // already opened that URL on touch down.
                if (adClickUrl != null && requestUrl.toString().equals(adClickUrl)) {
                    return true;
                }
                if (requestUrl.toString().contains("click") ||
                        (request.hasGesture() && request.isForMainFrame() && !request.isRedirect())) {
                    openClickUrl(requestUrl.toString());
                    onAdClicked();
                    return true;
                }
            }
            // With no ad, or when no rule matches, default handling lets the WebView load the URL
            // itself.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                // The pre-N callback has no gesture information. A navigation counts as a click
                // only after the page is complete and within the touch window; otherwise the
                // WebView loads it.
                if (!isLoaded) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                if (!adClickIsValid()) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                openClickUrl(url);
                onAdClicked();
                return true;
            }
            else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    };

}
