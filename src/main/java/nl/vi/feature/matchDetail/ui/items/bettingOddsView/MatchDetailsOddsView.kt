/*
 * Shows a match's betting odds in a full-width column with the caller's background and bottom
 * padding, but only when the match has odds and its current status is neither Played nor Playing.
 * The status is collected from the match's flow with lifecycle awareness, so the view recomposes
 * and drops the odds once the status changes to Playing. The odds list itself is drawn by
 * MatchDetailListItemOddsList.
 */
package nl.vi.feature.matchDetail.ui.items.bettingOddsView

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import nl.vi.core.constant.padding_6
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow
import nl.vi.model.match_v2.match_state_flow.match_status.MatchStatus

@Composable
fun MatchDetailOddsView(match: MatchStateFlow, backgroundColor: Color) {
    // With an empty odds list nothing is composed and the status flow is never collected.
    if (match.odds.isEmpty()) return

    // Delegated property: state reads the latest collected MatchStatus on each recomposition.
    val state by match.matchStatus.collectAsStateWithLifecycle()

    if (state is MatchStatus.Played || state is MatchStatus.Playing)
        // Odds are only shown before the match has started
        return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(
                bottom = padding_6
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The full odds list is passed on unchanged, with no filtering by status or id.
        MatchDetailListItemOddsList(match.odds)
    }
}
