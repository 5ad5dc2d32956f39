/*
 * Renders a settings entry as a tappable profile card. A tap runs a module operation built from
 * the item's module identifier, its text and the default settings title in the local profile
 * settings. If the helper returns no operation, a tap only logs a debug message. The card shows an
 * image column beside wrapping text with a chevron, indented by the shared view model's indent.
 */
package se.obnetor.profile.view.items.settings

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import se.obnetor.profile.data.ProfileViewModel
import se.obnetor.profile.data.SettingsItem
import se.obnetor.profile.view.items.common.ImageColumn
import se.obnetor.profile.view.items.common.LocalProfileSettings
import se.obnetor.profile.view.items.common.ProfileCard
import se.obnetor.profile.view.items.common.RowContainer
import se.obnetor.profile.view.items.common.WrappableTextWithChevron
import se.obnetor.utilities.ActionHelper
import timber.log.Timber

@ExperimentalMaterialApi
@Composable
fun SettingsItemView(settingsItem: SettingsItem) {
    val settings = LocalProfileSettings.current
    val context = LocalContext.current
    val helper = ActionHelper()
    // The operation is built on first composition and kept across recompositions; because remember
    // has no keys, a changed settingsItem does not rebuild it.
    val operation = remember {
        helper.buildModuleOperation(context, null, settingsItem.moduleIdentifier, settings.defaultSettingsTitle, settingsItem.text)
    }
    val model = viewModel<ProfileViewModel>()
    ProfileCard(
        backgroundColor = settingsItem.backgroundColor,
        onClick = {
            operation?.let {
                helper.executeOperation(context, operation)
            } ?: run {
                Timber.d("Unable to perform operation, invalid configuration.")
            }
        },
        sectionPosition = settingsItem.position.value,
    ) {
        RowContainer {
            ImageColumn(settingsItem)
            WrappableTextWithChevron(settingsItem, model.indent)
        }
    }
}
