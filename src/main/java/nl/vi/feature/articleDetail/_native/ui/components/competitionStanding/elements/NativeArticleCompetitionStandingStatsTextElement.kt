/*
 * Renders one standing statistic, which the caller has already turned into a string, centered in a
 * fixed 43dp column.
 */
package nl.vi.feature.articleDetail._native.ui.components.competitionStanding.elements

import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_18

@Composable
fun NativeArticleCompetitionStandingStatsTextElement(stats: String, selectedInfoBlock: Boolean) {
    // With maxLines = 1 and a fixed width, a long value is cut off instead of wrapping, so each
    // row keeps one line. The selection flag comes in as a parameter, not from a Standing.
    Text(
        text = stats,
        modifier = Modifier.width(43.dp),
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = openSansRegular_18.copy(
            colorResource(id = if (selectedInfoBlock) R.color.white else R.color.black_alt)
        )
    )
}
