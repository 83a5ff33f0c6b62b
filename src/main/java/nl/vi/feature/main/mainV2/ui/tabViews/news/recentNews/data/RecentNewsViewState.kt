/*
 * Immutable state for the recent news list.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.recentNews.data

import nl.vi.feature.main.mainV2.data.RequestException

/**
 * Defaults describe a first load: loading shown, list empty, no error, scroll at index 0, offset
 * 0.
 */
data class RecentNewsViewState(
    val listIsEmpty: Boolean = true,
    val showEmptyView: Boolean = false,
    val showLoadingView: Boolean = true,
    val isRefreshingData: Boolean = false,
    val firstVisibleIndex: Int = 0,
    val firstVisibleOffset: Int = 0,
    val requestError: RequestException? = null
)
