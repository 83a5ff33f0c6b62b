/*
 * Shows a match's kickoff time as one centered bold line of text, with the text color picked by
 * the light flag. The test composable stacks both color variants in a vertically scrolling column,
 * and puts the default white one on a black row so it can be seen.
 */
package nl.vi.compose.custom_cell.match_list.components.header_items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import nl.vi.compose.custom_colors.black_alt
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_28
import nl.vi.model.match_v2.Match

@Composable
fun MatchDetailFixtureHeader(
    match: Match,
    light: Boolean = false,
    modifier: Modifier = Modifier
) {
    val timeText = match.formattedKickoffTime
    // With light set the text uses black_alt for pale backgrounds; the default false gives white
    // text, which needs a dark surface behind it.
    val color = if (light) black_alt else Color.White
    Text(
        modifier = modifier.fillMaxWidth(),
        text = timeText,
        textAlign = TextAlign.Center,
        color = color,
        style = openSansBold_28
    )
}

@Composable
fun TestMatchDetailFixtureHeader() {
    // A fixed _date and _status make every render show the same kickoff text.
    val match = Match(_date = 1665679500L, _status = 1)
    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "fixture header light mode")
        MatchDetailFixtureHeader(match, true)
        Text(text = "fixture header light mode")
        // The black background keeps the default white text readable.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            MatchDetailFixtureHeader(match)
        }
    }
}
