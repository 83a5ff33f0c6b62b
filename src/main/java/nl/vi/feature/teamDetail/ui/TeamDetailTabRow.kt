/*
 * Shows the team detail tabs above a pager and keeps the highlighted tab in step with it. A tap
 * moves the indicator at once and animates the pager to that page. A swipe leaves the indicator
 * alone until the pager stops, then copies its current page back.
 */
package nl.vi.feature.teamDetail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import nl.vi.R
import nl.vi.feature.teamDetail.data.TeamDetailTabItem

@Composable
fun TeamDetailTabRow(
    teamDetailPagerState: PagerState,
    tabItems: List<TeamDetailTabItem>,
) {
    val scope = rememberCoroutineScope()
    // Saved across recreation and read by the indicator and each tab's selected flag, whereas
    // selectedTabIndex follows the pager directly.
    var selectedIndex by rememberSaveable { mutableIntStateOf(teamDetailPagerState.currentPage) }

    TabRow(
        selectedTabIndex = teamDetailPagerState.currentPage,
        modifier = Modifier.background(Color.Blue),
        containerColor = Color.White,
        contentColor = Color.White,
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(
                modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[selectedIndex]) },
                color = colorResource(R.color.blue)
            )
        },
        divider = {},
        tabs = {
            tabItems.forEachIndexed { index, teamItem ->
                val isSelected = selectedIndex == index

                // The index is set before the scroll starts, so tapping tab 2 from page 0
                // highlights tab 2 before the pager passes page 1.
                Tab(
                    selected = isSelected,
                    onClick = {
                        selectedIndex = index
                        scope.launch { teamDetailPagerState.animateScrollToPage(selectedIndex) }
                    }
                ) {
                    TeamDetailTabText(teamItem, isSelected)
                }
            }
        })

    val isDragged by teamDetailPagerState.interactionSource.collectIsDraggedAsState()
    // Keyed on the drag flag, so each drag start or end restarts the wait. On first composition
    // the pager is idle, so the index syncs at once.
    LaunchedEffect(isDragged) {
        // wait until the pager has settled before syncing the selected index with it
        snapshotFlow { teamDetailPagerState.isScrollInProgress }.first { !it }
        selectedIndex = teamDetailPagerState.currentPage
    }
}
