package nl.vi.feature.main.mainV2.ui

import nl.vi.feature.main.mainV2.ui.tabViews.moreMenu.ui.MoreMenuViewModel

/**
 * Action for dismissing the Google consent error dialog.
 */
class DismissGoogleConsentErrorAction(
    private val moreMenuViewModel: MoreMenuViewModel,
) : () -> Unit {
    /**
     * This only delegates to the view model, so it can be passed wherever a no-argument callback
     * is expected.
     */
    override fun invoke() {
        moreMenuViewModel.dismissGoogleConsentErrorDialog()
    }
}
