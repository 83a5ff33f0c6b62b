/*
 * Shows an alert whose title and message come from the betting error data.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.alerts.ui.bettingErrorDialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import nl.vi.R
import nl.vi.core.appDialog.AppAlertDialog
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.alerts.data.BettingErrorDialogData

/**
 * Without error data nothing is shown.
 */
@Composable
fun BettingErrorDialog(
    errorData: BettingErrorDialogData?,
    onDismissBettingErrorDialog: () -> Unit,
) {
    errorData?.let {
        // The OK button and dismissing the dialog both call the same callback. The dialog keeps
        // showing for as long as errorData stays non-null.
        AppAlertDialog(
            title = it.title,
            message = it.message,
            positiveButtonTitle = stringResource(R.string.ok_btn),
            negativeButtonTitle = "",
            onPositiveButtonClicked = onDismissBettingErrorDialog,
            onDismissPermissionDialog = onDismissBettingErrorDialog,
        )
    }
}
