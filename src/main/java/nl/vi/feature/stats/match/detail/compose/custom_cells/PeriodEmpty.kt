/*
 * Draws a placeholder for a match period: a label from the no_events string resource, centred over
 * a thin vertical blue line. TestPeriodEmpty wraps it in a white column that fills the screen and
 * places it at the top left.
 */
package nl.vi.feature.stats.match.detail.compose.custom_cells

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.custom_colors.curious_blue
import nl.vi.compose.util.getAppString
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_13
import nl.vi.extensions.roundedCornerWithBlueStroke

/**
 * backgroundColor is handed to the label box's modifier; callers on non-white screens can pass
 * their own color.
 */
@Composable fun PeriodEmpty(backgroundColor: Color = Color.White) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {

        // Drawn first, so the label box below is layered on top of this 60 dp line, and the outer
        // Box centres both.
        Divider(
            modifier = Modifier
                .height(60.dp)
                .width(1.dp),
            color = curious_blue,
        )

        Box(modifier = Modifier.roundedCornerWithBlueStroke(size = 20.dp, backgroundColor = backgroundColor),
            contentAlignment = Alignment.Center) {
            Text(
                text = getAppString(R.string.no_events),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = curious_blue,
                style = openSansBold_13
            )
        }

    }
}

/**
 * Uses the default white background, which matches the column's white fill.
 */
@Composable fun TestPeriodEmpty() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PeriodEmpty()
    }
}
