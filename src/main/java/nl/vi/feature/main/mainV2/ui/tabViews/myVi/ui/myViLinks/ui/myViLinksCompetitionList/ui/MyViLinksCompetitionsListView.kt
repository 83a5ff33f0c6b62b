/*
 * Renders a screen of competition sections from an observed view state and picks one of four
 * outcomes. When the state holds any sections, a scaffold with a toolbar shows them in a lazy list
 * with sticky section headers and pull-to-refresh. Otherwise it shows an empty view, an error view
 * with retry, or a loading view, checked in that order. Refresh, retry, and item or toolbar clicks
 * only go out through the callbacks, so the caller owns every change to the state.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui.myViLinksCompetitionList.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import kotlinx.coroutines.launch

import nl.vi.compose.custom_views.EmptyListView
import nl.vi.compose.custom_views.ErrorLoadingListView
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.mainV2.data.RequestException
import nl.vi.feature.main.mainV2.ui.newsGridCells.ViLoadingViewComponent
import nl.vi.feature.main.mainV2.ui.pullRefreshIndicator.ViAppPullRefreshIndicator
import nl.vi.feature.main.mainV2.ui.tabViews.competitions.ui.CompetitionListItem
import nl.vi.feature.main.mainV2.ui.tabViews.competitions.ui.CompetitionTitleView
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui.myViLinksCompetitionList.data.MyViLinksCompetitionListViewState

@Composable
fun MyViLinksCompetitionsListView(
    viewState: State<MyViLinksCompetitionListViewState>,
    onRefresh: () -> Unit,
    onRetry: () -> Unit,
    onClickEvent: (OnViEventClick) -> Unit
) {
    // The outer box fills the screen, and safe drawing padding keeps content clear of system bars
    // and cutouts.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .safeDrawingPadding()
    ) {
        // A non-empty list wins over every other flag, so sections already shown stay visible even
        // while error or loading flags are set.
        if (viewState.value.competitionList.isNotEmpty()) {
            // These are remembered inside this branch only, so scroll position and scope are
            // dropped whenever the list becomes empty and are created afresh when it refills.
            val listState = rememberLazyListState()
            val scope = rememberCoroutineScope()

            // The spinner follows isRefreshing from the state, and the pull gesture only launches
            // onRefresh, so the caller must set isRefreshing back to false to end it.
            val refreshState = rememberPullRefreshState(
                refreshing = viewState.value.isRefreshing,
                onRefresh = { scope.launch { onRefresh() } })

            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = {
                    MyViLinksCompetitionListToolbarView(
                        onClickEvent = onClickEvent
                    )
                }
            ) { paddingValue ->

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValue)
                    .pullRefresh(refreshState)
            ) {


            // Each section adds one sticky header and then one item per competition, so a section
            // without competitions still shows its title.
            LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                viewState.value.competitionList.forEach { section ->
                    stickyHeader {
                        CompetitionTitleView(section.title)
                    }
                    section.competitions.forEach { compList ->

                        item {
                            CompetitionListItem(
                                compList,
                                onClickEvent = onClickEvent,
                            )
                        }
                    }
                }
            }

                // It is placed after the list in the same box, so it draws on top, pinned to the
                // top centre.
                ViAppPullRefreshIndicator(
                    refreshing = viewState.value.isRefreshing,
                    state = refreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                )
            }
            }
        } else {
            // With no sections, the empty view takes precedence over error and loading. If none of
            // the three flags applies, the box stays blank.
            if (viewState.value.showEmptyView) {
                EmptyListView()
            } else {
                val requestError: RequestException? = viewState.value.requestError
                if (requestError != null) {
                    ErrorLoadingListView(requestError.serverUnavailable, onRetry)
                } else if (viewState.value.showLoadingView) {
                    // This is reached only when there is no request error and showLoadingView is
                    // true.
                    ViLoadingViewComponent(viewState.value.isLoading)
                }
            }
        }
    }
}
