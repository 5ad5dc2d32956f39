// Stand-in for the Tealium SDK (no registry serves it): the Lifecycle module; its device services are absent here, so it is only named.
package com.tealium.lifecycle

import com.tealium.core.ModuleFactory
import com.tealium.core.Modules
import com.tealium.core.NamedModule

val Modules.lifecycle: ModuleFactory
    get() = ModuleFactory { NamedModule("Lifecycle") }
