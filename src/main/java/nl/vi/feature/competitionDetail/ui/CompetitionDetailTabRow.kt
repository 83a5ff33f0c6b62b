/*
 * Shows one tab per item above a pager and keeps a local selected index in step with it in both
 * directions. Tapping a tab sets the index and animates the pager to that page. A drag on the
 * pager updates the index only after scrolling has stopped. The indicator and each tab's selected
 * look follow this local index, while the TabRow's own selected index reads the pager's current
 * page directly.
 */
package nl.vi.feature.competitionDetail.ui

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
import androidx.compose.runtime.setValue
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
import nl.vi.feature.competitionDetail.data.CompetitionDetailTabItem

@OptIn(ExperimentalPagerApi::class)
@Composable
fun CompetitionDetailTabRow(
    competitionDetailPagerState: PagerState,
    tabItems: List<CompetitionDetailTabItem>,
) {
    val coroutineScope = rememberCoroutineScope()
    // rememberSaveable keeps the index across configuration changes; its first value is the
    // pager's page at first composition.
    var selectedIndex by rememberSaveable {
        mutableIntStateOf(competitionDetailPagerState.currentPage)
    }

    TabRow(
        selectedTabIndex = competitionDetailPagerState.currentPage,
        modifier = Modifier.background(Color.Blue),
        containerColor = Color.White,
        contentColor = Color.White,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                Modifier.tabIndicatorOffset(tabPositions[selectedIndex]),
                color = colorResource(R.color.blue),
            )
        },
        divider = {}
    ) {
        // Tab order matches page order, so a tab's list position is the page it scrolls to.
        tabItems.forEachIndexed { index, item ->
            val selected = selectedIndex == index
            Tab(
                selected = selected,
                onClick = {
                    selectedIndex = index
                    coroutineScope.launch {
                        // The index was just set to the tapped position, so this scrolls to that
                        // page, e.g. tapping the third tab animates to page 2.
                        competitionDetailPagerState.animateScrollToPage(selectedIndex)
                    }
                }
            ) {
                // The selected flag comes from the local index, so tab content restyles at once on
                // tap, before the pager arrives.
                CompetitionDetailTabItemContent(item, selected)
            }
        }
    }

    // Once dragging starts or stops, sync the selected tab with the pager after a short delay
    val isDragged by competitionDetailPagerState.interactionSource.collectIsDraggedAsState()
    // Restarts whenever isDragged flips, cancelling a pending sync, and also runs once on first
    // composition. The delay and the wait for scrolling to settle give currentPage time to settle
    // after a drag.
    LaunchedEffect(isDragged) {
        delay(100.milliseconds)
        snapshotFlow { competitionDetailPagerState.isScrollInProgress }.first { !it }
        // For example, after a drag from page 1 settles on page 2, the index becomes 2 and the
        // indicator moves.
        selectedIndex = competitionDetailPagerState.currentPage
    }
}
