package com.zalvetix.mobile

import android.app.Application
import com.zalvetix.mobile.consent.ConsentManagerProvider
import com.zalvetix.mobile.consent.tealium.TealiumConsentManagerFactory
import org.json.JSONObject
import se.obnetor.frt.statistics.StatisticsManager
import se.obnetor.frt.statistics.TealiumEventInterceptor
import se.obnetor.frt.statistics.TealiumService
import se.obnetor.iap.tealium.toMap
import se.obnetor.storagemodule.Storage

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // The app config shipped in the assets; each part reads its own key.
        val config = JSONObject(assets.open(CONFIG_FILE).bufferedReader().use { it.readText() })
        StatisticsManager.registerInterceptor(TealiumEventInterceptor())
        StatisticsManager.registerService(this, TealiumService(), config.getJSONObject("statistics").toMap())
        ConsentManagerProvider.configure(config.getJSONObject("consent"))
        ConsentManagerProvider.register(TealiumConsentManagerFactory)
        Storage.init(this)
    }

    companion object {
        const val CONFIG_FILE = "app_config.json"
    }
}
