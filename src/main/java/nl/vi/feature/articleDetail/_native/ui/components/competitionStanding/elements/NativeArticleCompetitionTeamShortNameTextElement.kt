package nl.vi.feature.articleDetail._native.ui.components.competitionStanding.elements

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import nl.vi.R
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_18
import nl.vi.model.standing.Standing

/**
 * Team short name on one line. Text turns white only when the standing is selected in the info
 * block, as the rank does.
 */
@Composable
fun NativeArticleCompetitionTeamShortNameTextElement(standing: Standing) {
    Text(
        text = standing.team.shortName,
        modifier = Modifier.padding(start = padding_8),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = openSansRegular_18.copy(
            colorResource(id = if (standing.isSelectedInInfoBlock()) R.color.white else R.color.black_alt)
        )
    )
}
