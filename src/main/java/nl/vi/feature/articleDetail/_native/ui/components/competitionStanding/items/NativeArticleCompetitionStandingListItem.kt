/*
 * Draws one row of a competition standing table from a single Standing and reports taps through
 * the caller's lambda. The row's background shows whether it is selected or striped. On the left
 * are the rank-progress marker, position, team icon and short name. On the right, pushed to the
 * far edge, are the played, goal-difference and points stats.
 */
package nl.vi.feature.articleDetail._native.ui.components.competitionStanding.items

import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.core.constant.padding_24
import nl.vi.core.constant.padding_4
import nl.vi.feature.articleDetail._native.ui.components.competitionStanding.elements.NativeArticleCompetitionOrderTextElement
import nl.vi.feature.articleDetail._native.ui.components.competitionStanding.elements.NativeArticleCompetitionStandingProgressIndicatorElement
import nl.vi.feature.articleDetail._native.ui.components.competitionStanding.elements.NativeArticleCompetitionStandingTeamIconElement
import nl.vi.feature.articleDetail._native.ui.components.competitionStanding.elements.NativeArticleCompetitionTeamShortNameTextElement
import nl.vi.model.standing.Standing

@Composable
fun NativeArticleCompetitionStandingListItem(
    standing: Standing,
    itemCustomIndication: Indication? = null,
    onItemClicked: () -> Unit = {}
) {
    // Remembered so the same interaction source is kept across recompositions and handed to
    // clickable, which uses it to track press state.
    val source = remember { MutableInteractionSource() }
    // Checks run in order, so selection wins over striping: a standing that is both selected and
    // flagged for alternate background gets selector_blue.
    val backgroundColor = when {
        standing.isSelectedInInfoBlock() -> colorResource(id = R.color.selector_blue)
        standing.getAlternateBackground() -> colorResource(id = R.color.gallery_ea)
        else -> colorResource(id = R.color.gallery_f0)
    }

    // The outer row takes the background and the click, so the whole row area is tappable; when
    // itemCustomIndication is null, clickable shows no visual press feedback.
    Row(
        modifier = Modifier
            .background(backgroundColor)
            .clickable(
                interactionSource = source,
                indication = itemCustomIndication,
                onClick = { onItemClicked() }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Fixed 48dp height with SpaceBetween places the identity group at the start and the stats
        // group at the end; vertical padding is zero so the height stays exactly 48dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = padding_24, vertical = 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The progress indicator sits outside the inner row, so it stays first even if the
                // order, icon and name elements change.
                NativeArticleCompetitionStandingProgressIndicatorElement(standing.rankProgress())

                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    NativeArticleCompetitionOrderTextElement(standing = standing)
                    NativeArticleCompetitionStandingTeamIconElement(standing)
                    NativeArticleCompetitionTeamShortNameTextElement(standing)
                }
            }

            // The end padding of padding_4 adds to the row's horizontal padding_24, moving the
            // stats slightly further from the right edge.
            Row(
                modifier = Modifier.padding(end = padding_4),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                NativeArticleStandingMatchPlayedStatsItem(standing)
                NativeArticleStandingGoalDiffStatsItem(standing)
                NativeArticleStandingPointStatsItem(standing)
            }
        }
    }
}
