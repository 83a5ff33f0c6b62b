/*
 * Shows a team's paged news as a pull-to-refresh list that mixes ad cells with article rows, and
 * lays empty, loading and error views over it from a TeamNewsViewState. The caller supplies the
 * paging data and the view state, and gets refresh, retry and click events back through callbacks.
 * A lifecycle hook reports screen entry and exit to the survey module.
 */
package nl.vi.feature.teamDetail.ui.teamNews.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.paging.compose.LazyPagingItems
import nl.vi.compose.ads.AdsHolder
import nl.vi.compose.custom_views.EmptyListView
import nl.vi.compose.custom_views.ErrorLoadingListView
import nl.vi.compose.util.surveyModule
import nl.vi.core.constant.padding_8
import nl.vi.core.detailArticleListItem.DetailNewsArticleListItem
import nl.vi.core.lazyColumnWithRefresh.BoxWithPullToRefresh
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.mainV2.domain.ApplyViewLifecycle
import nl.vi.feature.main.mainV2.ui.newsGridCells.ViLoadingViewComponent
import nl.vi.feature.teamDetail.ui.teamNews.data.TeamNewsViewState
import nl.vi.compose.news_detail.model.view_list_item.NewsAdsItem
import nl.vi.feature.main.main_activity_tablet.news.custom_cell.ads.ListAdCell
import nl.vi.model.article.Article
import nl.vi.shared.module.ads.prebid.AdUnits
import nl.vi.shared.module.analytics.talsano.data.TeamDetailView

@Composable
fun TeamDetailNewsView(
    teamName: String,
    adsHolder: AdsHolder? = null,
    pagingItems: LazyPagingItems<Article>,
    teamNewsViewState: State<TeamNewsViewState>,
    onClick: (OnViEventClick) -> Unit,
    onRefresh: () -> Unit,
    onRetry: () -> Unit
) {
    ApplyViewLifecycle(tag = "$teamName team news -") { event ->
        if (event == Lifecycle.Event.ON_CREATE)
            // Entry is reported only on the ON_CREATE event.
            surveyModule.entersScreen(TeamDetailView.TeamDetailNews())
        if (event == Lifecycle.Event.ON_ANY)
            surveyModule.leaveScreen(TeamDetailView.TeamDetailNews())
    }
    Box(modifier = Modifier.fillMaxSize()) {
        // The list state is remembered so the scroll position survives recomposition.
        val listState = rememberLazyListState()
        BoxWithPullToRefresh(refreshing = teamNewsViewState.value.isRefreshingData,
            onRefresh = {
                onRefresh()
            }) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = padding_8),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(padding_8),
            ) {
                // peek reads a row without telling the pager it was accessed, so building keys
                // does not trigger page loads. Null slots are skipped and emit no item. Keys must
                // be unique: two articles with the same id would make LazyColumn throw.
                for (index in 0..<pagingItems.itemCount) pagingItems.peek(index)?.let {
                    item(key = it.id) {
                        // Indexing with get, unlike peek, marks the row as accessed, which lets
                        // the pager load more pages as the user scrolls.
                        val item = pagingItems[index]
                        item?.let { article ->
                            if (article.isAds) {
                                // With no adsHolder (the default), an ad row still takes a slot in
                                // the list but draws nothing. Its position is the raw list index,
                                // so the fourth row reports 3.
                                adsHolder?.let {
                                    ListAdCell(
                                        NewsAdsItem(
                                            AdUnits.AD_PLACEMENT_TEAM_NIEUWS,
                                            position = index
                                        ),
                                        adsHolder
                                    )
                                }
                            } else {
                                DetailNewsArticleListItem(
                                    article = article,
                                    onClick = { action ->
                                        onClick(action)
                                    }
                                )
                            }

                        }
                    }
                }
            }
        }

        // The overlays come after the list inside the Box, so they draw on top of it. Each flag is
        // checked on its own, so several overlays can show at once.
        if (teamNewsViewState.value.showEmptyView) EmptyListView()

        if (teamNewsViewState.value.showLoadingView)
            ViLoadingViewComponent(visible = teamNewsViewState.value.showLoadingView)

        // Any non-null requestError shows the error view. serverUnavailable is passed through, and
        // its retry action goes back to the caller.
        teamNewsViewState.value.requestError?.let {
            ErrorLoadingListView(it.serverUnavailable) {
                onRetry()
            }
        }

    }
}
