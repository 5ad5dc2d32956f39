// Stand-in for the Tealium SDK (no registry serves it): the tag management dispatcher; with no Tealium server here it logs what it would send.
package com.tealium.tagmanagementdispatcher

import android.util.Log
import com.tealium.core.Dispatcher
import com.tealium.core.DispatcherFactory
import com.tealium.core.Dispatchers
import com.tealium.core.Tealium
import com.tealium.dispatcher.TealiumView

val Dispatchers.tagManagement: DispatcherFactory
    get() = DispatcherFactory { config ->
        object : Dispatcher {
            override fun onDispatchSend(dispatch: TealiumView, payload: Map<String, Any>) {
                Log.i(Tealium.TAG, "TagManagement ${config.accountName}/${config.profileName}: ${dispatch.viewName} $payload")
            }
        }
    }
