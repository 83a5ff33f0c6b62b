/*
 * Shows a competition's news tab as a pull-to-refresh list of article rows ending in a
 * loading-more row, with empty, loading and error views laid over it in one full-size box. Both
 * view states are only read here. Scroll position, load-more, refresh, retry and article clicks go
 * back out through the callbacks. Screen analytics and survey enter and leave calls are tied to
 * the view lifecycle.
 */
package nl.vi.feature.competitionDetail.ui.news.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import nl.vi.compose.custom_views.EmptyListView
import nl.vi.compose.custom_views.ErrorLoadingListView
import nl.vi.compose.util.surveyModule
import nl.vi.compose.util.viAnalytics
import nl.vi.core.constant.padding_8
import nl.vi.core.detailArticleListItem.DetailNewsArticleListItem
import nl.vi.core.lazyColumnWithRefresh.BoxWithPullToRefresh
import nl.vi.core.matches.ui.matchLoadingMore.LoadingMoreView
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.isServiceUnavailable
import nl.vi.extensions.onScrollListener
import nl.vi.feature.competitionDetail.data.CompetitionDetailViewState
import nl.vi.feature.competitionDetail.ui.news.data.CompetitionDetailNewsViewState
import nl.vi.feature.main.mainV2.domain.ApplyViewLifecycle
import nl.vi.feature.main.mainV2.ui.newsGridCells.ViLoadingViewComponent
import nl.vi.shared.module.analytics.talsano.data.CompetitionDetail

@Composable
fun CompetitionDetailNews(
    competitionDetailViewState: State<CompetitionDetailViewState>,
    competitionDetailNewsViewState: State<CompetitionDetailNewsViewState>,
    onLoadMore: () -> Unit,
    onUpdateScrollPosition: (Int, Int) -> Unit,
    onClick: (OnViEventClick) -> Unit,
    onRefresh: () -> Unit,
    onRetry: () -> Unit,
) {
    val analytics = viAnalytics
    // The list alternates each placeholder name with its value; with no season selected, the
    // season value becomes an empty string.
    val analyticsCompetitionPath =
        analytics.formatScreenView("competitie/{competition_name}/{season_name}/nieuws", arrayListOf(
            "competition_name", competitionDetailViewState.value.competitionItem.name,
            "season_name", competitionDetailViewState.value.selectSeason?.analyticsName.orEmpty()
        ))
    // With no season selected, the label's template gives the text "null" before "competition news
    // -".
    ApplyViewLifecycle(analyticsCompetitionPath,
        "${competitionDetailViewState.value.selectSeason?.name} competition news -") { event ->
        val talsanoModule = surveyModule
        // Survey enter is sent on ON_CREATE and leave on ON_ANY, each with a new news-screen
        // marker.
        if (event == Lifecycle.Event.ON_CREATE) {
            talsanoModule.entersScreen(CompetitionDetail.TalsanoCompetitionDetailNews())
        }
        if (event == Lifecycle.Event.ON_ANY) {
            talsanoModule.leaveScreen(CompetitionDetail.TalsanoCompetitionDetailNews())
        }
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The stored index and offset seed the list only when this state is first created, so
        // later view-state changes do not move an existing list.
        val listState = rememberLazyListState(competitionDetailNewsViewState.value.firstVisibleIndex, competitionDetailNewsViewState.value.firstVisibleOffset)

        BoxWithPullToRefresh(
            refreshing = competitionDetailNewsViewState.value.isRefreshingData,
            onRefresh = onRefresh
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = padding_8)
                    .padding(top = padding_8)
                    .onScrollListener {
                        // Each scroll reports the current position, so a recreated list can start
                        // where the user left off.
                        onUpdateScrollPosition(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset)
                    },
                state = listState,
                verticalArrangement = Arrangement.spacedBy(padding_8)
            ) {

                competitionDetailNewsViewState.value.articleList.forEach {
                    // Article ids become item keys and must be unique, since LazyColumn rejects
                    // duplicate keys.
                    item(key = it.id) {
                        DetailNewsArticleListItem(article = it, onClick)
                    }
                }

                // This trailing row counts toward totalItemsCount, so with 10 articles the total
                // is 11 and the bottom is reached once index 10 is visible.
                item {
                    LoadingMoreView(competitionDetailNewsViewState.value.isLoadingMore)
                }
            }

            // derivedStateOf reads the layout but notifies only when the boolean flips. With no
            // articles, the loading row at index 0 is the last item, so the result is true. If
            // nothing is visible, null never equals the last index, so the result is false.
            val reachedBottom: Boolean by remember {
                derivedStateOf {
                    val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                    lastVisibleItem?.index == listState.layoutInfo.totalItemsCount - 1
                }
            }

            // This runs during composition, so every recomposition while at the bottom calls
            // onLoadMore again.
            if (reachedBottom) {
                onLoadMore()
            }
        }

        // Overlays come after the list in the Box, so they draw on top, and each flag is checked
        // on its own.
        if (competitionDetailNewsViewState.value.showEmptyView) {
            EmptyListView()
        }

        if (competitionDetailNewsViewState.value.showLoadingView) {
            ViLoadingViewComponent(competitionDetailNewsViewState.value.isLoadingData)
        }

        // A non-null request error shows the error view, with a service-unavailable variant when
        // that flag is set.
        competitionDetailNewsViewState.value.requestError?.let {
            ErrorLoadingListView(
                it.isServiceUnavailable,
                onRetry
            )
        }
    }
}
