/*
 * Draws a fixed-size goal-scored list row that holds a single padded bold text. The test
 * composable shows that row with its defaults in a white full-size box.
 */
package nl.vi.feature.matchDetail.ui.items.goalScoredView

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_13

/**
 * backgroundColor defaults to the same black_alt resource later used for the text color, so with
 * the default the text and the row share one color.
 */
@Composable
fun MatchDetailGoalScoredEmptyListItem(
    backgroundColor: Color = colorResource(id = R.color.black_alt),
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first and width, height and background are chained after it, so
    // these three always apply. The height stays 35dp whatever the text's padding needs.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(35.dp)
            .background(backgroundColor),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Only the color of openSansBold_13 is replaced; font and size stay as defined. The text
        // color is black_alt even when the caller passes another backgroundColor.
        Text(
            text = "",
            style = openSansBold_13.copy(
                color = colorResource(id = R.color.black_alt),
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = padding_16,
                    vertical = padding_8,
                ),
        )
    }
}

@Composable
fun TestMatchDetailGoalScoredEmptyListItem() {
    // The white box fills the available space and pins the row to the top-start corner, so white
    // shows below the 35dp row.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart,
    ) {
        // Called with no arguments, so the black_alt background and an empty modifier apply.
        MatchDetailGoalScoredEmptyListItem()
    }
}
