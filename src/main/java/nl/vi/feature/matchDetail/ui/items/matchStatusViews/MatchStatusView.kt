/*
 * Picks one status view for a match from its state and passes the text color through to it.
 */
package nl.vi.feature.matchDetail.ui.items.matchStatusViews

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import nl.vi.extensions.endedAfterExtraTime
import nl.vi.extensions.isCancelled
import nl.vi.extensions.isFixture
import nl.vi.extensions.isLive
import nl.vi.extensions.isPlayed
import nl.vi.extensions.isPostponed
import nl.vi.extensions.isSuspended
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

@Composable
fun MatchStatusView(match: MatchStateFlow, textColor: Color = Color.White) {
    // The checks run in order and the first true one wins, so a match that meets several
    // conditions gets the earliest branch.
    if (match.isLive()) {
        MatchStatusLive(match, textColor)
    } else if (match.isFixture()) {
        MatchStatusFixtureView(match, textColor)
    } else if (match.isCancelled()) {
        MatchStatusCancelledView(match, textColor)
    } else if (match.isPostponed()) {
        MatchStatusPostponedView(match, textColor)
    } else if (match.isSuspended()) {
        MatchStatusSuspendedView(match, textColor)
    } else if (match.isPlayed() && match.endedAfterExtraTime()) {
       MatchStatusPlayedAfterExtraTimeView(match, textColor)
    } else if (match.isPlayed()) {
        MatchStatusPlayedRegularView(match, textColor)
    }
}
