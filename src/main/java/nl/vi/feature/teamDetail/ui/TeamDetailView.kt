/*
 * Builds the team detail screen: a scaffold with a top bar, a tab row and a horizontal pager over
 * three tabs. A news view model is created per teamID, and its state and paging items are handed
 * to the pager. Loading, empty and error views from viewState are drawn over the scaffold.
 */
package nl.vi.feature.teamDetail.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import nl.vi.compose.custom_views.EmptyListView
import nl.vi.compose.custom_views.ErrorLoadingListView
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.isServiceUnavailable
import nl.vi.feature.main.mainV2.domain.ApplyViewLifecycle
import nl.vi.feature.teamDetail.data.TeamDetailTabItem
import nl.vi.feature.teamDetail.data.TeamDetailViewState
import nl.vi.feature.teamDetail.ui.teamNews.ui.TeamNewsViewModel

@OptIn(ExperimentalPagerApi::class)
@Composable
fun TeamDetailView(
    viewState: State<TeamDetailViewState>,
    savedStateHandle: SavedStateHandle,
    teamID: String,
    initialPage: Int = 0,
    onRetry: () -> Unit,
    onDestroy: () -> Unit,
    onClickEvent: (OnViEventClick) -> Unit,
) {

    // onDestroy runs only when the reported event equals ON_ANY; every other lifecycle event is
    // ignored.
    ApplyViewLifecycle(
        onEvent = {
            if (it == Lifecycle.Event.ON_ANY) {
                onDestroy()
            }
        },
    )


    // The model and its paging flow are remembered per teamID: a later teamID gets its own, and
    // a recomposition keeps the pages already loaded.
    val model = remember(teamID) { TeamNewsViewModel(teamID) }
    // Collection follows the lifecycle, so news state updates are not gathered while the screen is
    // below the started state.
    val teamNewsViewState = model.teamNewsViewState.collectAsStateWithLifecycle()
    // Keying on model means retrieveTeamNewsArticles is called once per model, not on every
    // recomposition.
    val teamNewsPagingItems = remember(model) { model.retrieveTeamNewsArticles() }.collectAsLazyPagingItems()

    Box(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        // The list order sets the page indexes, so an initialPage of 2 opens the news tab.
        val tabItems = listOf(
            TeamDetailTabItem.TeamDetailMatches,
            TeamDetailTabItem.TeamDetailSelection,
            TeamDetailTabItem.TeamDetailNews,
        )
        // initialPage is read only when the state is first created; after that the remembered
        // state keeps the current page.
        val viPagerState = rememberPagerState(initialPage = initialPage)
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { TeamDetailTopAppBar(viewState, onClickEvent) },
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues),
            ) {
                TeamDetailTabRow(viPagerState, tabItems)

                // This falls back to an empty name while the data or team is null, for example
                // before loading finishes.
                val teamName = viewState.value.teamDetailData?.team?.name.orEmpty()
                // Both retry and refresh first call the model, then refresh the paging items,
                // because also runs its block after the model call.
                TeamDetailHorizontalPagerView(
                    teamID = teamID,
                    teamName = teamName,
                    savedStateHandle = savedStateHandle,
                    teamDetailPagerState = viPagerState,
                    pagingItems = teamNewsPagingItems,
                    teamNewsViewState = teamNewsViewState,
                    tabItems = tabItems,
                    onPagingRetry = { model.refresh().also { teamNewsPagingItems.refresh() } },
                    onNewsRefresh = { model.reloadTeamNews().also { teamNewsPagingItems.refresh() } },
                    onClickEvent = onClickEvent,
                )
            }
        }
        // Being drawn after the Scaffold inside the Box, the loading overlay covers it and fades
        // out over 500 ms.
        AnimatedVisibility(
            visible = viewState.value.isLoading,
            enter = fadeIn(),
            exit = fadeOut(tween(500)),
            content = ComposableSingletonsTeamDetailViewKt.loadingContent
        )

        // The empty and error flags are checked independently, so both views can be drawn at once,
        // with the error view on top.
        if (viewState.value.showEmptyView)
            EmptyListView(modifier = Modifier.fillMaxSize())

        if (viewState.value.showErrorView)
            ErrorLoadingListView(
                viewState.value.teamDetailRequestError.isServiceUnavailable,
                onRetry
            )
    }
}
