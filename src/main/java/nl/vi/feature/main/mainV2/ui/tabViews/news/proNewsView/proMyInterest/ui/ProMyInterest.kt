/*
 * Shows the pro news "my interest" list as a single-column grid inside a pull-to-refresh box, with
 * any error, loading or placeholder view drawn over it. All content comes from the two state
 * holders passed in, and every user action goes back out through the callbacks, so the screen
 * keeps no data of its own. The grid's scroll position is reported out on each scroll and read
 * back from the view state when the grid state is first created. The main view state's
 * scroll-to-top flag drives a scroll that this screen resets itself.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proMyInterest.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import nl.vi.R
import nl.vi.compose.custom_views.ErrorLoadingListView
import nl.vi.compose.util.authentication
import nl.vi.core.lazyColumnWithRefresh.BoxWithPullToRefresh
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.appendUtmTag
import nl.vi.extensions.isServiceUnavailable
import nl.vi.extensions.onScrollListener
import nl.vi.feature.main.mainV2.data.AppNavigationRoute
import nl.vi.feature.main.mainV2.data.MainViewState
import nl.vi.feature.main.mainV2.domain.ApplyViewLifecycle
import nl.vi.feature.main.mainV2.domain.plotProMyInterestItems
import nl.vi.feature.main.mainV2.ui.newsGridCells.ViLoadingViewComponent
import nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proMyInterest.data.ProMyInterestViewState

@Composable
fun ProMyInterest(
    mainViewState: State<MainViewState>,
    viewState: State<ProMyInterestViewState>,
    onRefresh: () -> Unit,
    onRetry: () -> Unit,
    loadNextItems: () -> Unit,
    newsViewScrollToTop: (scroll: Boolean) -> Unit,
    onUpdateScrollPosition: (position: Int, offset: Int) -> Unit,
    onClickEvent: (OnViEventClick) -> Unit,
) {
    ApplyViewLifecycle("home/pro/interesses", "[ProMyInterest] - Pro news 'mijn interesse'")

    // A Box draws later children on top of earlier ones, so the error, loading and placeholder
    // views cover the grid instead of replacing it.
    Box(
        Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.lightest_grey))
    ) {
        BoxWithPullToRefresh(
            refreshing = viewState.value.isRefreshing,
            onRefresh = onRefresh
        ) {
            // These saved values only seed the state when it is first created; later changes to
            // them in the view state do not move an existing grid.
            val gridListState = rememberLazyGridState(
                viewState.value.firstVisibleIndex,
                viewState.value.firstVisibleOffset
            )

            LazyVerticalGrid(
                columns = GridCells.Fixed(1),
                modifier = Modifier.onScrollListener {
                    // Runs on scroll and passes the current index and offset out, so the caller
                    // can store them and a recreated grid can start at the same spot.
                    onUpdateScrollPosition(
                        /* position = */ gridListState.firstVisibleItemIndex,
                        /* offset = */ gridListState.firstVisibleItemScrollOffset
                    )
                },
                state = gridListState
            ) {
                plotProMyInterestItems(
                    viewState = viewState,
                    loadNextItems = loadNextItems,
                    onEventClicked = onClickEvent
                )
            }

            // Runs on first composition and again each time the flag changes. When the flag is set,
            // it scrolls to the top, records position 0, 0, and then clears the flag.
            LaunchedEffect(mainViewState.value.mainNewsScrollToTop) {
                if (mainViewState.value.mainNewsScrollToTop) {
                    gridListState.animateScrollToItem(0, 0)
                    onUpdateScrollPosition(0, 0)
                    newsViewScrollToTop(false)
                }
            }
        }

        // The early return skips the loading view and the placeholder while an error is shown; the
        // grid above has already been emitted and stays under the error view.
        if (viewState.value.requestException != null) {
            viewState.value.requestException?.let {
                ErrorLoadingListView(
                    serviceUnavailable = it.isServiceUnavailable,
                    onRetryButtonClicked = { onRetry() }
                )
            }
            return
        }

        if (viewState.value.showLoadingView) {
            ViLoadingViewComponent(viewState.value.isLoading)
        }

        if (viewState.value.showMyInterestPlaceHolder) {
            // The "base_url" token in the string resource is replaced with a fixed host before the
            // tracking tag is added.
            val baseUrl = stringResource(id = R.string.pro_endpoint).replace("base_url", "https://www.football-news.example")
            val proLink = baseUrl.appendUtmTag()
            // On click, pro users get a deeplink to the interest page under the settings route.
            // Other users get the browser link, and nothing happens if that link is null.
            ProMyInterestPlaceholderView {
                // Check authentication state
                if (authentication.isPro()) {
                    // For PRO users, always navigate to settings interest screen
                    onClickEvent(OnViEventClick.Deeplink(AppNavigationRoute.Settings.route + "/interest"))
                } else {
                    // For non-PRO users, launch the PRO endpoint in browser
                    proLink?.let { link ->
                        onClickEvent(OnViEventClick.LaunchBrowser(link))
                    }
                }
            }
        }
    }
}
