/*
 * Shows the live matches section only when the repository holds live matches. Tapping the column
 * flips the expanded flag at once and flips the chevron flag half a second later. The same two
 * state holders are passed to the bar and the list.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.liveMatchesView

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.vi.compose.util.matchRepositoryV2
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.clickableWithNoIndication
import nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.liveMatchesView.liveMatchesBar.LiveMatchesBar
import nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.liveMatchesView.liveMatchesList.LiveMatchesListView
import kotlin.time.Duration.Companion.milliseconds

@Composable
fun LiveMatchesView(
    modifier: Modifier,
    onItemClick: (OnViEventClick) -> Unit
) {
    val scope = rememberCoroutineScope()
    val expanded = remember { mutableStateOf(false) }
    // Starts as !expanded, the same relation that the delayed update restores after each tap.
    val rotateChevronUp = remember { mutableStateOf(true) }

    // The state is remembered above this check, so it keeps its values while the section is
    // hidden.
    if (matchRepositoryV2.liveMatches.isNotEmpty()) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clickableWithNoIndication {
                    expanded.value = !expanded.value

                    scope.launch {
                        // Reads expanded only after the delay. If the user opens and then closes
                        // within 500 ms, both jobs set rotateChevronUp to true.
                        delay(500.milliseconds)
                        rotateChevronUp.value = !expanded.value
                    }
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            LiveMatchesBar(rotateChevronUp = rotateChevronUp)

            LiveMatchesListView(
                expanded = expanded,
                rotateChevronUp = rotateChevronUp,
                onItemClick = onItemClick,
            )
        }
    }
}
