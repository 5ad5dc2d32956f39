/*
 * Binds a category wrapper to a recycled row showing title, description and a consent switch.
 * Later switch toggles are written back into that same wrapper's selected flag.
 */
package com.zalvetix.mobile.consent.tealium

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.zalvetix.mobile.extension.obdarel.R

class TealiumConsentCategoryViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.title)
    private val descriptionView: TextView = itemView.findViewById(R.id.description)
    private val consentSwitch: SwitchMaterial = itemView.findViewById(R.id.consent_switch)

    fun bindTo(category: ConsentCategorySelectedWrapper) {
        titleView.text = category.category.title
        descriptionView.text = category.category.description
        // The previous binding's listener goes first, so setting the state writes into no category.
        consentSwitch.setOnCheckedChangeListener(null)
        consentSwitch.isChecked = category.selected
        // The wrapper is changed in place, so the adapter's current list carries the user's choice
        // without a new list being submitted.
        consentSwitch.setOnCheckedChangeListener { _, isChecked -> category.selected = isChecked }
    }
}
