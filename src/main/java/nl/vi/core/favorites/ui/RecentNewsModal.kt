/*
 * Shows recent news articles as a paged list inside a modal bottom sheet, with empty, loading and
 * error overlays drawn on top of the list. The list rows come from RecentNewsModalLazyContent,
 * which gets the same sheet state, coroutine scope, dismiss callback, click handler and optional
 * ads holder that this sheet uses. Which overlays appear is read from the view state on every
 * recomposition. Retry and dismiss actions are passed up to the caller.
 */
package nl.vi.core.favorites.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import nl.vi.R
import nl.vi.compose.ads.AdsHolder
import nl.vi.compose.custom_views.EmptyListView
import nl.vi.compose.custom_views.ErrorLoadingListView
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.mainV2.ui.newsGridCells.ViLoadingViewComponent
import nl.vi.feature.main.mainV2.ui.tabViews.news.recentNews.data.RecentNewsViewState
import nl.vi.model.article.Article

@Composable
fun RecentNewsModal(
    recentNewsViewState: State<RecentNewsViewState>,
    recentNewsPagingItems: LazyPagingItems<Article>,
    onDismissModalBottomSheet: () -> Unit,
    onRetry: () -> Unit,
    adsHolder: AdsHolder? = null,
    onClickEvent: (OnViEventClick) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // The system bar insets are read here, outside the sheet, and only their bottom value is used
    // to pad the list above the navigation bar.
    val insets = WindowInsets.systemBars.asPaddingValues()
    // Setting skipPartiallyExpanded to true makes the sheet open straight to full expansion, with
    // no half-height stop.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The sheet is capped at 95% of the available height. Its content window insets are set to
        // zero, so the status bar inset does not push the content down.
        ModalBottomSheet(
            onDismissRequest = {
                onDismissModalBottomSheet()
            },
            modifier = Modifier.fillMaxHeight(0.95F),
            sheetState = state,
            scrimColor = colorResource(id = R.color.black_70),
            contentWindowInsets = { WindowInsets(top = 0.dp) }
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The list's content lambda is built by RecentNewsModalLazyContent instead of
                // being written inline.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = insets.calculateBottomPadding())
                        .background(Color.White),
                    content = RecentNewsModalLazyContent(
                        recentNewsPagingItems = recentNewsPagingItems,
                        adsHolder = adsHolder,
                        coroutineScope = coroutineScope,
                        modalBottomSheetState = state,
                        onClickEvent = onClickEvent,
                        onDismissModalBottomSheet = onDismissModalBottomSheet
                    )
                )

                // Each overlay is declared after the LazyColumn in the same Box, so it draws over
                // the list. The checks are independent, so more than one overlay can show at the
                // same time.
                if (recentNewsViewState.value.showEmptyView) {
                    EmptyListView()
                }

                if (recentNewsViewState.value.showLoadingView) {
                    ViLoadingViewComponent(recentNewsViewState.value.showLoadingView)
                }

                // The error view appears whenever requestError is non-null, and its retry button
                // calls onRetry.
                recentNewsViewState.value.requestError?.let { error ->
                    ErrorLoadingListView(
                        serviceUnavailable = error.serverUnavailable,
                        onRetryButtonClicked = { onRetry() }
                    )
                }
            }
        }
    }
}
