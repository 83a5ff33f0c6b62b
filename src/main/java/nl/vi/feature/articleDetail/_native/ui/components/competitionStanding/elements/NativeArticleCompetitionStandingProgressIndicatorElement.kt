/*
 * Shows an arrow in a 24dp slot for how far a team's ranking moved, chosen from rankingProgress.
 */
package nl.vi.feature.articleDetail._native.ui.components.competitionStanding.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import nl.vi.R

@Composable
fun NativeArticleCompetitionStandingProgressIndicatorElement(rankingProgress: Int) {
    Box(modifier = Modifier.size(24.dp)) {
        Image(
            painter = painterResource(
                id = when (rankingProgress) {
                    2 -> R.drawable.double_green_arrow_up
                    1 -> R.drawable.green_arrow_up
                    -1 -> R.drawable.red_arrow_down
                    -2 -> R.drawable.double_red_arrow_down
                    else -> R.drawable.ic_blank_icon
                }
            ),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterStart)
        )
    }
}
