/*
 * Adapts dismissing the write-permission dialog to a function taking a Boolean, which is passed
 * straight to the view model as the user's confirmation.
 */
package nl.vi.feature.main.mainV2.ui

import nl.vi.feature.main.mainV2.ui.tabViews.moreMenu.ui.MoreMenuViewModel

internal class DismissWritePermissionDialogAction(private val viewModel: MoreMenuViewModel) :
    (Boolean) -> Unit {
    override fun invoke(isConfirmed: Boolean) {
        viewModel.dismissWritePermissionDialog(isConfirmed)
    }
}
