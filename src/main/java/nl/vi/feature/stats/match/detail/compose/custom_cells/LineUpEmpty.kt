/*
 * Draws a blank placeholder cell for a line-up list: a padded row whose background switches
 * between white_alt and plain white, holding an empty Text so the cell keeps one text line's
 * height, plus a preview of both variants.
 */
package nl.vi.feature.stats.match.detail.compose.custom_cells

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import nl.vi.compose.custom_colors.spanish_gray
import nl.vi.compose.custom_colors.white_alt
import nl.vi.core.constant.padding_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14

@Composable
fun LineUpEmpty(
    alternativeBackground: Boolean,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes before the background in the chain, so any padding it adds sits
    // outside the colored area.
    Row(
        modifier = modifier
            .background(
                if (alternativeBackground) white_alt else Color.White
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // fillMaxWidth takes the full width offered to the outer row, so the background spans the
        // whole width although the cell shows no content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding_16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The empty string still measures one line of openSansRegular_14, which with
            // padding_16 on every side sets the cell's height.
            Text(
                text = "",
                color = Color.Black,
                overflow = TextOverflow.Ellipsis,
                style = openSansRegular_14
            )

        }

    }

}

@Preview(
    name = "line up empty custom cell",
    showSystemUi = true,
    showBackground = true,
    backgroundColor = 0xFFFFFFFF
)
@Composable
fun TestLineUpEmpty() {
    // The spanish_gray backdrop makes the edges of both white cells visible in the preview.
    Column(verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
            .background(spanish_gray)) {
        Text(text = "Line up empty component with alternative background")
        LineUpEmpty(alternativeBackground = true)
        Text(text = "Line up empty component without alternative background")
        LineUpEmpty(alternativeBackground = false)
    }
}
