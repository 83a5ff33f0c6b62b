/*
 * Shows a centered "no events" placeholder: a short blue line with a rounded, blue-outlined pill
 * holding the localized no-events text on top of it. The outer Box centers both children, and the
 * pill's fill comes from the caller's background color. A preview renders the default look on a
 * white full-size column.
 */
package nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import nl.vi.R
import nl.vi.compose.custom_colors.curious_blue
import nl.vi.compose.util.getAppString
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_13
import nl.vi.extensions.roundedCornerWithBlueStroke

@Composable
fun NoEvent(backgroundColor: Color = Color.White) {
    // Box draws its children in order, so the divider comes first and the pill is painted over it.
    Box(
        Modifier.fillMaxWidth(), contentAlignment = Alignment.Center
    ) {
        // A 60 by 1 dp line, 1 dp thick, centered behind the pill; how much of it stays visible
        // depends on how wide the text makes the pill.
        HorizontalDivider(
            Modifier.size(60.dp, 1.dp), 1.dp, curious_blue
        )
        // The pill's fill hides the line behind it, so callers pass the color of the surface it
        // sits on.
        Box(Modifier.roundedCornerWithBlueStroke(20.dp, backgroundColor = backgroundColor), Alignment.Center) {
            Text(
                getAppString(R.string.no_events),
                Modifier.padding(horizontal = padding_16, vertical = padding_8),
                style = openSansBold_13.copy(color = colorResource(id = R.color.light_blue))
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun TestNoEvent() {
    // The white background matches NoEvent's default fill, so the preview shows the intended look.
    Column(
        Modifier
            .fillMaxSize()
            .background(Color.White), Arrangement.Top, Alignment.Start
    ) {
        NoEvent()
    }
}
