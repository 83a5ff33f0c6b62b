/*
 * Reads the match status from a MatchStateFlow and shows one matching status element, centred in a
 * column that only takes the width it needs. The lambda `match` is called again on each
 * recomposition to reach the flow. Every known status element gets the same 50dp minimum-width
 * modifier. An unmatched status gets a 50dp spacer, so the column width stays the same whatever
 * the state.
 */
package nl.vi.compose.news_detail.composable_views.component.matches_views.element

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import nl.vi.compose.news_detail.composable_views.component.matches_views.element.match_team.match_status_element.MatchCancelledElement
import nl.vi.compose.news_detail.composable_views.component.matches_views.element.match_team.match_status_element.MatchPlayingItem
import nl.vi.compose.news_detail.composable_views.component.matches_views.element.match_team.match_status_element.MatchPostponedElement
import nl.vi.compose.news_detail.composable_views.component.matches_views.element.match_team.match_status_element.MatchStatusFixtureElement
import nl.vi.compose.news_detail.composable_views.component.matches_views.element.match_team.match_status_element.MatchSuspendedElement
import nl.vi.compose.news_detail.composable_views.component.matches_views.element.match_team.match_status_element.match_played.MatchPlayedElement
import nl.vi.extensions.withMinWidth50Dp
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow
import nl.vi.model.match_v2.match_state_flow.match_status.MatchStatus

@Composable
fun MatchStatus(match: () -> MatchStateFlow, modifier: Modifier) {
    // collectAsStateWithLifecycle collects only while the lifecycle is active and updates the
    // state as the flow emits, so this composable recomposes whenever the status changes.
    val matchStatus = match().matchStatus.collectAsStateWithLifecycle()
    Column(
        modifier = modifier.wrapContentWidth(),
        verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the status is read here; each element below reads any further details, such as the
        // score or minute, from the match itself.
        when (matchStatus.value) {
            is MatchStatus.Fixture -> MatchStatusFixtureElement(
                modifier = Modifier.withMinWidth50Dp(), matchStateFlow = match()
            )
            is MatchStatus.Playing -> MatchPlayingItem(
                Modifier.withMinWidth50Dp(), match = match
            )
            is MatchStatus.Cancelled -> MatchCancelledElement(Modifier.withMinWidth50Dp())
            is MatchStatus.Postponed -> MatchPostponedElement(Modifier.withMinWidth50Dp())
            is MatchStatus.Suspended -> MatchSuspendedElement(Modifier.withMinWidth50Dp())
            is MatchStatus.Played -> MatchPlayedElement(
                Modifier.withMinWidth50Dp(), match = match
            )
            else -> {
                // Keeps the column width stable when the status is unknown
                Spacer(modifier = Modifier.width(50.dp))
            }
        }
    }
}
