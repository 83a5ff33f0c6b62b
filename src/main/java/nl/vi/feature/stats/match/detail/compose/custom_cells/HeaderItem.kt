/*
 * Draws a full-width white header row holding one bold blue title, plus a preview that shows it in
 * each layout case. The caller can hide the header with a flag, and horizontalArrangement places
 * the title within the row.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_colors.blue
import nl.vi.compose.custom_colors.lightest_grey
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_17

@Composable
fun MatchDetailHeaderItem(
    title: String,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    visible: Boolean = true
) {
    // Returning early emits no layout at all, so a hidden header takes no height and leaves no
    // white strip.
    if (!visible) {
        return
    }

    // fillMaxWidth is what makes horizontalArrangement matter; without it the row would only be as
    // wide as the text, and Start, Center and End would look the same.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {


        // The padding is on the Text inside the row, so the row's white background also fills the
        // padded area around the title.
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            style = openSansBold_17,
            color = blue
        )
    }
}


/**
 * Stacks labelled variants on a grey background so each white header row stands out against it.
 */
@Composable
@Preview(showBackground = true)
fun TestMatchDetailStatsHeader() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(lightest_grey),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(text = "Title header (default arrangement)")
        MatchDetailHeaderItem(
            title = "Test"
        )

        Text(text = "Title header (center arrangement)")
        MatchDetailHeaderItem(
            title = "Test",
            horizontalArrangement = Arrangement.Center
        )

        Text(text = "Title header (end arrangement)")
        MatchDetailHeaderItem(
            title = "Test",
            horizontalArrangement = Arrangement.End
        )

        // With visible false, only the label above should appear, with no header row under it.
        Text(text = "Title header (not visible)")
        MatchDetailHeaderItem(
            title = "Test",
            horizontalArrangement = Arrangement.End,
            visible = false
        )


    }
}
