/*
 * Renders the competitions tab as a pull-to-refresh list of sections, each with a sticky title
 * header above its competition rows and ad slots, or else an empty, error or loading view. The
 * scroll position is restored from the view state and reported back through onUpdateScrollPosition
 * on every scroll, so the caller keeps it across recompositions. A scroll-to-top request arrives
 * through mainViewState and is cleared by calling competitionsScrollToTop(false) once the
 * animation finishes.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.competitions.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import nl.vi.compose.ads.AdsHolder
import nl.vi.compose.custom_views.EmptyListView
import nl.vi.compose.custom_views.ErrorLoadingListView
import nl.vi.compose.news_detail.model.view_list_item.NewsAdsItem
import nl.vi.core.lazyColumnWithRefresh.BoxWithPullToRefresh
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.navigateToViewAndClearBackStack
import nl.vi.extensions.onScrollListener
import nl.vi.feature.main.main_activity_tablet.news.custom_cell.ads.ListAdCell
import nl.vi.feature.main.mainV2.data.AppNavigationRoute
import nl.vi.feature.main.mainV2.data.MainViewState
import nl.vi.feature.main.mainV2.domain.ApplyViewLifecycle
import nl.vi.feature.main.mainV2.ui.newsGridCells.ViLoadingViewComponent
import nl.vi.feature.main.mainV2.ui.tabViews.competitions.data.CompetitionViewState

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Competitions(
    navController: NavController,
    viewState: State<CompetitionViewState>,
    mainViewState: State<MainViewState>,
    holder: AdsHolder? = null,
    onUpdateScrollPosition: (Int, Int) -> Unit,
    onRefresh: () -> Unit,
    onRetry: () -> Unit,
    competitionsScrollToTop: (Boolean) -> Unit,
    onClickEvent: (OnViEventClick) -> Unit,
) {

    BackHandler(false, onBack = {
        navController.navigateToViewAndClearBackStack(AppNavigationRoute.ViMainScreen.route)
    })

    ApplyViewLifecycle(tag = "[Competitions] - Competition tab view")

    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Branch order sets precedence: a non-empty list wins even when an error, empty or loading
        // flag is also set, and an error beats loading; if no case matches, the box stays empty.
        when {
            viewState.value.competitionList.isNotEmpty() -> {

                // The saved index and offset are used only when the list state is first
                // remembered; later changes to them in viewState do not move an already shown
                // list.
                val listState = rememberLazyListState(
                    viewState.value.firstVisibleIndex,
                    viewState.value.firstVisibleOffset
                )

                // The lambda reads listState at call time, so each scroll reports the current
                // position, for example index 3 with a 120 px offset.
                val updatePosition = { onUpdateScrollPosition(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset) }

                BoxWithPullToRefresh(viewState.value.isRefreshing, onRefresh) {

                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .onScrollListener {
                                updatePosition()
                            },
                        state = listState
                    ) {

                        // Sections are emitted in list order, and each header stays pinned until
                        // the next section's header pushes it out.
                        viewState.value.competitionList.forEach { section ->

                            stickyHeader {
                                CompetitionTitleView(title = section.title)
                            }

                            section.competitions.forEach { competition ->

                                item {

                                    // An ad row draws only when a holder was passed; with a null
                                    // holder the item is still emitted but shows nothing. Every ad
                                    // gets position 0.
                                    if (competition.isAds)
                                        holder?.let { adsHolder ->
                                            ListAdCell(
                                                NewsAdsItem(
                                                    adUnit = competition.adUnit,
                                                    position = 0,
                                                ),
                                                adsHolder
                                            )
                                        }
                                    else {
                                        CompetitionListItem(
                                            competitionItem = competition,
                                            onClickEvent = onClickEvent
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // Runs on first composition and again whenever the flag changes, and scrolls
                    // to the top only while the flag is set.
                    LaunchedEffect(mainViewState.value.competitionsScrollToTop) {
                        if (mainViewState.value.competitionsScrollToTop) {
                            listState.animateScrollToItem(index = 0)
                            // Resetting the flag after the scroll lets a later request set it to
                            // true again, which changes the effect key and restarts it; a flag
                            // left true would not retrigger.
                            competitionsScrollToTop(false)
                        }
                    }
                }
            }
            viewState.value.showEmptyView -> {
                EmptyListView()
            }
            viewState.value.requestError != null -> {
                ErrorLoadingListView(viewState.value.requestError?.serverUnavailable ?: false, onRetry)
            }
            viewState.value.showLoadingView -> {
                // The branch is chosen by showLoadingView, while the component itself receives
                // isLoading.
                ViLoadingViewComponent(viewState.value.isLoading)
            }
        }
    }
}
