package se.obnetor.iap.theme

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import org.json.JSONObject
import se.obnetor.iap.theme.view.ThemeableConstraintLayout
import se.obnetor.iap.theme.view.ThemeableFrameLayout
import se.obnetor.iap.theme.view.ThemeableImageView
import se.obnetor.iap.theme.view.ThemeableLinearLayout
import se.obnetor.iap.theme.view.ThemeableMaterialButton
import se.obnetor.iap.theme.view.ThemeableRecyclerView
import se.obnetor.iap.theme.view.ThemeableTextView

/**
 * Colours from the app config's "theme" object ("#RRGGBB" strings). A colour the config leaves
 * out leaves the views it would set as the layout made them.
 */
class Theme(private val values: JSONObject) {

    /** Themes [view] and every view under it that is one of the Themeable views. */
    fun apply(view: View?) {
        when (view) {
            is ThemeableMaterialButton -> {
                color("buttonColor")?.let { view.backgroundTintList = ColorStateList.valueOf(it) }
                color("buttonTextColor")?.let { view.setTextColor(it) }
            }
            is ThemeableTextView -> color("textColor")?.let { view.setTextColor(it) }
            is ThemeableImageView -> color("iconColor")?.let { view.imageTintList = ColorStateList.valueOf(it) }
            is ThemeableLinearLayout, is ThemeableConstraintLayout, is ThemeableFrameLayout, is ThemeableRecyclerView ->
                color("backgroundColor")?.let { view.setBackgroundColor(it) }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                apply(view.getChildAt(i))
            }
        }
    }

    private fun color(key: String): Int? = values.optString(key).takeIf { it.isNotEmpty() }?.let { Color.parseColor(it) }

    companion object {
        /** Reads the "theme" object of assets/app_config.json. */
        fun from(context: Context): Theme {
            val config = context.assets.open("app_config.json").bufferedReader().use { it.readText() }
            return Theme(JSONObject(config).optJSONObject("theme") ?: JSONObject())
        }
    }
}
