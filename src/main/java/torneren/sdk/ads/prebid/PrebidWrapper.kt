/*
 * Sets up Prebid Mobile for banner ads. initializeHost writes process-wide PrebidMobile settings:
 * a custom server host, the account id, debug, geolocation sharing and the application context.
 * createBannerAdUnit builds a fresh banner unit on each call.
 */
package torneren.sdk.ads.prebid

import android.content.Context
import org.prebid.mobile.BannerAdUnit
import org.prebid.mobile.BannerBaseAdUnit
import org.prebid.mobile.Host
import org.prebid.mobile.PrebidMobile
import org.prebid.mobile.Signals
import torneren.sdk.ads.constants.SdkConstants

class PrebidWrapper {


    fun createBannerAdUnit(configId: String, width: Int, height: Int): BannerAdUnit {

        val adUnit = BannerAdUnit(configId, width, height)

        // Required parameters
        val adUnitConfig = BannerBaseAdUnit.Parameters().apply {
            // Two API signals are listed, in the order 6 then 5.
            api = listOf(Signals.Api(6), Signals.Api(5))
        }
        adUnit.setParameters(adUnitConfig)

        // Auto-refresh every 120 seconds
        adUnit.setAutoRefreshPeriodMillis(120000);

        return adUnit
    }

    /**
     * The URL is stored on the shared Host.CUSTOM constant before that constant is registered, so
     * the server host carries it.
     */
    fun initializeHost(applicationContext: Context) {
        Host.CUSTOM.setHostUrl("https://prebid-server.example/openrtb2/auction");
        PrebidMobile.setPrebidServerHost(Host.CUSTOM);
        PrebidMobile.setPrebidServerAccountId(SdkConstants.PREBID_SERVER_ACCOUNT_ID);

        PrebidMobile.setPbsDebug(true)
        PrebidMobile.setShareGeoLocation(true)
        PrebidMobile.setApplicationContext(applicationContext)
    }
}
