// Stand-in for the Tealium SDK (no registry serves it): collectors add data to each dispatch, dispatchers send it, modules are named add-ons.
package com.tealium.core

import com.tealium.dispatcher.TealiumView

interface Collector {
    fun collect(): Map<String, Any>
}

interface Dispatcher {
    fun onDispatchSend(dispatch: TealiumView, payload: Map<String, Any>)
}

interface Module {
    val name: String
}

fun interface CollectorFactory {
    fun create(config: TealiumConfig): Collector
}

fun interface DispatcherFactory {
    fun create(config: TealiumConfig): Dispatcher
}

fun interface ModuleFactory {
    fun create(config: TealiumConfig): Module
}

/** Receivers of the factory extension values (Collectors.app, Dispatchers.tagManagement, Modules.lifecycle). */
object Collectors

object Dispatchers

object Modules

/** A module whose work needs device services absent here (ad id, install referrer, ...): it is only named. */
internal class NamedModule(override val name: String) : Module
