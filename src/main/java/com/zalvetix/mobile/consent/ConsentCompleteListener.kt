package com.zalvetix.mobile.consent

interface ConsentCompleteListener {
    fun onConsentFormPresentationComplete()
}
