/*
 * Supplies ad settings: the configuration id is the app package name, read through DeviceHelper
 * with the stored context, and the host URL is a fixed endpoint.
 */
package torneren.sdk.ads.provider

import android.content.Context
import torneren.sdk.ads.helper.DeviceHelper

class TornerenAdsProvider(val context: Context) {

    init {
        // Touches the DeviceHelper object so it is initialized
        DeviceHelper
    }

    fun getAdsConfigurationId() : String {
        return DeviceHelper.getPackageName(context)
    }

    fun getAdsHostUrl() : String {
        return "https://prebid-server.example/openrtb2/auction"
    }

}
