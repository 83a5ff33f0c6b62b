/*
 * Shows a player's detail screen: a top bar, then a tab row and a horizontal pager over the
 * passport, career and news tabs. A news view model is created here for the player, and its state
 * and paged articles are handed to the pager, whose retry and refresh callbacks reload the view
 * model and the paged list together. One pager state links the tab row and the pager. Loading,
 * empty and error overlays are drawn over the scaffold from the fields of viewState.
 */
package nl.vi.feature.playerDetail.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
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
import nl.vi.feature.playerDetail.data.PlayerDetailTabItem
import nl.vi.feature.playerDetail.data.PlayerDetailViewState
import nl.vi.feature.playerDetail.ui.playerNews.ui.PlayerNewsViewModel

/**
 * Houses the top bar and the passport, career and news tabs of a player.
 */
@ExperimentalPagerApi
@Composable
fun PlayerDetailView(
    viewState: State<PlayerDetailViewState>,
    savedStateHandle: SavedStateHandle,
    playerID: String,
    initialPage: Int = 0,
    onRetry: () -> Unit,
    onDestroy: () -> Unit,
    onClickEvent: (event: OnViEventClick) -> Unit,
) {
    /** lifecycle events. */
    ApplyViewLifecycle(tag = "[PlayerDetailView] - player detail") { lifecycleEvent ->
        when (lifecycleEvent) {
            // Only an event equal to ON_ANY calls onDestroy; every other event passed in by
            // ApplyViewLifecycle falls through to Unit.
            Lifecycle.Event.ON_ANY -> onDestroy()
            else -> Unit
        }
    }

    // The view model and its paging flow are remembered per playerID: a later playerID gets its
    // own, and a recomposition keeps the pages already loaded.
    val viewModel: PlayerNewsViewModel = remember(playerID) { PlayerNewsViewModel(playerID = playerID) }
    // The news state is collected only while the lifecycle is at least STARTED, and the resulting
    // State is passed unread to the pager.
    val playerNewsViewState = viewModel.playerNewsViewState.collectAsStateWithLifecycle()
    // collectAsLazyPagingItems turns the remembered flow into LazyPagingItems, whose refresh() the
    // pager callbacks below use to reload the list.
    val articles = remember(viewModel) { viewModel.retrievePlayerNewsArticles() }.collectAsLazyPagingItems()

    // Children of the Box are drawn in order, so the loading, empty and error views declared after
    // the Scaffold sit on top of it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .safeDrawingPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The order of this list fixes each tab's index, so initialPage 0 opens the passport, 1
        // the career and 2 the news tab.
        val newsTabItems = listOf(
            PlayerDetailTabItem.PlayerPassport,
            PlayerDetailTabItem.PlayerCareer,
            PlayerDetailTabItem.PlayerNews,
        )

        // initialPage is used only when the pager state is first created; later changes to the
        // argument do not move the pager.
        val pagerState = rememberPagerState(initialPage = initialPage)

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                PlayerDetailTopAppBar(
                    viewState = viewState,
                    onClickEvent = onClickEvent
                )
            }
        ) { paddingValues ->
            Column(
                modifier = Modifier.padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The tab row and the pager share pagerState, so tapping a tab and swiping the
                // pager move the same page.
                PlayerDetailTabRow(
                    playerDetailPagerState = pagerState,
                    tabItems = newsTabItems,
                )

                // Both callbacks reload the view model first and then refresh the paged articles,
                // so the news state and the list are reloaded together.
                PlayerDetailHorizontalPagerView(
                    playerID = playerID,
                    savedStateHandle = savedStateHandle,
                    playerDetailPagerState = pagerState,
                    pagingItems = articles,
                    playerNewsViewState = playerNewsViewState,
                    tabItems = newsTabItems,
                    onPagingRetry = {
                        viewModel.refresh()
                        articles.refresh()
                    },
                    onNewsRefresh = {
                        viewModel.reloadPlayerNews()
                        articles.refresh()
                    },
                    onClickEvent = onClickEvent,
                )
            }
        }

        /** loading indicator. */
        AnimatedVisibility(
            visible = viewState.value.isLoading,
            enter = fadeIn(),
            exit = fadeOut(
                animationSpec = tween(durationMillis = 500)
            ),
            content = { CircularProgressIndicator() },
        )

        /** empty list view. */
        if (viewState.value.showEmptyView) EmptyListView(modifier = Modifier.fillMaxSize())

        /** handle the error view. */
        if (viewState.value.showErrorView) {
            // Whether service is unavailable is taken from teamDetailRequestError, and the retry
            // button is left to the caller's onRetry instead of the view model.
            ErrorLoadingListView(
                serviceUnavailable = viewState.value.teamDetailRequestError.isServiceUnavailable,
                onRetryButtonClicked = onRetry,
            )
        }
    }
}
