/*
 * Shows a tab row for player detail pages and keeps its selected tab in step with an Accompanist
 * pager. A saveable selectedIndex places the indicator and marks the selected Tab. A tap sets that
 * index and animates the pager to that page, while a drag-keyed effect copies the pager's
 * currentPage back once a swipe settles.
 */
package nl.vi.feature.playerDetail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import nl.vi.R
import nl.vi.feature.playerDetail.data.PlayerDetailTabItem

@OptIn(ExperimentalPagerApi::class)
@Composable
fun PlayerDetailTabRow(
    playerDetailPagerState: PagerState,
    tabItems: List<PlayerDetailTabItem>
) {
    val scope = rememberCoroutineScope()
    // Saveable, so the selection survives recreation; it starts from whatever page the pager shows
    // at first composition.
    val selectedIndex = rememberSaveable {
        mutableIntStateOf(playerDetailPagerState.currentPage)
    }
    // The indicator looks up tabPositions by selectedIndex, so that index must stay within
    // tabItems, for example 0 to 2 for three tabs.
    TabRow(
        selectedTabIndex = playerDetailPagerState.currentPage,
        modifier = Modifier.background(Color.Blue),
        containerColor = Color.White,
        contentColor = Color.White,
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(
                Modifier.tabIndicatorOffset(tabPositions[selectedIndex.intValue]),
                color = colorResource(id = R.color.blue)
            )
        },
        divider = {}
    ) {
        // Each list index doubles as a pager page index, so tabItems must be in the same order as
        // the pager's pages.
        tabItems.forEachIndexed { index, item ->
            val isSelected = selectedIndex.intValue == index
            Tab(
                selected = isSelected,
                onClick = {
                    selectedIndex.intValue = index
                    scope.launch {
                        // The index is set before the scroll starts, so tapping tab 2 while on
                        // page 0 moves the indicator at once while the pager animates over.
                        playerDetailPagerState.animateScrollToPage(selectedIndex.intValue)
                    }
                }
            ) {
                TabLabel(
                    tabItem = item,
                    isSelected = isSelected
                )
            }
        }
    }

    // Re-sync the selected tab with the pager once dragging starts or stops
    val isDragged by playerDetailPagerState.interactionSource.collectIsDraggedAsState()
    LaunchedEffect(isDragged) {
        // Runs on first composition and whenever dragging starts or stops; a new change cancels a
        // pending wait. The short delay and the wait for scrolling to settle let the pager update
        // currentPage before it is copied.
        delay(100.milliseconds)
        snapshotFlow { playerDetailPagerState.isScrollInProgress }.first { !it }
        // After a swipe from page 1 to 2 settles, this sets the index to 2.
        selectedIndex.intValue = playerDetailPagerState.currentPage
    }
}
