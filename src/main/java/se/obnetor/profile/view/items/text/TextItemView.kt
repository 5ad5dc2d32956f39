/*
 * Renders a text-only profile card from the item's text, style, background color and section
 * position, with no click handler.
 */
package se.obnetor.profile.view.items.text

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import se.obnetor.profile.data.ProfileViewModel
import se.obnetor.profile.data.TextItem
import se.obnetor.profile.view.items.common.ProfileCard
import se.obnetor.profile.view.items.common.RowContainer
import se.obnetor.profile.view.items.common.rowPadding

@ExperimentalMaterialApi
@Composable
fun TextItemView(textItem: TextItem) {
    val model = viewModel<ProfileViewModel>()
    ProfileCard(
        backgroundColor = textItem.backgroundColor,
        sectionPosition = textItem.position.value
    ) {
        RowContainer {
            // The indent comes from the ProfileViewModel returned by viewModel(), which every
            // composable under the same ViewModelStoreOwner shares, so all rows there read one
            // value.
            Text(
                text = textItem.text,
                style = textItem.textStyle,
                modifier = Modifier.rowPadding(indent = model.indent)
            )
        }
    }
}
