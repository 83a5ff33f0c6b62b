/*
 * Shows a padded tab row over a pager, with a thin divider below, and keeps two selections in
 * step. The sliding indicator follows the pager's current page, while each tab's selected styling
 * comes from a saved index. A tap sets that index and animates the pager to the tapped page. A
 * swipe moves the pager first, and an effect later copies the settled page back into the index.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui

import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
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
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import nl.vi.R
import nl.vi.core.constant.padding_11
import nl.vi.core.constant.padding_16
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.data.SettingsTabItem
import nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proNewsTabView.domain.applyProNewTabsStyle

@OptIn(ExperimentalPagerApi::class)
@Composable
fun MyViSettingsTabRow(
  pagerState: PagerState,
  tabs: List<SettingsTabItem>
) {
  // Survives configuration changes and drives only the tab styling, so during a swipe it can lag
  // behind the pager's page until the effect below catches up.
  var selectedIndex by rememberSaveable { mutableIntStateOf(0) }
  val scope = rememberCoroutineScope()

  Column(modifier = Modifier.fillMaxWidth()) {
    // Uses the pager's page rather than selectedIndex, so the indicator tracks a swipe at once
    // while the tab labels restyle only after it settles.
    TabRow(
      selectedTabIndex = pagerState.currentPage,
      modifier = Modifier
        .height(60.dp)
        .padding(horizontal = padding_16, vertical = padding_11),
      indicator = {
        Modifier.pagerTabIndicatorOffset(pagerState, it)
      },
      backgroundColor = Color.White,
      contentColor = Color.White
    ) {
      // The list position is used as the page number, so tabs must be in the same order as the
      // pager's pages.
      tabs.forEachIndexed { index, myPlannerTabItem ->
        Tab(
          selected = selectedIndex == index,
          onClick = {
            selectedIndex = index
            scope.launch {
              // The animation is cancelled if the composable leaves composition, because it runs
              // in the composition's scope.
              pagerState.animateScrollToPage(selectedIndex)
            }
          },
          modifier = Modifier
            .applyProNewTabsStyle(index, selectedIndex == index),
          text = {
            MyViSettingsTabItem(
              item = myPlannerTabItem,
              isSelected = selectedIndex == index
            )
          }
        )
      }
    }
    // Sits outside the padded TabRow, so it spans the full width.
    Divider(
      modifier = Modifier
        .fillMaxWidth()
        .height(1.dp),
      color = colorResource(R.color.divider)
    )
  }

  // Sync the selected tab with the pager page once a drag starts or ends
  val isDragged by pagerState.interactionSource.collectIsDraggedAsState()
  // Restarts whenever the drag state flips, cancelling any pending write. It also runs on first
  // composition, so after the delay and once scrolling has settled the saved index is replaced by
  // the pager's current page.
  LaunchedEffect(isDragged) {
    delay(100.milliseconds)
    // Returns at once if no scroll is running; after a fling that stops on page 2, it waits for
    // the stop and then writes 2.
    snapshotFlow { pagerState.isScrollInProgress }.first { !it }
    selectedIndex = pagerState.currentPage
  }
}
