/*
 * Shows consent categories as switch rows, wrapping each one in a selected flag that starts true.
 * The view holder writes switch toggles straight into the wrappers held by the current list, and
 * the adapter reads them back.
 */
package com.zalvetix.mobile.consent.tealium

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.zalvetix.mobile.extension.obdarel.R

class TealiumConsentCategoryAdapter(consentCategories: List<TealiumConsentCategory>): ListAdapter<ConsentCategorySelectedWrapper, TealiumConsentCategoryViewHolder>(ConsentCategorySelectedWrapper.DIFF_CALLBACK) {

    init {
        submitList(consentCategories.map { ConsentCategorySelectedWrapper(category = it) })
    }

    /**
     * Recomputed from currentList on each read, so it reflects toggles made through bound
     * switches.
     */
    val checkedCategories get() = currentList.filter { it.selected }.map { it.category }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TealiumConsentCategoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.consent_category_item, parent, false)
        return TealiumConsentCategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: TealiumConsentCategoryViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

}
