// Stand-in for the Tealium SDK (no registry serves it): the AdIdentifier module; its device services are absent here, so it is only named.
package com.tealium.adidentifier

import com.tealium.core.ModuleFactory
import com.tealium.core.Modules
import com.tealium.core.NamedModule

val Modules.adIdentifier: ModuleFactory
    get() = ModuleFactory { NamedModule("AdIdentifier") }
