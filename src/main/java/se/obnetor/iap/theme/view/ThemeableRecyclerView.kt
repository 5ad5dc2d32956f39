package se.obnetor.iap.theme.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A recycler view that [se.obnetor.iap.theme.Theme.apply] colours. */
class ThemeableRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs)
