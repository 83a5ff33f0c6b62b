/*
 * Shows the home and away scores side by side, 4 apart, read live from the two score flows of a
 * MatchStateFlow.
 */
package nl.vi.compose.news_detail.composable_views.component.matches_views.element.match_team

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import nl.vi.compose.news_detail.composable_views.component.matches_views.element.match_team.match_status_element.MatchPlayingScoreElement
import nl.vi.core.constant.padding_4
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

@Composable
fun MatchScoreElement(
    match: () -> MatchStateFlow,
) {
    // Each flow is collected only while the lifecycle is at least started, and a new value
    // recomposes this row.
    val homeScore = match().homeScore.collectAsStateWithLifecycle().value
    val awayScore = match().awayScore.collectAsStateWithLifecycle().value

    Row(
        horizontalArrangement = Arrangement.spacedBy(padding_4),
        verticalAlignment = Alignment.Top
    ) {
        // A null score is shown as 0.
        MatchPlayingScoreElement(homeScore ?: 0)
        MatchPlayingScoreElement(awayScore ?: 0)
    }
}
