/*
 * Draws a settings entry made of a short vertical divider and a centered settings icon. Tapping
 * anywhere in it sends LaunchSettingsScreen to the caller's callback.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.loginAndSettingsView

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.clickableWithWhiteRipple

/**
 * Does no navigation itself. The caller's onViEventClick handles the event.
 */
@Composable
fun MyViSettingsButton(
    onViEventClick: (OnViEventClick) -> Unit,
) {
    // Because the click modifier sits on the whole row, taps on both the divider and the icon area
    // trigger settings. fillMaxHeight stretches the row to its parent's height.
    Row(
        modifier = Modifier
            .fillMaxHeight()
            .clickableWithWhiteRipple(
                onClick = {
                    onViEventClick(OnViEventClick.LaunchSettingsScreen)
                }
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The 30dp divider stays vertically centered, separating this button from content on its
        // left.
        VerticalDivider(
            modifier = Modifier.height(30.dp),
            thickness = 1.dp,
            color = colorResource(R.color.light_silver)
        )

        // The fixed 56dp square gives the 26dp icon a larger, centered visual block.
        Column(
            modifier = Modifier.size(56.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The content description lets accessibility services announce the icon.
            Image(
                modifier = Modifier.size(26.dp),
                painter = painterResource(R.drawable.icn_settings_blue),
                contentDescription = "Settings button"
            )
        }

    }
}
