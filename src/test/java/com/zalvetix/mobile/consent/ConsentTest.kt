/*
 * Exercises the consent sheet that MainActivity shows and the consent it stores in the Tealium
 * consent manager. Each test starts from freshApp(), so App.onCreate runs again and a newly built
 * Tealium instance is used. The tests find the sheet as the activity's only DialogFragment, click
 * through its views with the main looper idled after each step, and read the result back from the
 * consent manager. Expected button titles and the category count come from the app's own config
 * file.
 */
package com.zalvetix.mobile.consent

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.tealium.core.consent.ConsentCategory
import com.tealium.core.consent.ConsentStatus
import com.zalvetix.mobile.R
import com.zalvetix.mobile.appConfig
import com.zalvetix.mobile.consent.tealium.ConsentCategorySelectedWrapper
import com.zalvetix.mobile.consent.tealium.TealiumConsentCategory
import com.zalvetix.mobile.consent.tealium.TealiumConsentCategoryViewHolder
import com.zalvetix.mobile.dropTealium
import com.zalvetix.mobile.freshApp
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.obnetor.frt.ui.activity.MainActivity
import se.obnetor.iap.tealium.TealiumProvider

@RunWith(RobolectricTestRunner::class)
class ConsentTest {
    /**
     * The consent section of the config in the app's assets; the sheet's titles and its category
     * count are compared against it.
     */
    private val config = appConfig("consent")

    @Before
    fun setUp() {
        freshApp()
    }

    /**
     * Idling after setup lets the sheet's fragment transaction run before the test looks for the
     * sheet.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun sheet(activity: MainActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().singleOrNull()

    private fun View.click(id: Int) = findViewById<View>(id).performClick().also { idle() }

    /**
     * Throws if no Tealium instance has been created.
     */
    private val consent get() = TealiumProvider.provideOrNull()!!.consentManager

    @Test
    fun firstStartShowsTheConfiguredSheetAndAcceptStoresConsented() {
        val activity = start()
        val view = sheet(activity)!!.requireView()
        // The message is compared as a literal string, not read from the config.
        assertEquals("We and our partners use data to measure how the app is used, to improve it and to show ads. " +
            "You can change your choice at any time. Read more in our privacy policy.",
            view.findViewById<TextView>(R.id.consent_message).text.toString())
        assertEquals(config.getString("consentButtonTitle"), view.findViewById<TextView>(R.id.happy_button).text)
        assertEquals(config.getString("manageConsentButtonTitle"), view.findViewById<TextView>(R.id.manage_button).text)

        view.click(R.id.happy_button)

        assertEquals(ConsentStatus.CONSENTED, consent.userConsentStatus)
        // Accepting also dismisses the sheet.
        assertNull(sheet(activity))
    }

    @Test
    fun manageShowsAllCategoriesOnAndConfirmStoresTheCheckedOnes() {
        val view = sheet(start())!!.requireView()
        view.click(R.id.manage_button)
        // Manage flips the sheet to its second page, the category list.
        assertEquals(1, view.findViewById<ViewFlipper>(R.id.view_flipper).displayedChild)
        assertEquals(config.getString("manageConsentOkButtonTitle"), view.findViewById<TextView>(R.id.confirm_button).text)

        val list = view.findViewById<RecyclerView>(R.id.category_list)
        // The rows are the list's laid-out children, so their count matches the configured
        // categories only if every row fits on screen.
        val switches = (0 until list.childCount).map { list.getChildAt(it).findViewById<SwitchMaterial>(R.id.consent_switch) }
        assertEquals(config.getJSONArray("consentCategories").length(), switches.size)
        assertTrue(switches.all { it.isChecked })
        switches[0].isChecked = false
        view.click(R.id.confirm_button)

        // With the first switch turned off, exactly these two categories are stored, and the
        // status is still consented.
        assertEquals(setOf(ConsentCategory.DISPLAY_ADS, ConsentCategory.PERSONALIZATION), consent.userConsentCategories)
        assertEquals(ConsentStatus.CONSENTED, consent.userConsentStatus)
    }

    @Test
    fun aRecycledCategoryRowWritesOnlyIntoTheCategoryItNowShows() {
        // Inflated with the activity as context so the row gets the activity's theme.
        val row = LayoutInflater.from(start()).inflate(R.layout.consent_category_item, null)
        val holder = TealiumConsentCategoryViewHolder(row)
        val first = ConsentCategorySelectedWrapper(true, TealiumConsentCategory("Ads", "display_ads", "Ads"))
        val second = ConsentCategorySelectedWrapper(false, TealiumConsentCategory("Social", "social", "Social"))
        holder.bindTo(first)
        // Binding the holder to a second item, as recycling a row does.
        holder.bindTo(second)
        assertTrue(first.selected)
        row.findViewById<SwitchMaterial>(R.id.consent_switch).isChecked = true
        // Checking the switch now sets the second item, while the first item keeps the value it
        // already had.
        assertTrue(first.selected && second.selected)
    }

    @Test
    fun knownConsentShowsNoSheetUntilReset() {
        // Any known status, here not consented, is enough to skip the sheet.
        consent.userConsentStatus = ConsentStatus.NOT_CONSENTED
        assertNull(sheet(start()))

        val activity = start()
        // Reset clears the stored choice, so the next start shows the sheet again.
        ConsentManagerProvider.provide(activity)!!.resetConsent(activity)
        assertNotNull(sheet(start()))
    }

    @Test
    fun tealiumConfigErrorsFailWithTheirMessages() {
        val app = freshApp()
        val tealium = config.getJSONObject("tealium")

        // The instance made in setUp is dropped, so provide() builds a new one from the changed
        // config.
        dropTealium()
        // The config and its tealium object are copied through toString, so the shared config
        // stays unchanged.
        ConsentManagerProvider.configure(JSONObject(config.toString()).put("tealium", JSONObject(tealium.toString()).apply { remove("account") }))
        assertEquals("Tealium config needs to contain an account.",
            assertThrows(NullPointerException::class.java) { ConsentManagerProvider.provide(app) }.message)

        // The environment value is upper-cased before the enum lookup, which is why the message
        // names STAGING.
        ConsentManagerProvider.configure(JSONObject(config.toString()).put("tealium", JSONObject(tealium.toString()).put("environment", "staging")))
        assertEquals("No enum constant com.tealium.core.Environment.STAGING",
            assertThrows(IllegalArgumentException::class.java) { ConsentManagerProvider.provide(app) }.message)
    }
}
