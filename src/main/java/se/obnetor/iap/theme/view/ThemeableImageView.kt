package se.obnetor.iap.theme.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image view that [se.obnetor.iap.theme.Theme.apply] colours. */
class ThemeableImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
