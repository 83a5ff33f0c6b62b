/*
 * Draws a full-width row of fixed 35dp height, filled with the caller's background colour and
 * holding one Text that carries the text, colour and style set in this file, plus a preview that
 * places that row at the top of a white box.
 */
package nl.vi.feature.stats.match.detail.compose.custom_cells

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_colors.curious_blue
import nl.vi.compose.custom_colors.lightest_grey
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_13

/**
 * The caller's modifier comes first in the chain, so any padding it adds sits outside the coloured
 * background, and the width and height set here still apply after it.
 */
@Composable
fun GoalEmpty(
    backgroundColor: Color,
    modifier: Modifier = Modifier
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .fillMaxWidth()
            .height(35.dp)
            .background(backgroundColor),
        verticalAlignment = Alignment.Top
    ) {
        // The Text fills the row's width; the 8dp top and bottom padding leaves 19dp of the 35dp
        // row height for the line itself.
        Text(
            text = "",
            color = curious_blue,
            style = openSansBold_13,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                )
        )
    }
}

@Preview(showBackground = false, backgroundColor = 0xffffff)
@Composable
fun TestGoalEmpty() {
    // The white box fills the preview area, and TopStart alignment pins the row to its top edge.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // No modifier is passed, so the row uses the default one and spans the whole preview
        // width.
        GoalEmpty(
                backgroundColor = lightest_grey,
        )
    }
}
