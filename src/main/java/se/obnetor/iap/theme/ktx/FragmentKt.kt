package se.obnetor.iap.theme.ktx

import androidx.fragment.app.Fragment
import se.obnetor.iap.theme.Theme

/** `val theme: Theme by theme()`: the app's theme, read once the fragment first uses it. */
fun Fragment.theme(): Lazy<Theme> = lazy { Theme.from(requireContext()) }
