package se.obnetor.iap.theme.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A frame layout that [se.obnetor.iap.theme.Theme.apply] colours. */
class ThemeableFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
