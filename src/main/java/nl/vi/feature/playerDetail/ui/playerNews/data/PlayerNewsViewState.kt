/*
 * Holds the player news screen's state: whether the list is empty, the empty, loading and
 * refreshing flags, and the last request error.
 */
package nl.vi.feature.playerDetail.ui.playerNews.data

import nl.vi.feature.main.mainV2.data.RequestException

data class PlayerNewsViewState(

    val listIsEmpty: Boolean = true,
    val showEmptyView: Boolean = false,
    val showLoadingView: Boolean = true,
    val isRefreshingData: Boolean = false,

    val requestError: RequestException? = null,
)
