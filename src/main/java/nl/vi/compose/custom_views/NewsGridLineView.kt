/*
 * Draws a news grid connector: a dot on top, then a canvas filling the rest of the modifier's
 * space with a centered vertical line, which can be split by two horizontal rules near the bottom.
 * The preview shows the three flag combinations on black backgrounds.
 */
package nl.vi.compose.custom_views

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * No line is drawn below the dot only when linebreak is false and lastItem is true. With linebreak
 * true, the line and rules are drawn even for the last item.
 */
@Composable
fun NewsGridLine(modifier: Modifier, lineColor: Color = Color.White, linebreak: Boolean = true, lastItem: Boolean = false) {
    Column(modifier) {
        NewsGridDot(lineColor)
        Canvas(modifier = Modifier.fillMaxSize()) {
            val canvasWidth = size.width
            val canvasHeight = size.height
            // Vertical line below the dot; stops at the break rules when there is a linebreak
            if (linebreak || !lastItem) {
                // The y offsets are raw pixels, while strokeWidth is 1dp converted to pixels, so
                // the break positions do not scale with density. For a 300px tall canvas with
                // linebreak, this segment runs from y=0 to y=232.
                drawLine(
                    start = Offset(x = canvasWidth / 2, y = 0f),
                    end = Offset(x = canvasWidth / 2, y = if (linebreak) {canvasHeight - 68f} else canvasHeight),
                    color = lineColor,
                    strokeWidth = 1.dp.toPx()
                )
            }
            // Two horizontal rules near the bottom, with the vertical line continuing below them
            if (linebreak) {
                // Both rules are inset 10px from each side. With a height of 300px they sit at
                // y=232 and y=250, which leaves an 18px gap that the center line skips.
                drawLine(
                    start = Offset(x = 10f, y = canvasHeight - 68f),
                    end = Offset(x = canvasWidth - 10f, y = canvasHeight - 68f),
                    color = lineColor,
                    strokeWidth = 1.dp.toPx()
                )
                drawLine(
                    start = Offset(x = 10f, y = canvasHeight - 50f),
                    end = Offset(x = canvasWidth - 10f, y = canvasHeight - 50f),
                    color = lineColor,
                    strokeWidth = 1.dp.toPx()
                )
                // Resumes the center line below the lower rule, for example from y=250 to y=300.
                drawLine(
                    start = Offset(x = canvasWidth / 2, y = canvasHeight - 50f),
                    end = Offset(x = canvasWidth / 2, y = canvasHeight),
                    color = lineColor,
                    strokeWidth = 1.dp.toPx()
                )
            }
        }
    }
}

/**
 * Covers the three flag cases: a break, a plain continuing line, and a last item that draws
 * nothing below the dot.
 */
@Preview
@Composable
fun TestNewsGridListView() {
    Box(modifier = Modifier
        .padding(10.dp)
        .background(Color.Black)
        .fillMaxHeight()) {
        NewsGridLine(
            Modifier,
            linebreak = true
        )
    }
    Box(modifier = Modifier
        .padding(30.dp)
        .background(Color.Black)
        .fillMaxHeight()) {
        NewsGridLine(Modifier, linebreak = false)
    }
    Box(modifier = Modifier
        .padding(50.dp)
        .background(Color.Black)
        .fillMaxHeight()) {
        NewsGridLine(Modifier, linebreak = false, lastItem = true)
    }
}
