/*
 * Checks how statistics events become Tealium view dispatches, and when location tracking starts.
 * setUp rebuilds the app and grants consent. tracked() logs one event and returns the single view
 * it added to the instance's dispatched list, so each check sees exactly what that one event
 * produced. Event names, view names and page types are mapped through the app's statistics config,
 * which one test edits and registers again.
 */
package se.obnetor.frt.statistics

import android.Manifest
import android.location.LocationManager
import com.tealium.core.consent.ConsentStatus
import com.tealium.dispatcher.TealiumView
import com.zalvetix.mobile.App
import com.zalvetix.mobile.appConfig
import com.zalvetix.mobile.freshApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.obnetor.frt.ui.activity.MainActivity
import se.obnetor.iap.tealium.TealiumProvider
import se.obnetor.iap.tealium.toMap

@RunWith(RobolectricTestRunner::class)
class StatisticsTest {
    private lateinit var app: App
    private val tealium get() = TealiumProvider.provideOrNull()!!

    @Before
    fun setUp() {
        app = freshApp()
        tealium.consentManager.userConsentStatus = ConsentStatus.CONSENTED
    }

    private fun tracked(attributes: Map<String, Any>, eventName: String = "view"): TealiumView? {
        // Counting first lets earlier dispatches, such as the one from MainActivity, be ignored.
        val before = tealium.dispatched.size
        StatisticsManager.logEvent(StatisticsEvent(eventName, attributes))
        // Gives null when nothing was dispatched, and also when more than one view was.
        return tealium.dispatched.drop(before).singleOrNull()
    }

    private fun startMainActivity() = Robolectric.buildActivity(MainActivity::class.java).setup()

    private fun locationListeners() = shadowOf(app.getSystemService(LocationManager::class.java))
        .getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER)

    @Test
    fun mainActivityViewIsTrackedAsTheHomepage() {
        startMainActivity()
        // Starting MainActivity dispatches exactly one view, the homepage.
        val view = tealium.dispatched.single()
        assertEquals("homepage", view.viewName)
        assertEquals(mapOf("app_type" to "Android", "page_type" to "homepage", "module_id" to "topstories", "page_name" to "homepage"), view.data)
    }

    @Test
    fun anotherModuleIsAMainViewOfItsPage() {
        val view = tracked(mapOf("viewName" to "main", "moduleID" to "Q&A"))!!
        assertEquals("main_view", view.viewName)
        assertEquals("Q&A page", view.data!!["page_type"])
    }

    @Test
    fun articlesCarryTheUrlPathAndTheirEventDataOverridesCommonData() {
        val article = tracked(mapOf("viewName" to "article", "moduleID" to "sports", "articleUrl" to "https://example.com/sport/2024/match?ref=list"))!!
        assertEquals("article_view", article.viewName)
        // Only the path of articleUrl is kept, so the scheme, the host and ?ref=list are dropped.
        // page_type article replaces the common homepage type, and module_id comes from moduleID.
        assertEquals(mapOf("app_type" to "Android", "page_type" to "article", "module_id" to "sports", "article_path" to "/sport/2024/match"), article.data)
        // The prayerTimes module maps to its own view name.
        assertEquals("prayer_times", tracked(mapOf("viewName" to "article", "moduleID" to "prayerTimes"))!!.viewName)
    }

    @Test
    fun eventsWithoutTypeOrEventMappingAreNotTracked() {
        // An event name with no mapping, here share, dispatches nothing.
        assertNull(tracked(mapOf("viewName" to "main", "moduleID" to "sports"), eventName = "share"))

        val statistics = appConfig("statistics").apply { getJSONObject("events").remove("listView") }
        // Registering the service again with listView removed from its events makes a main view of
        // the sports module go untracked.
        StatisticsManager.registerService(app, TealiumService(), statistics.toMap())
        assertNull(tracked(mapOf("viewName" to "main", "moduleID" to "sports")))
    }

    @Test
    fun locationTrackingStartsOnTheFirstActivityWithPermission() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        startMainActivity()
        // Permission is granted before the first activity starts, so a network location listener
        // is registered.
        assertTrue(locationListeners().isNotEmpty())
    }

    @Test
    fun locationTrackingStartsOnlyOnTheFirstActivityAndOnlyWithPermission() {
        startMainActivity()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        startMainActivity()
        // The first activity started without permission; granting it afterwards and starting a
        // second activity adds no listener.
        assertTrue(locationListeners().isEmpty())
    }
}
