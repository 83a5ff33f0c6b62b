/*
 * Renders one standing's goal difference as a stats text cell, styled by whether that standing is
 * selected in the info block.
 */
package nl.vi.feature.articleDetail._native.ui.components.competitionStanding.items

import androidx.compose.runtime.Composable
import nl.vi.feature.articleDetail._native.ui.components.competitionStanding.elements.NativeArticleCompetitionStandingStatsTextElement
import nl.vi.model.standing.Standing

@Composable
fun NativeArticleStandingGoalDiffStatsItem(
    standing: Standing
) {
    // goalsDiff is passed as it is, without the toString used by the other stats items.
    NativeArticleCompetitionStandingStatsTextElement(
        stats = standing.statistics.goalsDiff,
        selectedInfoBlock = standing.isSelectedInInfoBlock()
    )
}
