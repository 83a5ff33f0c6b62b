/*
 * Renders a media article list screen: a toolbar scaffold around a pull-to-refresh box whose lazy
 * column shows sticky section headers, ad cells and article rows from a MediaArticleViewState. The
 * state arrives as a Compose State, so each read of viewState.value ties recomposition to its
 * changes. Scroll positions are reported upward, and a derived end-of-list flag drives paging
 * through onLoadMoreItems. Error, loading and empty views are placed after the list in the same
 * box, so they draw on top of it.
 */
package nl.vi.feature.media.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import nl.vi.compose.ads.AdsHolder
import nl.vi.compose.custom_views.ErrorLoadingListView
import nl.vi.compose.news_detail.composable_views.component.newsDetailComponentAnimationDurationInMs
import nl.vi.compose.news_detail.model.view_list_item.NewsAdsItem
import nl.vi.core.lazyColumnWithRefresh.BoxWithPullToRefresh
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.isServiceUnavailable
import nl.vi.extensions.onScrollListener
import nl.vi.feature.main.main_activity_tablet.news.custom_cell.ads.ListAdCell
import nl.vi.compose.custom_views.EmptyListView
import nl.vi.feature.main.mainV2.domain.ApplyViewLifecycle
import nl.vi.feature.main.mainV2.ui.newsGridCells.ViLoadingViewComponent
import nl.vi.feature.media.data.MediaArticleViewState
import nl.vi.feature.media.ui.items.MediaHeaderItem
import nl.vi.feature.media.ui.items.MediaListItem
import nl.vi.feature.media.ui.items.MediaListToolbar
import nl.vi.shared.module.ads.prebid.AdUnits

/**
 * The callbacks only report events; the caller owns the state and must update viewState for
 * refresh, paging, reload or errors to show.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MediaListComponent(
    title: String,
    viAnalyticsScreenLog: String,
    visibilityLogPrefix: String,
    lifeCycleEvent: (Lifecycle.Event) -> Unit = {},
    viewState: State<MediaArticleViewState>,
    onRefresh: () -> Unit,
    onLoadMoreItems: () -> Unit,
    onReload: () -> Unit,
    onUpdateScrollPosition: (Int, Int) -> Unit,
    onViEventClick: (OnViEventClick) -> Unit,
) {
    ApplyViewLifecycle(viAnalyticsScreenLog, visibilityLogPrefix, lifeCycleEvent)
    // One AdsHolder is remembered for the composable's lifetime and shared by every ad cell, so
    // recomposition does not recreate it.
    val adLoader = remember { AdsHolder() }

    Scaffold(modifier = Modifier.fillMaxSize(),
        topBar = { MediaListToolbar(title = title, onViEventClick = onViEventClick) }, content = { padding: PaddingValues ->
            Box(modifier = Modifier
                .fillMaxSize()
                .padding(padding)) {
                BoxWithPullToRefresh(refreshing = viewState.value.isRefreshing, onRefresh = onRefresh) {
                    val lazyListState = rememberLazyListState()
                    // derivedStateOf notifies readers only when the boolean result changes, not on
                    // every layout pass while scrolling. Example: with 20 items and the last
                    // visible one at index 19, the flag is true. With nothing visible, lastOrNull
                    // gives null and the flag is false.
                    val endOfListReached = remember {
                        derivedStateOf {
                            lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.let {
                                it.index == lazyListState.layoutInfo.totalItemsCount - 1
                            } ?: false
                        }
                    }

                    // Keyed on the flag, so this runs on first composition and again each time the
                    // flag flips either way. The guards stop a page request unless the end is
                    // visible, once paging has ended or while a load or refresh is running.
                    LaunchedEffect(endOfListReached.value) {
                        if (endOfListReached.value && !viewState.value.pagingEndReached && !viewState.value.isLoading && !viewState.value.isRefreshing) onLoadMoreItems.invoke()
                    }
                    // Each scroll reports the first visible index and its scroll offset in pixels,
                    // for example (3, 120) when item 3 has scrolled 120 px past its top.
                    LazyColumn(modifier = Modifier.onScrollListener {
                        onUpdateScrollPosition(
                            lazyListState.firstVisibleItemIndex,
                            lazyListState.firstVisibleItemScrollOffset
                        )
                    }, state = lazyListState) { // Do Nothing When List is empty
                        if (viewState.value.mediaItemList.isEmpty()) return@LazyColumn
                        viewState.value.mediaItemList.forEachIndexed { index, item ->
                            if (item.isHeader) {
                                // Header entries pin to the top until the next header pushes them
                                // off; they are given no key.
                                stickyHeader {
                                    MediaHeaderItem(title = item.stickyHeaderTitle)
                                }
                            } else if (item.isAds) {
                                // Ad entries have no key, so they are tracked by position; the
                                // list index is passed into NewsAdsItem so each cell carries its
                                // own slot.
                                item {
                                    ListAdCell(
                                        newsCustomCellObject = NewsAdsItem(AdUnits.AD_PLACEMENT_MEDIA_AUDIO_VIDEO, false, ArrayList(), index),
                                        adsHolder = adLoader
                                    )
                                }
                            } else {
                                // Article rows are keyed by id, so ids must be unique across the
                                // list, because LazyColumn throws on duplicate keys.
                                item(key = item.id) {
                                    MediaListItem(
                                        article = item,
                                        onItemClicked = onViEventClick
                                    )
                                }
                            }
                        }
                    }
                    // The error view appears only while requestException is non-null; its retry
                    // button calls onReload.
                    viewState.value.requestException?.let {
                        ErrorLoadingListView(
                            serviceUnavailable = it.isServiceUnavailable,
                            onRetryButtonClicked = { onReload() }
                        )
                    }

                    // showLoadingView decides whether the loader is composed at all, while
                    // isLoading only switches its visibility.
                    if (viewState.value.showLoadingView) {
                        ViLoadingViewComponent(visible = viewState.value.isLoading)
                    }
                    // showEmptyListView gates the empty view, and listEmpty fades it in and out,
                    // with the fade-out timed to the news detail animation duration.
                    if (viewState.value.showEmptyListView) {
                        AnimatedVisibility(visible = viewState.value.listEmpty, enter = fadeIn(), exit = fadeOut(
                            animationSpec = tween(durationMillis = newsDetailComponentAnimationDurationInMs)
                        )) {
                            EmptyListView()
                        }
                    }
                }
            }
        })
}
