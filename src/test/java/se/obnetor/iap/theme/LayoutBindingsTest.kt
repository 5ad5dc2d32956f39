/*
 * Inflates the view-binding classes of ten layouts from several modules and checks that every
 * public field of each binding is set. Generated bindings hold one field per view with an id. A
 * null field would mean a view the binding expects is missing from the inflated layout, which
 * would otherwise surface only when code touches it.
 */
package se.obnetor.iap.theme

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.zalvetix.mobile.extension.obdarel.databinding.ConsentCategoryItemBinding
import com.zalvetix.mobile.extension.obdarel.databinding.DialogConsentBinding
import com.zalvetix.mobile.extension.obdarel.databinding.LocationDropDownMenuBinding
import com.zalvetix.mobile.extension.obdarel.databinding.PrayerTimeBinding
import com.zalvetix.mobile.extension.obdarel.databinding.PrayerTimesBinding
import com.zalvetix.mobile.extension.obdarel.databinding.TornerenAdViewBinding
import com.zalvetix.mobile.ktshows.databinding.ComposeKtShowsLayoutBinding
import com.zalvetix.mobile.ktshows.databinding.FragmentKtShowsBinding
import com.zalvetix.mobile.livecontent.databinding.DefaultLinkItemBinding
import com.zalvetix.mobile.livecontent.databinding.TopicHeadlineBinding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayoutBindingsTest {

    @Test
    fun everyBindingInflatesItsLayoutAndBindsEveryView() {
        // AppCompatActivity needs an AppCompat theme, so an inflater taken from it can resolve the
        // theme attributes the layouts use.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        // Each inflate has no parent; a layout that fails to inflate throws here, before any field
        // is checked.
        val bindings: List<ViewBinding> = listOf(
            ConsentCategoryItemBinding.inflate(inflater),
            DialogConsentBinding.inflate(inflater),
            LocationDropDownMenuBinding.inflate(inflater),
            PrayerTimeBinding.inflate(inflater),
            PrayerTimesBinding.inflate(inflater),
            TornerenAdViewBinding.inflate(inflater),
            ComposeKtShowsLayoutBinding.inflate(inflater),
            FragmentKtShowsBinding.inflate(inflater),
            DefaultLinkItemBinding.inflate(inflater),
            TopicHeadlineBinding.inflate(inflater),
        )
        for (binding in bindings) {
            // javaClass.fields lists public fields only, inherited ones included; the root view
            // comes from a method and is not covered.
            for (field in binding.javaClass.fields) {
                // The message joins binding class and field name, so a failure names the exact
                // view.
                assertNotNull("${binding.javaClass.simpleName}.${field.name}", field.get(binding))
            }
        }
    }
}
