/*
 * Displays an HTML profile item as a card row. The card uses the item's background color and
 * position. Inside a row container, a platform TextView is embedded through AndroidView, an
 * optional text style comes from the theme, and the view model's indent sets the padding.
 */
package se.obnetor.profile.view.items.html

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import se.obnetor.iap.theme.Theme
import se.obnetor.iap.theme.ktx.theme
import se.obnetor.profile.data.HtmlItem
import se.obnetor.profile.data.ProfileViewModel
import se.obnetor.profile.view.items.common.ProfileCard
import se.obnetor.profile.view.items.common.RowContainer
import se.obnetor.profile.view.items.common.rowPadding

@ExperimentalMaterialApi
@Composable
fun HtmlItemView(htmlItem: HtmlItem) {
    val context: Context = LocalContext.current
    val delegate = theme(context)
    val theme: Theme by delegate
    val model: ProfileViewModel = viewModel()

    ProfileCard(
        htmlItem.backgroundColor,
        position = htmlItem.position.value
    ) {
        RowContainer {
            AndroidView(
                factory = { viewContext ->
                    // Render the item's HTML in a themed, link-aware text view
                    TextView(viewContext).apply {
                        // AndroidView calls the factory only when the view is first created, so
                        // the HTML is parsed and set once. Later recompositions with another
                        // htmlItem do not rerun it. Compact mode separates block elements with
                        // single line breaks.
                        text = HtmlCompat.fromHtml(htmlItem.html, HtmlCompat.FROM_HTML_MODE_COMPACT)
                        // Without this, link spans from the HTML display but do not respond to
                        // taps.
                        movementMethod = LinkMovementMethod.getInstance()
                        // If the theme has no "profileHtmlText" style, getText yields null and the
                        // TextView keeps its defaults.
                        theme.getText("profileHtmlText", null)?.apply(theme, this)
                    }
                },
                modifier = Modifier.rowPadding(indent = model.indent)
            )
        }
    }
}
