package com.zalvetix.mobile

import android.app.Application
import org.json.JSONObject

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // The app config shipped in the assets; each part reads its own key.
        val config = JSONObject(assets.open(CONFIG_FILE).bufferedReader().use { it.readText() })
    }

    companion object {
        const val CONFIG_FILE = "app_config.json"
    }
}
