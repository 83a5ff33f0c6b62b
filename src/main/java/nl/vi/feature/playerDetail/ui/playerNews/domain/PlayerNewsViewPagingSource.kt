/*
 * Loads a player's news articles page by page for Jetpack Paging, using an article date as the
 * key. Each load checks the network, fetches up to 30 articles, may put an ad item first, and
 * reports the item count or the error through onCompleted before it returns a page or an error.
 */
package nl.vi.feature.playerDetail.ui.playerNews.domain

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.util.UUID
import nl.vi.application.AppUtilities
import nl.vi.compose.util.adsDisplayConfig
import nl.vi.core.pagingSource.checkIfNetworkIsAvailable
import nl.vi.feature.main.mainV2.data.RequestException
import nl.vi.model.article.Article
import nl.vi.model.news.NewsResponse
import repositories.ViRepositories

class PlayerNewsViewPagingSource(
    private val playerID: String,
    val onCompleted: (Int, RequestException?) -> Unit
) : PagingSource<Long, Article>(), ViRepositories, AppUtilities {

    /**
     * Lets the same key be loaded again, since every refresh restarts from key 0.
     */
    override val keyReuseSupported: Boolean = true

    private var pagingDefaultKey = 0L
    /**
     * This is never reassigned, so the ad always goes to the front of a page.
     */
    private var adIndexPosition: Int = 0

    /**
     * The scroll position is ignored, so a refresh always reloads the first page.
     */
    override fun getRefreshKey(state: PagingState<Long, Article>): Long? {
        return 0L
    }

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, Article> {
        val currentPageIndex: Long = params.key ?: pagingDefaultKey
        val response: NewsResponse

        try {
            val limit = 30
            // A non-null result means there is no network; onCompleted gets a count of 0 and that
            // result is returned.
            val networkCheck = checkIfNetworkIsAvailable<Long, Article>()
            if (networkCheck != null) {
                onCompleted(0, RequestException(networkCheck.throwable.message.toString(), false))
                return networkCheck
            }
            response =
                newsRepository.getPlayerNews(this.playerID, currentPageIndex, count = limit)
        } catch (e: RequestException) {
            // Only RequestException is caught; other exceptions leave load.
            this.onCompleted(0, e)
            return LoadResult.Error(e)
        }

        val loadResultData: ArrayList<Article> = ArrayList()

        try {
            // A response can report failure without throwing, so it is turned into the same error
            // path.
            if (response.requestFailed) {
                throw RequestException(response.error?.message ?: "", response.isServiceUnavailable)
            }

            loadResultData.addAll(response.articleList)

            // The ad goes only into non-empty pages and at the front, so the last item is still a
            // real article.
            if (adsDisplayConfig.mustShowAds() && loadResultData.isNotEmpty()) {
                val adsListItem = Article().apply {
                    this.isAds = true
                    this.id = UUID.randomUUID().toString()
                }
                loadResultData.add(this.adIndexPosition, adsListItem)
            }


            // The count includes the ad: for example, 30 articles plus the ad gives 31.
            this.onCompleted(loadResultData.size, null)

            // The next key is the date of the last article, so the following page continues after
            // it; an empty page ends paging. A date only leads to older articles: no previous key.
            val nextKey = if (loadResultData.isEmpty()) null else loadResultData.last().date

            return LoadResult.Page(
                data = loadResultData,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e: RequestException) {
            this.onCompleted(0, e)
            return LoadResult.Error(e)
        }
    }
}
