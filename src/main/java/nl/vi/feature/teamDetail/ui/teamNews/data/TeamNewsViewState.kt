/*
 * Holds the team news screen's display flags and the last request error, if any.
 */
package nl.vi.feature.teamDetail.ui.teamNews.data

import nl.vi.feature.main.mainV2.data.RequestException

/**
 * Defaults describe the first load: loading view shown, empty list, no error.
 */
data class TeamNewsViewState(
    val listIsEmpty: Boolean = true,
    val showEmptyView: Boolean = false,
    val showLoadingView: Boolean = true,
    val isRefreshingData: Boolean = false,
    val requestError: RequestException? = null,
)
