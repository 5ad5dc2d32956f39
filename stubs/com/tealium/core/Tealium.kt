// Stand-in for the Tealium SDK (no registry serves it): collects data, keeps and logs each dispatch, sends only as consent allows.
package com.tealium.core

import android.util.Log
import com.tealium.core.consent.ConsentManager
import com.tealium.dispatcher.TealiumView

class Tealium private constructor(val key: String, val config: TealiumConfig) {

    val collectors: List<Collector> = config.collectors.map { it.create(config) }
    private val dispatchers = config.dispatchers.map { it.create(config) }
    val modules: List<Module> = config.modules.map { it.create(config) }
    val consentManager = ConsentManager(config) { flushQueue() }

    private val queue = mutableListOf<Pair<TealiumView, Map<String, Any>>>()
    private val sent = mutableListOf<TealiumView>()

    /** Every view sent to the dispatchers, oldest first. */
    val dispatched: List<TealiumView> get() = sent

    init {
        Log.i(TAG, "$key created for ${config.accountName}/${config.profileName}/${config.environment}, modules ${modules.map { it.name }}")
    }

    fun track(dispatch: TealiumView) {
        val payload = mutableMapOf<String, Any>()
        collectors.forEach { payload.putAll(it.collect()) }
        payload["tealium_event"] = dispatch.viewName
        payload["tealium_event_type"] = "view"
        dispatch.data?.let { payload.putAll(it) }
        Log.i(TAG, "track view \"${dispatch.viewName}\" $payload")
        when {
            consentManager.allowsDispatch() -> send(dispatch, payload)
            consentManager.isUndecided() -> queue.add(dispatch to payload).also { Log.i(TAG, "queued until consent is given") }
            else -> Log.i(TAG, "dropped: not consented")
        }
    }

    private fun send(dispatch: TealiumView, payload: Map<String, Any>) {
        val withConsent = payload + consentManager.consentData()
        sent.add(dispatch)
        dispatchers.forEach { it.onDispatchSend(dispatch, withConsent) }
    }

    private fun flushQueue() {
        val queued = queue.toList()
        queue.clear()
        queued.forEach { (dispatch, payload) -> send(dispatch, payload) }
    }

    companion object {
        const val TAG = "Tealium"

        fun create(name: String, config: TealiumConfig): Tealium = Tealium(name, config)
    }
}
