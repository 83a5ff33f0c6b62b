/*
 * Provides a reusable alert dialog composable and a demo screen that toggles it. AppAlertDialog
 * draws a white rounded card with an optional title, a message and a right-aligned row of up to
 * two actions: a text-style negative action and a BlueButton positive action. With
 * disableButtonsAfterSelection, one remembered flag lets only the first tap on either button
 * through and dims both. TestAppDialog shows the dialog from local state and hides it from either
 * button's callback.
 */
package nl.vi.core.appDialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import nl.vi.R
import nl.vi.compose.custom_buttons.BlueButton
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_24
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_24
import nl.vi.extensions.alpha
import nl.vi.extensions.clickableWithWhiteRipple

/**
 * Row-scoped label composable that only shows fixed text; internal limits it to this module.
 */
internal
val testDialogLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Test dialog")
}

/**
 * Back press and outside taps are off by default; when enabled they call
 * onDismissPermissionDialog, which does not hide anything itself, so the caller must drop the
 * dialog from composition to close it.
 */
@Composable
fun AppAlertDialog(
    title: String = "",
    message: String,
    positiveButtonTitle: String,
    negativeButtonTitle: String,
    disableButtonsAfterSelection: Boolean = false,
    dismissOnBackPress: Boolean = false,
    dismissOnClickOutside: Boolean = false,
    onPositiveButtonClicked: () -> Unit = {},
    onNegativeButtonClicked: () -> Unit = {},
    onDismissPermissionDialog: () -> Unit = {},
) {
    // Shared by both buttons, so once either sets it the other is blocked too; it only ever
    // becomes true and resets only when the dialog leaves composition.
    val buttonsDisabled = remember { mutableStateOf(false) }
    BasicAlertDialog(
        onDismissRequest = { onDismissPermissionDialog() },
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside
        )
    ) {
        Column(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(12.dp))
                .padding(padding_24),
            verticalArrangement = Arrangement.spacedBy(padding_16, alignment = Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start
        ) {
            // A blank title, whitespace included, drops the title Text, so the message moves to
            // the top of the card.
            if (title.isNotBlank()) {
                // The explicit fontSize overrides the size carried by the style, so this renders
                // at 32sp and only the style's font and colour apply; the message below works the
                // same way at 20sp.
                Text(
                    text = title,
                    fontSize = 32.sp,
                    style = openSansRegular_24.copy(color = colorResource(R.color.cod_gray))
                )
            }
            Text(
                text = message,
                fontSize = 20.sp,
                style = openSansRegular_14.copy(color = colorResource(R.color.ship_gray))
            )
            //make sure to add verticalAlignment so that the column and row can start from same start point
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(padding_8, Alignment.End),
                verticalAlignment = Alignment.Top
            ) {
                // Each action is omitted when its title is blank, so one blank title gives a
                // single-button dialog and two leave no buttons at all.
                if (negativeButtonTitle.isNotBlank()) {
                    Column(
                        modifier = Modifier
                            .height(40.dp)
                            .clickableWithWhiteRipple(onClick = {
                                if (disableButtonsAfterSelection) {
                                    // Clicks arrive on the main thread, so this check-then-set
                                    // lets a quick double tap reach the callback only once.
                                    if (!buttonsDisabled.value) {
                                        buttonsDisabled.value = true
                                        onNegativeButtonClicked()
                                    }
                                } else {
                                    // Without the option, every tap calls the callback, repeated
                                    // ones included.
                                    onNegativeButtonClicked()
                                }
                            }),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = negativeButtonTitle,
                            modifier = Modifier.padding(horizontal = padding_24),
                            textAlign = TextAlign.Center,
                            style = openSansBold_14.copy(color = colorResource(R.color.light_blue).alpha(if (buttonsDisabled.value) 0.5f else 1f)),
                        )
                    }
                }

                if (positiveButtonTitle.isNotBlank()) {
                    // The button is never disabled, so the disabled state is only shown by the 0.5 alpha.
                    // Taps still reach onClick, and the flag guard drops them.
                    BlueButton(
                        title = positiveButtonTitle,
                        textHorizontalPadding = padding_24,
                        buttonColorAlpha = if (buttonsDisabled.value) 0.5f else 1f,
                        radius = 8.dp,
                        textStyle = openSansBold_14.copy(color = Color.White.alpha(if (buttonsDisabled.value) 0.5f else 1f)),
                        onClick = {
                            if (disableButtonsAfterSelection) {
                                // Same guard as the negative action, on the same shared flag.
                                if (!buttonsDisabled.value) {
                                    buttonsDisabled.value = true
                                    onPositiveButtonClicked()
                                }
                            } else {
                                onPositiveButtonClicked()
                            }
                        }
                    )

                }
            }
        }
    }
}

/**
 * Use this example in your parent code base to show permission dialog
 */
@Composable
fun TestAppDialog() {

    val showDialog = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Removing AppAlertDialog from composition is what closes it, and it also discards its
        // flag, so each reopening starts with active buttons.
        if (showDialog.value) {
            // Dismissal properties keep their defaults and the dismiss callback is empty, so the
            // two buttons are the only way this demo closes the dialog.
            AppAlertDialog(
                title = "Alert Title",
                message = "Alert message",
                positiveButtonTitle = "Yes",
                negativeButtonTitle = "No",
                disableButtonsAfterSelection = true,
                onPositiveButtonClicked = {
                    showDialog.value = false
                },
                onNegativeButtonClicked = {
                    showDialog.value = false
                },
                onDismissPermissionDialog = {}
            )
        }
        Button(
            onClick = {
                showDialog.value = true
            }
        ) {
            Text("Show dialog")
        }
    }
}
