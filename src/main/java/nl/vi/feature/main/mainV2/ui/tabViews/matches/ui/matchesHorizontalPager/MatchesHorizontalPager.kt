/*
 * Shows one pager page per date tab, and each page renders a match list for the currently selected
 * date. Each page builds or reuses a MatchListViewModel keyed on that date key, collects its list
 * state and hands it to MatchListView. The shared main state, the matches state and the scroll,
 * click and action callbacks pass through unchanged.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesHorizontalPager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState

import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.mainV2.data.MainViewState
import nl.vi.feature.main.mainV2.ui.tabViews.matches.data.MatchesViewAction
import nl.vi.feature.main.mainV2.ui.tabViews.matches.data.MatchesViewState
import nl.vi.feature.main.mainV2.ui.tabViews.matches.data.TabDateItem
import nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesList.ui.MatchListView
import nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesList.ui.MatchListViewModel

@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun MatchesHorizontalPager(
    mainViewState: State<MainViewState>,
    pagerState: PagerState,
    savedStateHandler: SavedStateHandle,
    viewState: State<MatchesViewState>,
    matchesViewState: State<MatchesViewState>,
    matchesDateTabList: SnapshotStateList<TabDateItem>,
    matchesViewScrollToTop: (Boolean) -> Unit,
    onClickEvent: (OnViEventClick) -> Unit,
    action: (MatchesViewAction) -> Unit,
) {
    // Page count follows the size of the date tab list. User swiping is off, so only code that
    // drives pagerState can change the visible page.
    HorizontalPager(
        count = matchesDateTabList.size,
        state = pagerState,
        userScrollEnabled = false,
    ) { page ->
        // Every page shows the list of the currently selected date
        val dateKey = viewState.value.selectedDate.key
        // Keying remember on dateKey makes a new view model when the selected date changes and
        // keeps the same one across other recompositions, so a date switch starts a fresh list
        // load.
        val matchListViewModel = remember(dateKey) { MatchListViewModel(dateKey, savedStateHandler) }
        // The view model's state is collected with the lifecycle, so updates stop while the
        // lifecycle is below STARTED. Retry goes straight to the view model's loadMatchList.
        MatchListView(
            mainViewState = mainViewState,
            selectedDate = dateKey,
            adsHolder = matchListViewModel.adsHolder,
            viewState = matchListViewModel.matchListViewState.collectAsStateWithLifecycle(),
            matchesViewState = matchesViewState,
            matchesViewScrollToTop = matchesViewScrollToTop,
            onRetry = matchListViewModel::loadMatchList,
            action = action,
            onClickEvent = onClickEvent,
        )
    }
}
