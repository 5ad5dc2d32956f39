/*
 * Keeps a pending pick of topics, keyed by property and matching value, and turns it into stored
 * match subscriptions. toggleSelected moves a topic and its direct children between the selected
 * and deleted maps. save first runs delete to remove stored subscriptions for deselected topics,
 * then creates subscriptions for selected topics not yet stored, and clears both maps. cancel
 * drops both maps without touching storage. Both maps live in a singleton, so a pick stays pending
 * until save or cancel.
 */
package se.obnetor.streamviewer.topicpicker

import se.obnetor.storagemodule.Storage
import se.obnetor.storagemodule.model.Subscription
import se.obnetor.streamviewer.StatsHelper
import se.obnetor.streamviewer.stream.SubscriptionUtil
import timber.log.Timber
import java.util.UUID

object TopicManager {

    val selected = mutableMapOf<String, Topic>()
    val deleted = mutableMapOf<String, Topic>()

    fun isFollowing(topic: Topic): Boolean {
        return SubscriptionUtil.hasMatchSubscription(topic.property, topic.matching)
    }

    fun Topic.isSelected(): Boolean {
        return selected[this.key()] != null
    }

    fun cancel() {
        selected.clear()
        deleted.clear()
    }

    /**
     * A topic with property "genre" and matching "jazz" gets the key "genre:jazz"; a null field
     * appears as "null" in the key.
     */
    fun Topic.key(): String {
        return "${this.property}:${this.matching}"
    }

    fun toggleSelected(topic: Topic) {
        if (selected.containsKey(topic.key())) {
            selected.remove(topic.key())
            if (!deleted.containsKey(topic.key())) {
                deleted[topic.key()] = topic
            }
        } else {
            // Reselecting does not remove the topic from deleted, so save deletes its stored
            // subscription before creating it again.
            selected[topic.key()] = topic
        }

        // Child topics follow the new selection state of their parent
        topic.topics?.let {
            if (!it.isEmpty()) {
                it.forEach {
                    // Tests the parent's key after the toggle above, so each direct child copies
                    // the parent's new state; grandchildren are not visited.
                    if (selected.containsKey(topic.key())) {
                        selected[it.key()] = it
                    } else {
                        selected.remove(it.key())
                        if (!deleted.containsKey(it.key())) {
                            deleted[it.key()] = it
                        }
                    }
                }
            }
        }
    }

    fun save(enablePushOnSubscription: Boolean, moduleId: String, onDone: (Subscription) -> Unit) {
        delete()
        // Increments only when a subscription is created, so new subscriptions get consecutive
        // order values.
        var index = Storage.nextOrderIndex()
        selected.forEach {
            val topic = it.value
            // Topics with a null property or matching pass this check but are skipped below, which
            // requires title as well.
            if (topic.matching == null || topic.property == null || Storage.getMatchSubscription(topic.matching, topic.property) == null) {
                Timber.d("Creating subscription for ${topic.title}")
                val attributes = mutableMapOf<String, String?>()
                if (topic.property != null && topic.matching != null && topic.title != null) {
                    val id = UUID.randomUUID().toString()
                    attributes.put("field", topic.property)
                    attributes.put("value", topic.matching)
                    attributes.put("subscriptionName", topic.title)
                    attributes.put("subscriptionId", id)

                    StatsHelper.logSubscriptionEvent(moduleId, "createStream", "topicPicker", attributes)
                    // onDone runs once for each subscription created.
                    Storage.addOrUpdateSubscription(id, topic.title, "match", attributes, index++, enablePushOnSubscription) { onDone(it) }
                }
            }
        }
        selected.clear()
    }

    fun delete() {
        deleted.forEach {
            val topic = it.value
            if (topic.matching != null && topic.property != null) {
                Storage.getMatchSubscription(topic.matching, topic.property)?.let {
                    Timber.d("Creating subscription for ${topic.title}")
                    Storage.delete(it)
                }
            }
        }
        deleted.clear()
    }

}
