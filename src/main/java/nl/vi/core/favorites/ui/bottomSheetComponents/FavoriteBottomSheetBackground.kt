/*
 * Draws a full-width bottom-sheet body: a white panel holding the caller's content on top, then a
 * divider and a confirm button, with the pointer image below the panel. The outer column centres
 * the pointer horizontally, while the inner white panel lays out the content and button from the
 * top start.
 */
package nl.vi.core.favorites.ui.bottomSheetComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.custom_buttons.BlueButton
import nl.vi.core.constant.padding_20
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_40
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16

/**
 * With both defaults, the panel shows only the divider and the button, and pressing the button
 * does nothing.
 */
@Composable
fun FavoriteBottomSheetBackground(
    onConfirmButtonPressed: () -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    // The returned value is Unit. The outer column is transparent, so only the inner panel paints
    // white. Its centre alignment affects only the pointer, because the panel fills the width.
    return Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = padding_4)
            .background(Color.Transparent),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The pointer sits outside this white column, so it is drawn on the transparent background
        // just below the panel.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // Content
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                // The caller's content always comes first, so the divider and button stay at the
                // bottom of the panel whatever its height.
                content()
            }

            // Button
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                HorizontalDivider(color = colorResource(id = R.color.white_alt), thickness = 1.dp)

                // The button hands clicks straight to onConfirmButtonPressed.
                BlueButton(
                    title = stringResource(id = R.string.confirm_btn),
                    paddingStart = padding_40,
                    paddingEnd = padding_40,
                    paddingTop = padding_20,
                    paddingBottom = padding_20,
                    textStyle = openSansBold_16,
                    onClick = onConfirmButtonPressed
                )
            }
        }

        // Pointer
        Image(painter = painterResource(id = R.drawable.ic_pointer), contentDescription = null)
    }
}
