package nl.vi.feature.main.mainV2.ui.tabViews.news.recentNews.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import nl.vi.feature.main.mainV2.data.MainViewState
import nl.vi.feature.main.mainV2.ui.tabViews.news.recentNews.data.RecentNewsViewState

/**
 * Without a scroll-to-top request the saved position is restored. Otherwise the list goes to the
 * top, the saved position is zeroed and only then the request is cleared.
 */
suspend fun RecentNewsLaunchedEffect(
    mainViewState: State<MainViewState>,
    listState: LazyListState,
    onUpdateScrollPosition: (index: Int, offset: Int) -> Unit,
    newsViewScrollToTop: (Boolean) -> Unit,
    recentNewsViewState: State<RecentNewsViewState>
) {
    if (!mainViewState.value.mainNewsScrollToTop) {
        listState.animateScrollToItem(
            recentNewsViewState.value.firstVisibleIndex,
            recentNewsViewState.value.firstVisibleOffset
        )
    } else {
        listState.animateScrollToItem(0, 0)
        onUpdateScrollPosition(0, 0)
        newsViewScrollToTop(false)
    }
}
