/*
 * Lays out the matches of an article as a full-width vertical column of rows. Each row is a
 * MatchStateFlow: one with odds is drawn by NewsMatchWithOdds, any other by NewsGenericMatchView.
 * Both kinds of row report a tapped match id, which is wrapped in OnViEventClick.MatchDetail and
 * passed to the single handler the caller supplies.
 */
package nl.vi.compose.news_detail.composable_views.component.matches_views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.vi.core.constant.padding_4
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

@Composable
fun PlotMatches(matches: () -> List<MatchStateFlow>, onItemClicked: (OnViEventClick) -> Unit) {
    val matchList = matches()
    // An empty list returns before any Column is emitted, so no empty container takes up layout
    // room.
    if (matchList.isEmpty()) return
    Column(
        modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(padding_4)
    ) {

        // spacedBy(padding_4) puts the gap only between rows, so a single match gets no extra
        // spacing above or below it.
        matchList.forEach { match ->

            if (match.odds.isNotEmpty()) {
                NewsMatchWithOdds(
                    match = { match },
                    onItemClicked = {
                        matchID -> onItemClicked(OnViEventClick.MatchDetail(matchID))
                    }
                )
            } else {
                NewsGenericMatchView(
                    match = { match },
                    onItemClicked = {
                        matchID -> onItemClicked(
                            OnViEventClick.MatchDetail(
                                id = matchID
                            )
                        )
                    }
                )
            }
        }
    }
}
