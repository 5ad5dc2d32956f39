// Stand-in for the Tealium SDK (no registry serves it): the CrashReporter module; its device services are absent here, so it is only named.
package com.tealium.crashreporter

import com.tealium.core.ModuleFactory
import com.tealium.core.Modules
import com.tealium.core.NamedModule

val Modules.crashReporter: ModuleFactory
    get() = ModuleFactory { NamedModule("CrashReporter") }
