/*
 * Wraps showing the write-permission dialog as a no-argument function value that calls the
 * more-menu view model.
 */
package nl.vi.feature.main.mainV2.ui

import nl.vi.feature.main.mainV2.ui.tabViews.moreMenu.ui.MoreMenuViewModel

internal class ShowWritePermissionDialogAction(private val viewModel: MoreMenuViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.showWritePermissionDialog()
    }
}
