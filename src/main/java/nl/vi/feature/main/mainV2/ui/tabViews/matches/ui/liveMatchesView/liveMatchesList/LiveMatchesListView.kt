/*
 * Shows the live matches panel as a white column that slides open or shut, reading the current
 * list from matchRepositoryV2. The caller owns both state holders: expanded sets the panel height,
 * and both are passed unchanged to the empty placeholder.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.liveMatchesView.liveMatchesList

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import nl.vi.compose.util.matchRepositoryV2
import nl.vi.core.matches.ui.matchListItem.MatchListItem
import nl.vi.core.onViEventClick.OnViEventClick

/**
 * Every row click is forwarded through onItemClick.
 */
@Composable
fun LiveMatchesListView(
    expanded: MutableState<Boolean>,
    rotateChevronUp: MutableState<Boolean>,
    onItemClick: (OnViEventClick) -> Unit
) {
    val liveMatches = matchRepositoryV2.liveMatches
    // animateContentSize comes before the height modifier so the switch between full height and
    // zero eases over 500 ms instead of jumping.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .animateContentSize(animationSpec = tween(durationMillis = 500, delayMillis = 0))
            .then(if (expanded.value) Modifier.fillMaxHeight() else Modifier.height(0.dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With no live matches, the placeholder fills the panel instead of an empty list.
        if (liveMatches.isNotEmpty()) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Each match becomes one MatchListItem with type 1.
                items(liveMatches) { match ->
                    MatchListItem(type = 1, match = match, onClick = onItemClick)
                }
            }
        } else {
            LiveMatchesListEmptyView(expanded, rotateChevronUp)
        }
    }
}
