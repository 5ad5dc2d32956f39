/*
 * Holds the log tag string for the ads package; the private constructor leaves INSTANCE as the
 * only object.
 */
package torneren.sdk.ads.constants;

public final class LoggerConstants {

    public static final LoggerConstants INSTANCE = new LoggerConstants();
    private LoggerConstants() {}

    public static final String TORNEREN_ADS_LOG = "torneren_ads_log";
}
