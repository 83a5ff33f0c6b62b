/*
 * Draws a full-width header band for a competition's match list, with a fixed start padding and a
 * configurable padding on the other sides. The title is bold text on a coloured background. A
 * preview composable places one header with default styling on a light gray screen.
 */
package nl.vi.compose.custom_cell.match_list.components.match_list_item_header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import nl.vi.compose.custom_colors.curious_blue
import nl.vi.core.constant.padding_5
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16

@Composable
fun CompetitionMatchesHeader(
    title: String,
    backgroundColor: Color = Color.White,
    textAlignment: TextAlign = TextAlign.Center,
    framePadding: Dp = padding_5,
    textColor: Color = curious_blue,
) {
    // The background is applied before the padding, so the padded frame is filled with
    // backgroundColor as well. The start padding is always padding_8, while top, end and bottom
    // follow framePadding, so changing framePadding never moves the text's left edge.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(color = backgroundColor)
                .padding(start = padding_8, top = framePadding, bottom = framePadding, end = framePadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // The frame is always drawn; only a non-blank title gets a text
        if (!title.isBlank()) {
            // textAlignment only aligns lines within the Text's own wrapped width. Because the
            // column aligns children to Start, a one-line title still sits at the start despite
            // the Center default.
            Text(
                text = title,
                color = textColor,
                textAlign = textAlignment,
                style = openSansBold_16,
            )
        }
    }
}

@Preview
@Composable
fun TestCompetitionMatchesHeader() {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(Color.LightGray),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 3 dp gap sets the white header apart from the gray top edge.
        Spacer(modifier = Modifier.height(3.dp))
        CompetitionMatchesHeader(
            title = "Vrijdag 9 December",
        )
    }
}
