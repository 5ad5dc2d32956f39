/*
 * Pairs a consent category with a mutable selection flag that defaults to true, and supplies the
 * diff rules for list adapters.
 */
package com.zalvetix.mobile.consent.tealium

import androidx.recyclerview.widget.DiffUtil
import java.io.Serializable

data class ConsentCategorySelectedWrapper(var selected: Boolean = true, val category: TealiumConsentCategory): Serializable {
    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ConsentCategorySelectedWrapper>() {
            // Rows count as the same item when their category keys match, even if titles differ.
            override fun areItemsTheSame(oldItem: ConsentCategorySelectedWrapper, newItem: ConsentCategorySelectedWrapper) =
                oldItem.category.category == newItem.category.category

            // Data-class equality compares the flag and every category field.
            override fun areContentsTheSame(oldItem: ConsentCategorySelectedWrapper, newItem: ConsentCategorySelectedWrapper) =
                oldItem == newItem

        }
    }

}
