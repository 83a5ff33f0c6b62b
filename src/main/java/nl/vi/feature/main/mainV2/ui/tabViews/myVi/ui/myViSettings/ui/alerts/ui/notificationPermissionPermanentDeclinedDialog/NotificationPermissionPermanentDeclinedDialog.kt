/*
 * Shows a modal dialog whose title and message come from string resources, with two buttons below
 * them. The caller supplies two callbacks: one to dismiss the dialog and one that receives click
 * events. The first button sends OpenAppSettings and then dismisses. The second button only
 * dismisses. A second composable toggles the dialog from a plain button and holds its visibility
 * in remembered state. Pressing back or tapping outside cannot close the dialog, so the buttons
 * are the only way out.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.alerts.ui.notificationPermissionPermanentDeclinedDialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import nl.vi.R
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_26
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14

/**
 * Dialog is shown when permission is permanently declined.
 *
 * */
@Composable
fun NotificationPermissionPermanentDeclinedDialog(
    onDismissPermissionDialog: () -> Unit,
    onClickEvent: (OnViEventClick) -> Unit,
) {
    // Permission dialog to open settings and allow permission
    BasicAlertDialog(
        onDismissRequest = { onDismissPermissionDialog.invoke() },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        // The outer padding sits outside the white rounded background. The card is therefore inset
        // 16dp inside the dialog window rather than filling it edge to edge.
        Column(modifier = Modifier.padding(padding_16)) {
            Column(
                modifier = Modifier
                    .background(Color.White, RoundedCornerShape(8.dp))
            ) {
                // The title gets 16dp of padding on every side. It is centred across the full card
                // width in bold 16 text.
                Text(
                    text = stringResource(R.string.notification_permission_settings_dialog_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(padding_16),
                    textAlign = TextAlign.Center,
                    style = openSansBold_16.copy(
                        color = colorResource(R.color.black_alt)
                    )
                )
                // The message has no vertical padding. The 16dp below the title and the 26dp top
                // padding of the button column give the only space around it.
                Text(
                    text = stringResource(R.string.notification_permission_settings_dialog_message),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = padding_16, vertical = 0.dp),
                    textAlign = TextAlign.Center,
                    style = openSansRegular_14.copy(
                        color = colorResource(R.color.black_alt)
                    )
                )
                // The buttons are stacked and centred horizontally, with 10dp between them. The
                // 16dp bottom padding keeps the last button clear of the card's lower edge.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = padding_26, bottom = padding_16),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // The event is handed to the caller first, and only then is the dismiss
                    // callback invoked. This way the caller receives the request before it hides
                    // the dialog.
                    Button(
                        onClick = {
                            onClickEvent.invoke(OnViEventClick.OpenAppSettings)
                            onDismissPermissionDialog.invoke()
                        },
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(R.color.light_blue)
                        )
                    ) {
                        // The label is white bold 16 text on the light_blue button container. The
                        // second button uses the same styling.
                        Text(
                            stringResource(id = R.string.notification_permission_settings_dialog_open_app_settings),
                            style = openSansBold_16.copy(
                                colorResource(R.color.white)
                            )
                        )
                    }
                    // This button sends no event and only dismisses. It has the same effect as the
                    // dialog's onDismissRequest.
                    Button(
                        onClick = {
                            onDismissPermissionDialog.invoke()
                        },
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(R.color.light_blue)
                        )
                    ) {
                        Text(
                            stringResource(id = R.string.notification_permission_settings_dialog_later),
                            style = openSansBold_16.copy(
                                colorResource(R.color.white)
                            )
                        )
                    }
                }
            }
        }
    }
}


/**
 * Hosts the dialog on a white full-screen box so it can be opened and closed by hand.
 */
@Composable
fun TestNotificationPermanentDeclinedDialog() {
    // The state starts as false, so the dialog stays hidden until the centred button is tapped for
    // the first time.
    val state = remember { mutableStateOf(false)  }
    
    // The toggle button has no content, so it draws as an empty button in the centre of the
    // screen.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.White)) {
        // Toggles the dialog
        Button(
            onClick = {
                state.value = !state.value
            },
            modifier = Modifier.align(Alignment.Center)
        ) {
            
        }
        // The dialog is in composition only while the state is true. Setting it to false from
        // either callback removes the dialog.
        if (state.value) {

            Box(modifier = Modifier.align(Alignment.Center)) {
                // The trailing lambda is onClickEvent, and it ignores the event it receives.
                // Tapping the first button sets the state to false twice, once from the event and
                // once from the dismiss callback, and opens nothing.
                NotificationPermissionPermanentDeclinedDialog(onDismissPermissionDialog = {
                    state.value = false
                }) {
                    state.value = false
                }
            }
        }
    }
}
