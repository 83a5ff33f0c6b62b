/*
 * Renders the team detail pager, with one page per tab item, and picks each page's content by
 * matching the item's route against three route constants. The matches and selection pages each
 * build their own view model from teamID and savedStateHandle and collect its state with lifecycle
 * awareness. The news page only draws the paging items, state and callbacks that the caller passes
 * in. The caller owns the pager position through teamDetailPagerState.
 */
package nl.vi.feature.teamDetail.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import nl.vi.compose.ads.AdsHolder
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.teamDetail.data.TeamDetailTabItem
import nl.vi.feature.teamDetail.data.teamDetailMatchesRoute
import nl.vi.feature.teamDetail.data.teamDetailNewsRoute
import nl.vi.feature.teamDetail.data.teamDetailSelectionRoute
import nl.vi.feature.teamDetail.ui.teamMatches.ui.TeamMatchesView
import nl.vi.feature.teamDetail.ui.teamMatches.ui.TeamMatchesViewModel
import nl.vi.feature.teamDetail.ui.teamNews.data.TeamNewsViewState
import nl.vi.feature.teamDetail.ui.teamNews.ui.TeamDetailNewsView
import nl.vi.feature.teamDetail.ui.teamSelection.ui.TeamSelectionView
import nl.vi.feature.teamDetail.ui.teamSelection.ui.TeamSelectionViewModel
import nl.vi.model.article.Article

/**
 * The opt-in is needed because Accompanist marks HorizontalPager and PagerState as experimental.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun TeamDetailHorizontalPagerView(
    teamID: String,
    teamName: String,
    savedStateHandle: SavedStateHandle,
    teamDetailPagerState: PagerState,
    pagingItems: LazyPagingItems<Article>,
    teamNewsViewState: State<TeamNewsViewState>,
    tabItems: List<TeamDetailTabItem>,
    onNewsRefresh: () -> Unit,
    onPagingRetry: () -> Unit,
    onClickEvent: (OnViEventClick) -> Unit,
) {
    // The page count follows the size of tabItems, and a page whose route matches none of the
    // three branches composes nothing.
    HorizontalPager(count = tabItems.count(), state = teamDetailPagerState) { tab ->
        when (tabItems[tab].route) {
            teamDetailMatchesRoute -> {
                // Remembered per teamID: the view model lives while this page stays composed and
                // is rebuilt if the pager disposes and recreates the page.
                val viewModel = remember(teamID) { TeamMatchesViewModel(teamID, savedStateHandle) }
                // Collection pauses when the lifecycle drops below started, so state updates are
                // not drawn while the screen is in the background.
                val viewState = viewModel.teamMatchesViewState.collectAsStateWithLifecycle()
                TeamMatchesView(
                    teamName = teamName,
                    viewState = viewState,
                    onRetry = viewModel::loadTeamMatchesList,
                    onClickEvent = onClickEvent
                )
            }
            teamDetailSelectionRoute -> {
                val viewModel = remember(teamID) { TeamSelectionViewModel(teamID, savedStateHandle) }
                val viewState = viewModel.teamSelectionViewState.collectAsStateWithLifecycle()
                TeamSelectionView(
                    viewState = viewState,
                    onRetry = viewModel::loadTeamSelection,
                    onClickEvent = onClickEvent
                )
            }
            teamDetailNewsRoute -> {
                // The AdsHolder is remembered per teamID, so the news page keeps one holder across
                // recompositions, and it is dropped with the page if the pager disposes it.
                TeamDetailNewsView(
                    teamName = teamName,
                    adsHolder = remember(teamID) { AdsHolder() },
                    pagingItems = pagingItems,
                    teamNewsViewState = teamNewsViewState,
                    onClick = onClickEvent,
                    onRefresh = onNewsRefresh,
                    onRetry = onPagingRetry
                )
            }
        }
    }
}
