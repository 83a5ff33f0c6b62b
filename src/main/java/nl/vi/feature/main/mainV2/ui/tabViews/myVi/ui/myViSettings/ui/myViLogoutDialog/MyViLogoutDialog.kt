/*
 * Shows a logout confirmation dialog and, once the user confirms, a spinner over it while logout
 * runs. Confirming sets a remembered flag before calling logout. The flag causes the overlay to be
 * composed. Cancelling only calls the dismiss callback and leaves the flag untouched.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.myViLogoutDialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.core.appDialog.AppAlertDialog
import nl.vi.extensions.alpha

/**
 * Both callbacks are supplied by the caller; this composable only decides when to call them.
 */
@Composable
fun MyViLogoutDialog(
    onDismissPermissionDialog: () -> Unit,
    logout: () -> Unit
) {
    // Remembered so the flag survives recompositions; writing to it triggers the recomposition
    // that adds the spinner overlay.
    val showCircularLoading = remember { mutableStateOf(false) }
    // In a Box, children declared later are drawn over earlier ones, so the overlay stacks above
    // the dialog content.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Logout
        AppAlertDialog(
            message = stringResource(id = R.string.logout_body_text),
            positiveButtonTitle = stringResource(id = R.string.logout_text),
            negativeButtonTitle = stringResource(id = R.string.close),
            onPositiveButtonClicked = {
                showCircularLoading.value = true
                logout()
            },
            onNegativeButtonClicked = {
                onDismissPermissionDialog()
            }
        )
        // Only the positive button sets this to true, and nothing here sets it back.
        if (showCircularLoading.value) {
            // A full-width band 142dp tall with a half-transparent white rounded background, with
            // the spinner centred in it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(142.dp)
                    .background(
                        Color.White.alpha(0.5f), RoundedCornerShape(8.dp)
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Indeterminate spinner, 50dp wide.
                CircularProgressIndicator(
                    modifier = Modifier.size(50.dp),
                    color = colorResource(id = R.color.light_blue),
                    trackColor = colorResource(id = R.color.light_silver).alpha(0.5f)
                )
            }
        }
    }
}
