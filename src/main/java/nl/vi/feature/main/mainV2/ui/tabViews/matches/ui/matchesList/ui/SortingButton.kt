/*
 * Draws a pill-shaped light blue button with a white icon and white label side by side, which
 * calls onClick when tapped. A scale animation shows or hides the whole button as showButton
 * changes.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesList.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.core.constant.padding_10
import nl.vi.core.constant.padding_12
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_14
import nl.vi.extensions.clickableWithWhiteRipple

/**
 * showButton defaults to true, so callers that leave it out always see the button; icon must be a
 * resource id that painterResource can load.
 */
@Composable
fun SortingButton(showButton: Boolean = true, icon: Int, text: String, contentDescription: String, onClick: () -> Unit) {

    // Once showButton turns false, the button scales down and then leaves composition, so it no
    // longer takes up space or receives taps.
    AnimatedVisibility(
        visible = showButton,
        enter = scaleIn(),
        exit = scaleOut()
    ) {

        // Padding comes after clickable, so the padded area still responds to taps. A 45dp corner
        // radius on a 47dp-tall shape clamps to half the height, which gives fully round ends.
        Column(
            modifier = Modifier
                .height(47.dp)
                .background(color = colorResource(R.color.light_blue), RoundedCornerShape(45.dp))
                .clickableWithWhiteRipple(onClick = onClick)
                .padding(horizontal = padding_10, vertical = padding_12),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // spacedBy(10.dp) puts a 10dp gap between the icon and the label, and Top alignment
            // lines up their top edges.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {

                // The white tint replaces the drawable's own colours, so any icon shows as a white
                // shape.
                Image(
                    painter = painterResource(icon),
                    contentDescription = contentDescription,
                    modifier = Modifier.size(25.dp),
                    colorFilter = ColorFilter.tint(Color.White)
                )
                // copy keeps the font settings of openSansSemiBold_14 and changes only the colour.
                Text(
                    text = text,
                    style = openSansSemiBold_14.copy(color = Color.White)
                )

            }
        }
    }
}
