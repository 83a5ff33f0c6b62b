/*
 * Holds the news list screen state as a parcelable: its items, loading flags, scroll position and
 * any request error.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.mainNews.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import nl.vi.feature.main.mainV2.data.RequestException
import nl.vi.model.gridblock.GridBlockItem

/**
 * The defaults describe a first load: loading view shown, empty view hidden, scroll at the top.
 */
@Parcelize
data class MainNewsViewState(
    val isRefreshing: Boolean = false,
    val isLoading: Boolean = true,
    val showLoadingView: Boolean = true,
    val showEmptyView: Boolean = false,
    val firstVisibleIndex: Int = 0,
    val firstVisibleOffset: Int = 0,
    val mainNewsList: List<GridBlockItem> = emptyList(),
    val requestError: RequestException? = null
) : Parcelable
