/*
 * Shows an alert with a generic server error message and one close button whose click runs the
 * given callback.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.myViLogoutErrorDialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import nl.vi.R
import nl.vi.core.appDialog.AppAlertDialog

/**
 * Only the positive button gets the callback, so the caller must stop showing the dialog when it
 * runs.
 */
@Composable
fun MyViLogoutErrorDialog(
    onDismissPermissionDialog: () -> Unit
) {
    AppAlertDialog(
        title = stringResource(id = R.string.pro_settings_interests_error_title),
        message = stringResource(R.string.general_server_error_message_text),
        positiveButtonTitle = stringResource(R.string.close),
        negativeButtonTitle = "",
        onPositiveButtonClicked = onDismissPermissionDialog
    )
}
