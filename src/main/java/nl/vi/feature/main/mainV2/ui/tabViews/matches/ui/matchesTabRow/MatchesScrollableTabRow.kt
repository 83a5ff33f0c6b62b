/*
 * Draws a horizontally scrolling row of date tabs and keeps the selected tab centred. A tap
 * records its index in local state and sends a NavigateToTab action upward, while the highlight
 * comes from the selectedIndex parameter. Two launched effects run the centring routine, one keyed
 * on the local state and one on centerDatesItems. That routine waits briefly and calls centerItem,
 * and if that throws it logs, retries once a second later, then falls back to scrollToItem.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesTabRow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import nl.vi.compose.util.appLogger
import nl.vi.core.constant.padding_24
import nl.vi.core.constant.padding_8
import nl.vi.extensions.centerItem
import nl.vi.feature.main.mainV2.ui.tabViews.matches.data.MatchesViewAction
import nl.vi.feature.main.mainV2.ui.tabViews.matches.data.TabDateItem

@Composable
fun MatchesScrollableTabRow(
    selectedIndex: Int,
    modifier: Modifier,
    centerDatesItems: Boolean,
    matchesDateTabList: SnapshotStateList<TabDateItem>,
    action: (action: MatchesViewAction) -> Unit
) {
    // Holds the last tapped index and serves only as the key of the first LaunchedEffect, so a tap
    // on a different tab restarts centring. Writing the same index again leaves the value
    // unchanged and does not restart it.
    var selectedTabState = remember { mutableIntStateOf(selectedIndex) }
    val listState = rememberLazyListState()

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .height(31.dp)
                .padding(horizontal = padding_8, vertical = 0.dp),
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(padding_24)
        ) {
            if (matchesDateTabList.isNotEmpty()) {
                // Keys come from each item's key, so item state follows the item, not its
                // position, when the list changes.
                items(
                    count = matchesDateTabList.size,
                    key = { index -> matchesDateTabList[index].key },
                ) { index ->
                    val selected = selectedIndex == index
                    val item = matchesDateTabList[index]
                    DateTabRowItem(
                        selected = selected,
                        item = item,
                        onItemClicked = {
                            selectedTabState.intValue = index
                            action(MatchesViewAction.NavigateToTab(index))
                        }
                    )
                }
            }
        }

        // Relaunching cancels any centring still running for the previous key. The block uses
        // selectedIndex from the composition that launched it.
        LaunchedEffect(selectedTabState.intValue) {
            performDateCenterTask(listState, this, selectedIndex)
        }

        // Runs on first composition and again whenever centerDatesItems changes, so the parent can
        // ask for re-centring without a tap.
        LaunchedEffect(centerDatesItems) {
            performDateCenterTask(listState, this, selectedIndex)
        }
    }
}

private suspend fun performDateCenterTask(
    listState: LazyListState,
    scope: CoroutineScope,
    selectedIndex: Int
) {
    // Centring starts only after this short pause, not as soon as the effect launches.
    delay(100.milliseconds)
    // On failure, retry once after a second and fall back to a plain scroll
    centerItems(listState, scope, selectedIndex) {
        delay(1.seconds)
        centerItems(listState, this, selectedIndex) {
            listState.scrollToItem(selectedIndex)
        }
    }
}

/**
 * Any Exception from centerItem is logged with its message, and then onFailed runs in the given
 * scope. The default onFailed does nothing.
 */
private suspend fun centerItems(
    listState: LazyListState,
    scope: CoroutineScope,
    index: Int,
    onFailed: suspend CoroutineScope.() -> Unit = {}
) {
    try {
        listState.centerItem(index)
    } catch (e: Exception) {
        appLogger.log("[MatchesScrollableTabRow] - failed to center date items, cause: ${e.message}")
        scope.onFailed()
    }
}
