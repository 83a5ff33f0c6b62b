package nl.vi.feature.main.mainV2.ui

import nl.vi.feature.main.mainV2.ui.tabViews.moreMenu.ui.MoreMenuViewModel

/**
 * Function to update the scroll position of the More menu.
 */
class MoreMenuScrollPositionUpdater(
    private val moreMenuViewModel: MoreMenuViewModel,
) : (Int, Int) -> Unit {
    /**
     * Both values are passed to the view model unchanged and in the same order.
     */
    override fun invoke(first: Int, second: Int) {
        moreMenuViewModel.updateScrollPosition(first, second)
    }
}
