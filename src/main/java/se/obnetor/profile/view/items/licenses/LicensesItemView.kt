/*
 * Renders a tappable profile card for the licenses item. Tapping it runs a module operation built
 * from the item's module identifier, the item's text and the default licenses title from the
 * profile settings. The operation is built through ActionHelper and kept with remember, and the
 * card's click handler passes it back to an ActionHelper to execute. The card body shows the
 * item's image column, then wrapping text with a chevron indented by the view model's indent.
 */
package se.obnetor.profile.view.items.licenses

import android.content.Context
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import se.obnetor.profile.data.LicensesItem
import se.obnetor.profile.data.ProfileViewModel
import se.obnetor.profile.view.items.common.ImageColumn
import se.obnetor.profile.view.items.common.LocalProfileSettings
import se.obnetor.profile.view.items.common.ProfileCard
import se.obnetor.profile.view.items.common.ProfileSettings
import se.obnetor.profile.view.items.common.RowContainer
import se.obnetor.profile.view.items.common.WrappableTextWithChevron
import se.obnetor.utilities.ActionHelper

import timber.log.Timber

/**
 * Launch the Licenses module using the specified operation configuration.
 */
@ExperimentalMaterialApi
@Composable
fun LicensesItemView(licensesItem: LicensesItem) {
    val settings: ProfileSettings = LocalProfileSettings.current
    val context: Context = LocalContext.current
    val actionHelper = ActionHelper()
    // remember has no keys, so the operation is built on the first composition only. Later changes
    // to licensesItem or settings do not rebuild it.
    val operation = remember { actionHelper.buildModuleOperation(
        context,
        moduleIdentifier = licensesItem.moduleIdentifier,
        title = settings.defaultLicensesTitle,
        text = licensesItem.text
    ) }
    val model: ProfileViewModel = viewModel()

    ProfileCard(licensesItem.backgroundColor, {
        // When building returned null, a tap only writes a debug log and launches nothing.
        if (operation != null) {
            actionHelper.executeOperation(context, operation)
        } else {
            Timber.d("Unable to perform operation, invalid configuration.")
        }
    }, licensesItem.position.value) {
        // The image column comes first so the text and chevron sit to its right within the row.
        RowContainer {
            ImageColumn(item = licensesItem)
            // Text & chevron
            WrappableTextWithChevron(licensesItem, model.indent)
        }
    }
}
