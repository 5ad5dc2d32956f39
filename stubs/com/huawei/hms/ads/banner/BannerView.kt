// Stand-in for Huawei Ads Kit's BannerView (no registry serves the Huawei SDK): a plain view that loads no ads.
package com.huawei.hms.ads.banner

import android.content.Context
import android.widget.FrameLayout
import com.huawei.hms.ads.AdListener

open class BannerView(context: Context) : FrameLayout(context) {
    var adListener: AdListener? = null

    open fun resume() {}

    open fun pause() {}

    open fun destroy() {}
}
