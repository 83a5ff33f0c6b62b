/*
 * Shows the alert reporting that a bookmark could not be removed from My VI.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViBookmark.ui.bookmarkErrorDialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import nl.vi.R
import nl.vi.core.appDialog.AppAlertDialog

@Composable
fun MyViBookmarkErrorDialog(
    onDismissPermissionDialog: () -> Unit
) {
    // The close button and dismissing the dialog both call the same callback, so the caller
    // handles hiding the dialog the same way in both cases.
    AppAlertDialog(
        title = stringResource(id = R.string.text_myvi_bookmarks_remove_error_title),
        message = stringResource(id = R.string.text_myvi_bookmarks_remove_error_body),
        positiveButtonTitle = stringResource(id = R.string.text_myvi_bookmarks_remove_error_close),
        negativeButtonTitle = "",
        onPositiveButtonClicked = onDismissPermissionDialog,
        onDismissPermissionDialog = onDismissPermissionDialog,
    )
}
