package se.obnetor.iap.theme.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A linear layout that [se.obnetor.iap.theme.Theme.apply] colours. */
class ThemeableLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
