/*
 * Holds a Google Mobile Ads AdView together with a Prebid AdUnit, both read-only.
 */
package torneren.sdk.ads.model

import com.google.android.gms.ads.AdView
import org.prebid.mobile.AdUnit

class AdItem(val adView : AdView, val adUnit: AdUnit)
