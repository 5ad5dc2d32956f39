// Stand-in for the Tealium SDK (no registry serves it): a tracked screen view with its data.
package com.tealium.dispatcher

class TealiumView(val viewName: String, val data: Map<String, Any>? = null)
