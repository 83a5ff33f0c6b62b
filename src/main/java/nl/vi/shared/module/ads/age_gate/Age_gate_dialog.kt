/*
 * Shows a modal age-confirmation prompt built from an AgeGate's texts and reports the user's
 * choice to the caller. AgeGateDialog wraps AgeGateDialogContent in a Dialog that back presses and
 * outside taps cannot close, so the two buttons are how the prompt ends. Each button first passes
 * YES or NO to ageGateSelection and then calls setShowDialog(false). The caller owns the
 * visibility flag and must stop composing AgeGateDialog once it turns false. TestAgeGateDialog is
 * a preview harness that sets that flag from a button and logs the chosen value.
 */
package nl.vi.shared.module.ads.age_gate

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import nl.vi.R
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_12
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_15
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_16
import nl.vi.model.next_day_media.AgeGate

/**
 * Entry point for callers: it only hosts the dialog window and passes both callbacks through
 * unchanged to the content.
 */
@Composable
fun AgeGateDialog(
    ageGate: AgeGate?,
    setShowDialog: (showDialog: Boolean) -> Unit,
    ageGateSelection: (selection: AgeGateSelection) -> Unit
) {
    // With a null AgeGate nothing is composed and setShowDialog is not called, so a caller's flag
    // can stay true while no dialog is visible.
    if (ageGate == null) return

    // Because both flags are false, back presses and taps outside do not close the dialog, which
    // forces the user to pick one of the two answers.
    val dialogProperties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    )

    // onDismissRequest only sets the caller's flag to false; it never reports a selection, so a
    // dismissal counts as neither YES nor NO.
    Dialog(
        onDismissRequest = {
            setShowDialog(false)
        },
        properties = dialogProperties
    ) {
        AgeGateDialogContent(
            ageGate,
            setShowDialog,
            ageGateSelection
        )
    }
}

/**
 * Draws the prompt as a vertical stack: shield icon, info text, the over and under buttons, then
 * the disclaimer. Each button reports its answer and then closes the dialog.
 */
@Composable
fun AgeGateDialogContent(
    ageGate: AgeGate,
    setShowDialog: (showDialog: Boolean) -> Unit,
    ageGateSelection: (AgeGateSelection) -> Unit
) {
    val striped = Color(0xFFEFF8FF)
    // Each button has its own remembered interaction source, so pressing one shows the ripple only
    // on that button, and the sources survive recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    val interactionSourceTwo = remember { MutableInteractionSource() }

    // The 5.dp border uses the striped colour around an 8.dp rounded white surface.
    Surface(
        shape = RoundedCornerShape(8.dp),
        color = Color.White,
        border = BorderStroke(5.dp, striped)
    ) {
        Box(contentAlignment = Alignment.Center) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.age_gate_shield),
                    contentDescription = stringResource(id = R.string.age_gate_icon),
                    modifier = Modifier.padding(top = 10.dp)
                )

                Text(
                    text = ageGate.info,
                    style = openSansSemiBold_16.copy(
                        color = colorResource(id = R.color.mine_shaft_black)
                    ),
                    textAlign = TextAlign.Center
                )

                // Button for the btnOver text. On a tap it reports YES before hiding, so the
                // caller receives the answer before its flag goes false.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = colorResource(id = R.color.mine_shaft_black), shape = RoundedCornerShape(4.dp))
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(
                                bounded = true,
                                color = colorResource(id = R.color.white_pressed)
                            ),
                            onClick = {
                                ageGateSelection(AgeGateSelection.YES)
                                setShowDialog(false)
                            }
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = ageGate.btnOver,
                        modifier = Modifier.padding(vertical = 6.dp),
                        style = openSansSemiBold_15.copy(
                            color = Color.White
                        )
                    )
                }


                // Button for the btnUnder text. It is styled like the first but reports NO, and it
                // also calls ageGateSelection before setShowDialog(false).
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = colorResource(id = R.color.mine_shaft_black), shape = RoundedCornerShape(4.dp))
                        .clickable(
                            interactionSource = interactionSourceTwo,
                            indication = ripple(
                                bounded = true,
                                color = colorResource(id = R.color.white_pressed)
                            ),
                            onClick = {
                                ageGateSelection(AgeGateSelection.NO)
                                setShowDialog(false)
                            }
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = ageGate.btnUnder,
                        modifier = Modifier.padding(vertical = 6.dp),
                        style = openSansSemiBold_15.copy(
                            color = Color.White
                        )
                    )
                }

                // The disclaimer uses the smaller 12-size style and the black_40 colour, unlike
                // the texts above it.
                Text(
                    text = ageGate.disclaimer,
                    style = openSansSemiBold_12.copy(
                        color = colorResource(id = R.color.black_40)
                    )
                )
            }
        }
    }
}


/**
 * Preview that lets the dialog be opened by hand instead of showing it at once.
 */
@Preview
@Composable
fun TestAgeGateDialog() {
    // The flag starts false, so the preview first shows only the button. Remembering it keeps the
    // value across recompositions.
    val showDialog = remember {
        mutableStateOf(false)
    }

    if (showDialog.value) {
        // If getUIProperties yields null, the early return in AgeGateDialog means no dialog
        // appears even though the flag is true.
        AgeGateDialog(
            ageGate = AgeGateModule.getUIProperties(),
            setShowDialog = { showDialog.value = it },
            ageGateSelection = {
                Log.i("TAG88", "Age gate selection: $it")
            }
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // Setting the flag to true recomposes this function and enters the branch above. A button
        // tap in the dialog sets it back to false.
        Button(onClick = {
            showDialog.value = true
        }) {
            Text(text = "Show Dialog")
        }
    }
}
