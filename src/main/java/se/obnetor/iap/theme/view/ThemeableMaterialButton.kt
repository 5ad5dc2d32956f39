package se.obnetor.iap.theme.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/** A Material button that [se.obnetor.iap.theme.Theme.apply] colours. */
class ThemeableMaterialButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MaterialButton(context, attrs)
