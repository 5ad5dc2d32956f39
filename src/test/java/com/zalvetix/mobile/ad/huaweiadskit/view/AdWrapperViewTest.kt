/*
 * Checks that the wrapper view takes a banner as its child and, as a lifecycle observer, forwards
 * resume, pause and destroy to it, dropping the banner on destroy.
 */
package com.zalvetix.mobile.ad.huaweiadskit.view

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.huawei.hms.ads.banner.BannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdWrapperViewTest {

    /**
     * A banner whose overrides only record the calls, so the test sees what the wrapper forwards
     * without running the real banner.
     */
    private class RecordingBanner(context: Context, val calls: MutableList<String>) : BannerView(context) {
        override fun resume() { calls += "resume" }
        override fun pause() { calls += "pause" }
        override fun destroy() { calls += "destroy" }
    }

    @Test
    fun bannerIsAttachedAndLifecycleReachesIt() {
        val context = RuntimeEnvironment.getApplication()
        val calls = mutableListOf<String>()
        val banner = RecordingBanner(context, calls)
        val wrapper = AdWrapperView(context)

        wrapper.view = banner
        assertSame(wrapper, banner.parent)

        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.addObserver(wrapper)
        // A new registry starts INITIALIZED; moving to RESUMED dispatches create, start and
        // resume, and then moving to DESTROYED dispatches pause, stop and destroy.
        owner.registry.currentState = Lifecycle.State.RESUMED
        owner.registry.currentState = Lifecycle.State.DESTROYED

        assertEquals(listOf("resume", "pause", "destroy"), calls)
        // After destroy the wrapper holds no view.
        assertNull(wrapper.view)
    }
}
