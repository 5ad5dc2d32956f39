/*
 * Binds two tiles through CentrePointAdapter and taps each image, checking the tile name and the
 * URI each tap opens. With activity checking on, an intent that nothing resolves is refused, so
 * the second tile's unhandled app link must fall back to its web URL.
 */
package se.obnetor.frt.ui.adapter

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CentrePointAdapterTest {

    @Test
    fun tilesAreBoundAndATapOpensAndroidUrlOrElseWebUrl() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Only the app link of the first tile and the web page of the second have a handler.
        handle(activity, "obdarel://news")
        handle(activity, "https://example.org/sport")
        // From here startActivity throws ActivityNotFoundException for any intent the shadow
        // package manager cannot resolve, instead of just recording it.
        shadowOf(activity.application).checkActivities(true)
        val adapter = CentrePointAdapter()
        adapter.setContext(activity)
        adapter.setList(listOf(
            CentrePointDTO("News", "https://example.org/news", "obdarel://news", "", ""),
            CentrePointDTO("Sport", "https://example.org/sport", "nohandler://sport", "", ""),
        ))
        val parent = FrameLayout(activity)

        // One holder per position, bound and tapped in turn, so each tap must start exactly one
        // activity.
        val opened = (0 until adapter.itemCount).map { position ->
            val holder = adapter.onCreateViewHolder(parent, 0)
            adapter.onBindViewHolder(holder, position)
            assertEquals(listOf("News", "Sport")[position], holder.name.text.toString())
            holder.img.performClick()
            // nextStartedActivity pops the intent, so each position reads only its own tap; if a
            // tap started nothing this is null and the test fails here.
            shadowOf(activity).nextStartedActivity.data.toString()
        }

        assertEquals(listOf("obdarel://news", "https://example.org/sport"), opened)
    }

    private fun handle(activity: AppCompatActivity, uri: String) {
        // The package and class names only give the entry something to resolve to; nothing is
        // launched through it.
        val info = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "handler"; name = "Handler" }
        }
        // Registers a resolver entry for an ACTION_VIEW intent carrying this URI.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info)
    }
}
