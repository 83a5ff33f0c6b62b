/*
 * Renders one standing's points as a stats text cell, styled by whether that standing is selected
 * in the info block.
 */
package nl.vi.feature.articleDetail._native.ui.components.competitionStanding.items

import androidx.compose.runtime.Composable
import nl.vi.feature.articleDetail._native.ui.components.competitionStanding.elements.NativeArticleCompetitionStandingStatsTextElement
import nl.vi.model.standing.Standing

@Composable
fun NativeArticleStandingPointStatsItem(
    standing: Standing
) {
    // The points are turned into a string here because the shared text element takes the stats as
    // text.
    NativeArticleCompetitionStandingStatsTextElement(
        stats = standing.statistics.points.toString(),
        selectedInfoBlock = standing.isSelectedInInfoBlock()
    )
}
