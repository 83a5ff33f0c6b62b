/*
 * Draws a team selection screen from one observed view state, choosing a single outcome in fixed
 * priority: the team list, then an empty view, then an error view with retry, then a loading view.
 * With teams present, a scaffold with a toolbar holds a lazy column whose sticky subtitle stays
 * pinned above one row per team. Row clicks go to the caller unchanged, and only the toolbar's
 * GoBack event reaches onBackPressed.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui.myViLinksTeamList.ui.teamList.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import nl.vi.compose.custom_views.EmptyListView
import nl.vi.compose.custom_views.ErrorLoadingListView
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.isServiceUnavailable
import nl.vi.feature.main.mainV2.ui.newsGridCells.ViLoadingViewComponent
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui.myViLinksTeamList.ui.teamList.data.MyViLinksTeamSelectionViewState

/**
 * The opt-in is required by stickyHeader, which is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MyViLinksTeamSelectionTeamsListView(
    viewState: State<MyViLinksTeamSelectionViewState>,
    onItemClicked: (OnViEventClick) -> Unit,
    onBackPressed: () -> Unit,
    onRetry: () -> Unit
) {
    Box(modifier = Modifier
        .fillMaxSize()
        .safeDrawingPadding()) {
        // A non-empty team list wins over every flag, so empty, error and loading settings are
        // ignored while teams exist.
        if (viewState.value.teamList.isNotEmpty()) {
            // The scroll state is remembered only inside this branch, so it is dropped whenever
            // the list empties.
            val listState = rememberLazyListState()

            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = {
                    MyViLinksTeamListToolbarView { event ->
                        when (event){
                            is OnViEventClick.GoBack -> onBackPressed.invoke()
                            else -> {}
                        }
                    }
                }
            ) { innerPadding ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding),
                ){
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState
                    ) {
                        stickyHeader {
                            MyViLinksTeamListSubtitleToolbarView()
                        }
                        // Each team becomes its own lazy item, in list order.
                        viewState.value.teamList.forEach { teamItem ->
                            item {
                                MyViLinksTeamSelectionTeamsListItem(
                                    team = teamItem,
                                    onItemClicked = onItemClicked
                                )
                            }
                        }

                    }
                }
            }
        } else if (viewState.value.showEmptyView) {
            // Shown only when there are no teams and showEmptyView is set, which also hides any
            // request error.
            EmptyListView()
        } else {
            val requestError = viewState.value.requestError
            // An error outranks loading: with no teams, showEmptyView false, requestError null and
            // showLoadingView true, the loading view appears instead.
            if (requestError != null) {
                ErrorLoadingListView(requestError.isServiceUnavailable, onRetry)
            } else if (viewState.value.showLoadingView) {
                // If the error is null and showLoadingView is false, the box stays blank.
                ViLoadingViewComponent(viewState.value.isLoading)
            }
        }
    }
}
