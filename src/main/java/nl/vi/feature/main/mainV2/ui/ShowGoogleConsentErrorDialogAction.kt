/*
 * Adapts showing the Google consent error dialog to a function of an error code and a message,
 * which are forwarded unchanged to the view model.
 */
package nl.vi.feature.main.mainV2.ui

import nl.vi.feature.main.mainV2.ui.tabViews.moreMenu.ui.MoreMenuViewModel

internal class ShowGoogleConsentErrorDialogAction(private val viewModel: MoreMenuViewModel) :
    (Int, String) -> Unit {
    override fun invoke(errorCode: Int, message: String) {
        viewModel.showGoogleConsentErrorDialog(errorCode, message)
    }
}
