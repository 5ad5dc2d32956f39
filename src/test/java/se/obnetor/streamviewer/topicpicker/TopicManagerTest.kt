/*
 * Exercises TopicManager's topic selection and saving against a fresh app. Selection is pending
 * state in the TopicManager object. save turns it into Subscription records in Storage and hands
 * each one it creates to a callback that collects them. The tests check that a parent carries its
 * children, that order indexes reuse slots freed by unfollowed topics, that each new follow
 * dispatches a tracking event, and that follows persist through a new Storage.init.
 */
package se.obnetor.streamviewer.topicpicker

import com.tealium.core.consent.ConsentStatus
import com.zalvetix.mobile.App
import com.zalvetix.mobile.freshApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.obnetor.iap.tealium.TealiumProvider
import se.obnetor.storagemodule.Storage
import se.obnetor.storagemodule.model.Subscription
import se.obnetor.streamviewer.topicpicker.TopicManager.isSelected

@RunWith(RobolectricTestRunner::class)
class TopicManagerTest {
    private lateinit var app: App
    private val football = Topic("Football", "section", "football", null)
    private val tennis = Topic("Tennis", "section", "tennis", null)
    private val sport = Topic("Sport", "section", "sport", listOf(football, tennis))
    private val culture = Topic("Culture", "section", "culture", null)
    private val created = mutableListOf<Subscription>()

    @Before
    fun setUp() {
        app = freshApp()
        // TopicManager is one object kept across tests, so its selection is reset after the app is
        // replaced; the expectations below assume nothing is selected at the start.
        TopicManager.cancel()
    }

    /**
     * Each Subscription the save creates is appended to created, in creation order.
     */
    private fun save() = TopicManager.save(false, "topstories") { created += it }

    @Test
    fun togglingAParentTogglesItsChildren() {
        TopicManager.toggleSelected(sport)
        assertTrue(listOf(sport, football, tennis).all { with(TopicManager) { it.isSelected() } })
        TopicManager.toggleSelected(sport)
        assertTrue(listOf(sport, football, tennis).none { with(TopicManager) { it.isSelected() } })
    }

    @Test
    fun saveDeletesDeselectedFirstThenFollowsEachNewTopicInOrder() {
        // Consent is granted before any save, so the tracking events checked at the end can be
        // dispatched.
        TealiumProvider.provideOrNull()!!.consentManager.userConsentStatus = ConsentStatus.CONSENTED
        // Selection order sets the order indexes: culture 0, tennis 1, football 2.
        listOf(culture, tennis, football).forEach { TopicManager.toggleSelected(it) }
        save()
        assertEquals(listOf("Culture" to 0, "Tennis" to 1, "Football" to 2), created.map { it.name to it.orderIndex })

        // The picker shows followed topics selected: culture is kept, tennis deselected, football
        // deselected and selected again, sport new. Deleting first frees the indexes after culture.
        created.clear()
        listOf(culture, tennis, football).forEach { TopicManager.toggleSelected(it) }
        TopicManager.toggleSelected(tennis)
        TopicManager.toggleSelected(football)
        TopicManager.toggleSelected(football)
        // A new Sport built without children, so toggling it selects only itself, not football and
        // tennis as sport above would.
        TopicManager.toggleSelected(Topic("Sport", "section", "sport", null))
        save()

        // Removing tennis and football frees 1 and 2, so the re-followed football takes 1 and
        // Sport takes 2, not 3 and 4.
        assertEquals(listOf("Football" to 1, "Sport" to 2), created.map { it.name to it.orderIndex })
        assertTrue(TopicManager.isFollowing(culture) && TopicManager.isFollowing(football))
        assertFalse(TopicManager.isFollowing(tennis))
        // Five events: three follows from the first save plus two from the second; the removals
        // add none.
        assertEquals(List(5) { "follow_topic" }, TealiumProvider.provideOrNull()!!.dispatched.map { it.viewName })
    }

    @Test
    fun followsSurviveARestart() {
        TopicManager.toggleSelected(culture)
        save()
        // Initialising Storage again on the same app acts as a restart.
        Storage.init(app)
        assertTrue(TopicManager.isFollowing(culture))
        // The only follow holds index 0, so the next index is 1.
        assertEquals(1, Storage.nextOrderIndex())
    }
}
