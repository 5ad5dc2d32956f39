package com.zalvetix.mobile

import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import se.obnetor.iap.tealium.TealiumProvider

/**
 * Robolectric gives each test a new App, but Kotlin objects outlive it: drop the Tealium instance an
 * earlier test's App made (TealiumProvider keeps the first one), then run App.onCreate again.
 */
fun freshApp(): App {
    dropTealium()
    return (RuntimeEnvironment.getApplication() as App).apply { onCreate() }
}

fun dropTealium() = TealiumProvider::class.java.getDeclaredField("tealium").run {
    isAccessible = true
    set(null, null)
}

fun appConfig(key: String): JSONObject =
    JSONObject(RuntimeEnvironment.getApplication().assets.open(App.CONFIG_FILE).bufferedReader().use { it.readText() }).getJSONObject(key)
