/*
 * Draws a standing's rank, centered in a fixed 25dp column, so rank numbers line up from row to
 * row.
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
import nl.vi.model.standing.Standing

@Composable
fun NativeArticleCompetitionOrderTextElement(standing: Standing) {
    // The text is white when isSelectedInInfoBlock returns true and black_alt otherwise. The copy
    // changes only the color and keeps the rest of openSansRegular_18.
    Text(
        text = standing.rank.toString(),
        modifier = Modifier.width(25.dp),
        textAlign = TextAlign.Center,
        style = openSansRegular_18.copy(
            colorResource(id = if (standing.isSelectedInInfoBlock()) R.color.white else R.color.black_alt)
        )
    )
}
