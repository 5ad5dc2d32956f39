package se.obnetor.frt.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tealium.core.consent.ConsentStatus
import com.torneren.ads.mediation.adbanner.BannerAdContainer
import com.torneren.ads.mediation.common.GDPRUserConsent
import com.zalvetix.mobile.R
import com.zalvetix.mobile.consent.ConsentCompleteListener
import com.zalvetix.mobile.consent.ConsentManagerProvider
import se.obnetor.frt.statistics.StatisticsEvent
import se.obnetor.frt.statistics.StatisticsManager
import se.obnetor.iap.tealium.TealiumProvider

class MainActivity : AppCompatActivity(), ConsentCompleteListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        StatisticsManager.logEvent(StatisticsEvent("view", mapOf("viewName" to "main", "moduleID" to "topstories")))
        ConsentManagerProvider.provide(this)?.presentConsentForm(this)
    }

    /** The consent form is done (or consent was already known). */
    override fun onConsentFormPresentationComplete() {
        val consented = TealiumProvider.provideOrNull()?.consentManager?.userConsentStatus == ConsentStatus.CONSENTED
        findViewById<BannerAdContainer>(R.id.torneren_ad_view)
            ?.loadAd(if (consented) GDPRUserConsent.CONSENT else GDPRUserConsent.NO_CONSENT)
    }
}
