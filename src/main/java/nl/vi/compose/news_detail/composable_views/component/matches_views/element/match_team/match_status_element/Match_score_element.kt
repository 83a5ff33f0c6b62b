/*
 * Draws a playing match's score as white bold digits centred on a 40 dp black_alt bar. A preview
 * stacks scores of different lengths to compare the result.
 */
package nl.vi.compose.news_detail.composable_views.component.matches_views.element.match_team.match_status_element

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_22

@Composable
fun MatchPlayingScoreElement(score: Int) {
    // Only the height is fixed and the width wraps its content, so the bar is the width of the
    // digits plus 8 dp on each side. A score of 122 therefore gives a wider bar than a score of 1.
    Column(
        modifier = Modifier
            .height(40.dp)
            .background(colorResource(R.color.black_alt)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Int is printed as it is, so a negative score would show its minus sign. The Text
        // gets horizontal padding only, because the Column's arrangement handles vertical
        // centring.
        Text(
            text = score.toString(),
            modifier = Modifier.padding(horizontal = padding_8),
            color = Color.White,
            style = openSansBold_22
        )
    }
}

/**
 * This is a preview only. It shows one-, two- and three-digit scores, spaced by padding_16, to
 * check that the bar widens with the digit count.
 */
@Preview(showSystemUi = true)
@Composable
fun TestMatchPlayingScoreElement() {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(padding_16),
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        MatchPlayingScoreElement(score = 1)
        MatchPlayingScoreElement(score = 12)
        MatchPlayingScoreElement(score = 122)
    }
}
