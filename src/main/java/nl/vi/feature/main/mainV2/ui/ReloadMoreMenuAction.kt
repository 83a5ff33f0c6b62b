/*
 * Resets the more-menu view model's state and then reloads its menu list, in that order, as one
 * no-argument action.
 */
package nl.vi.feature.main.mainV2.ui

import nl.vi.feature.main.mainV2.ui.tabViews.moreMenu.ui.MoreMenuViewModel

internal class ReloadMoreMenuAction(private val moreMenuViewModel: MoreMenuViewModel) :
    () -> Unit {
    override fun invoke() {
        moreMenuViewModel.apply {
            clearState()
            loadMenuList()
        }
    }
}
