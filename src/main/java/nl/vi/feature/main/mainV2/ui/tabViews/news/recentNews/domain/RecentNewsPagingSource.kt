/*
 * Loads pages of recent news articles for the Paging library, keyed by an article date, and
 * reports each outcome through onCompleted. load checks network availability, fetches one page
 * from newsRepository, gives each article a sticky header title and a per-page list index, and
 * inserts ad placeholder articles when ads must be shown. prevKey is always null, so paging only
 * moves forward.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.recentNews.domain

import androidx.paging.PagingSource
import androidx.paging.PagingState

import nl.vi.application.AppUtilities
import nl.vi.compose.util.adsDisplayConfig
import nl.vi.core.pagingSource.checkIfNetworkIsAvailable
import nl.vi.extensions.toNewsHeaderTitle
import nl.vi.feature.main.mainV2.data.RequestException
import nl.vi.model.article.Article
import nl.vi.shared.module.ads.prebid.AdUnits
import nl.vi.shared.uuid_generator.generateUniqueID

import repositories.ViRepositories

/**
 * onCompleted receives the number of list items produced, ads included, with null on success, or 0
 * and the RequestException on failure.
 */
class RecentNewsPagingSource(val onCompleted: (Int, RequestException?) -> Unit) :
    PagingSource<Long, Article>(), ViRepositories, AppUtilities {

    private var pagingDefaultKey: Long = 0L
    /**
     * Ad slots are zero-based indices within each page. With ads on, an ad follows the 4th and 8th
     * article of every page, so a page of 10 articles yields 12 items.
     */
    private var firstAdIndexPosition = 3
    private var secondAdIndexPosition = 7

    /**
     * Lets one load return the same key as the load before it without the Paging library rejecting
     * it, as when two pages end on articles with the same date.
     */
    override val keyReuseSupported: Boolean = true

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, Article> {
        return try {
            val networkErrorResult = checkIfNetworkIsAvailable<Long, Article>()
            if (networkErrorResult != null) {
                onCompleted(
                    0, RequestException(
                        networkErrorResult.throwable.message.toString(), false
                    )
                )
                return networkErrorResult
            } else {
                // The first load and every refresh start from 0L.
                val articleId = params.key ?: pagingDefaultKey
                var afterDate: Long? = null
                val articles: MutableList<Article> = mutableListOf()

                val response = newsRepository.getRecentNews(articleId, 0)
                if (response.requestFailed) {
                    // Throwing here sends a failed response to the catch block, which reports it
                    // with a count of 0 and returns LoadResult.Error.
                    throw RequestException(
                        response.error?.message ?: "", response.isServiceUnavailable
                    )
                } else {
                    if (response.response.isNotEmpty()) {
                        // The next page is requested by the last article's date; an empty response
                        // leaves it null, which ends the list.
                        afterDate = response.response.lastOrNull()?.date

                        response.response.forEachIndexed { index, it ->
                            it.stickyHeaderTitle = it.date.toNewsHeaderTitle()
                            articles.add(it.setListIndex(index))

                            // Insert an ad placeholder after the configured positions
                            if (adsDisplayConfig.mustShowAds() && (index == firstAdIndexPosition || index == secondAdIndexPosition)) {
                                val ad = Article().apply {
                                    id = generateUniqueID()
                                    isAds = true
                                    addUnitId =
                                        if (index == firstAdIndexPosition) AdUnits.AD_PLACEMENT_NIEUWS_ACTUEEL_1 else AdUnits.AD_PLACEMENT_NIEUWS_ACTUEEL_2
                                }
                                articles.add(ad)
                            }
                        }
                    }
                }
                onCompleted(articles.size, null)
                return LoadResult.Page(
                    data = articles,
                    prevKey = null,
                    nextKey = afterDate
                )
            }

        } catch (e: RequestException) {
            onCompleted(0, e)
            LoadResult.Error(e)
        }
    }

    /**
     * Always returns 0L, so a refresh reloads from the first page rather than from around the
     * current scroll position.
     */
    override fun getRefreshKey(state: PagingState<Long, Article>): Long? {
        return pagingDefaultKey
    }
}
