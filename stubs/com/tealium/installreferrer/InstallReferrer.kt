// Stand-in for the Tealium SDK (no registry serves it): the InstallReferrer module; its device services are absent here, so it is only named.
package com.tealium.installreferrer

import com.tealium.core.ModuleFactory
import com.tealium.core.Modules
import com.tealium.core.NamedModule

val Modules.installReferrer: ModuleFactory
    get() = ModuleFactory { NamedModule("InstallReferrer") }
