/*
 * Shows a bottom sheet that asks for Tealium consent, filled from the TealiumConsentConfig that
 * newInstance puts in the fragment arguments. Accepting sets the consent status to CONSENTED. The
 * manage button flips the ViewFlipper to a category list, and confirming there stores only the
 * checked categories. Either choice tells a ConsentCompleteListener host activity, then dismisses
 * the sheet.
 */
package com.zalvetix.mobile.consent.tealium

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.zalvetix.mobile.consent.ConsentCompleteListener
import com.zalvetix.mobile.extension.obdarel.R
import com.tealium.core.Tealium
import com.tealium.core.consent.ConsentCategory
import com.tealium.core.consent.ConsentStatus
import se.obnetor.iap.tealium.TealiumProvider
import se.obnetor.iap.theme.Theme
import se.obnetor.iap.theme.ktx.theme

internal class TealiumConsentDialogFragment : BottomSheetDialogFragment() {
    private val theme: Theme by theme()
    private var adapter: TealiumConsentCategoryAdapter? = null
    /**
     * Resolved on first use. When TealiumProvider returns null, the buttons still close the sheet
     * but record no consent.
     */
    private val tealium: Tealium? by lazy {
        TealiumProvider.provideOrNull()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_consent, container, false)

        // When there is no config, for example when the fragment is built without newInstance, the
        // themed layout is returned with no text or listeners set.
        val consentConfig = arguments?.getSerializable("consentConfig") as? TealiumConsentConfig
            ?: return view.also { theme.apply(it) }

        // Info view
        val consentMessageTextView = view.findViewById<TextView>(R.id.consent_message)
        consentMessageTextView?.run {
            text = Html.fromHtml(consentConfig.consentMessage)
            movementMethod = LinkMovementMethod.getInstance()
        }

        val happyButton = view.findViewById<MaterialButton>(R.id.happy_button)
        happyButton?.run {
            text = consentConfig.consentButtonTitle
            setOnClickListener {
                tealium?.consentManager?.userConsentStatus = ConsentStatus.CONSENTED
                onConsentHandled()
            }
        }

        val manageButton = view.findViewById<MaterialButton>(R.id.manage_button)
        manageButton?.run {
            text = consentConfig.manageConsentButtonTitle
            setOnClickListener {
                goToNextStep(view.findViewById(R.id.view_flipper))
            }
        }

        // Categories view
        val categoryList = view.findViewById<RecyclerView>(R.id.category_list)
        categoryList?.run {
            val categoryAdapter = TealiumConsentCategoryAdapter(consentConfig.consentCategories)
            // The fragment keeps its own reference to the adapter so the confirm listener can read
            // the checked categories later.
            this@TealiumConsentDialogFragment.adapter = categoryAdapter
            this.adapter = categoryAdapter
        }

        // Confirm button
        val confirmButton = view.findViewById<MaterialButton>(R.id.confirm_button)
        confirmButton?.run {
            text = consentConfig.manageConsentOkButtonTitle
            setOnClickListener {
                // Each checked category name is upper-cased and looked up with valueOf, so
                // "analytics" becomes ANALYTICS; a name with no matching constant makes valueOf
                // throw.
                val selectedCategoryTypes = adapter?.checkedCategories
                    ?.map { ConsentCategory.valueOf(it.category.uppercase()) }
                // When there is no adapter, the user categories are set to an empty set.
                tealium?.consentManager?.userConsentCategories = selectedCategoryTypes?.toSet().orEmpty()

                onConsentHandled()
            }
        }

        // Apply themeing
        theme.apply(view)

        return view
    }

    private fun onConsentHandled() {
        (activity as? ConsentCompleteListener)?.apply {
            onConsentFormPresentationComplete()
        }

        // Dismissing with state loss allowed lets the sheet close even after the host activity has
        // saved its state.
        dismissAllowingStateLoss()
    }

    private fun goToNextStep(viewFlipper: ViewFlipper) {
        viewFlipper.showNext()
        // Reapplies the theme to the fragment's root view after the next child is shown.
        theme.apply(view)
    }

    companion object {
        fun newInstance(consentConfig: TealiumConsentConfig): DialogFragment {
            return TealiumConsentDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("consentConfig", consentConfig)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume so back presses and outside taps do nothing; only the buttons close the
        // sheet.
        isCancelable = false
    }

}
