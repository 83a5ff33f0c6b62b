/*
 * Immutable UI state for the pro all-stories list: loading, refresh and empty flags, saved scroll
 * position, and a request error.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proAllStories.data

import nl.vi.feature.main.mainV2.data.RequestException

data class ProAllStoriesViewState(
    val showEmptyView: Boolean = false,
    val isExecutingInitialDataLoading: Boolean = true,
    val showLoadingView: Boolean = true,
    val isRefreshingData: Boolean = false,
    val firstVisibleIndex: Int = 0,
    val firstVisibleOffset: Int = 0,
    val requestError: RequestException? = null
)
