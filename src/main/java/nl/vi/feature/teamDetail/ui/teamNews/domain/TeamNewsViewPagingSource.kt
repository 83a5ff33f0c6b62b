package nl.vi.feature.teamDetail.ui.teamNews.domain

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.util.UUID
import nl.vi.application.AppUtilities
import nl.vi.compose.util.adsDisplayConfig
import nl.vi.core.pagingSource.checkIfNetworkIsAvailable
import nl.vi.feature.main.mainV2.data.RequestException
import nl.vi.model.article.Article
import repositories.ViRepositories

class TeamNewsViewPagingSource(
    private val teamID: String,
    val onCompleted: (Int, RequestException?) -> Unit
) : PagingSource<Long, Article>(), ViRepositories, AppUtilities {

    override val keyReuseSupported: Boolean = true

    private var adIndexPosition: Int = 0
    private var pagingDefaultKey: Long = 0

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, Article> {
        try {
            checkIfNetworkIsAvailable<Long, Article>()?.let {
                onCompleted(0, RequestException(it.throwable.message.toString(), false))
                return it
            }

            // Start refresh at pagingDefaultKey if null is passed.
            val nextPageNumber = params.key ?: pagingDefaultKey
            val result = mutableListOf<Article>()

            val response = newsRepository.getTeamNews(
                teamID = teamID,
                before = nextPageNumber,
                count = 20
            )

            if (response.requestFailed)
                throw RequestException(response.error?.message ?: "", response.isServiceUnavailable)

            result.addAll(response.articleList)

            // Insert an ad placeholder item into non-empty pages when ads are enabled
            if (adsDisplayConfig.mustShowAds() && result.isNotEmpty()) {
                val item = Article().apply {
                    isAds = true
                    id = UUID.randomUUID().toString()
                }
                result.add(adIndexPosition, item)
            }

            // The count includes the ad placeholder.
            onCompleted(result.size, null)

            // The ad goes in at index 0 and only into non-empty pages, so the last item is always
            // a real article.
            val lastCreatedDate = if (result.isEmpty()) null else result.last().date

            // Keys are article dates, not page numbers: the next page starts after the last
            // article's date. No page has a previous key (a date only leads to older articles),
            // and an empty page gives a null next key, which ends paging.
            return LoadResult.Page(
                data = result,
                prevKey = null,
                nextKey = lastCreatedDate
            )
        } catch (exception: RequestException) {
            onCompleted(0, exception)
            return LoadResult.Error(exception)
        }
    }

    /**
     * A refresh always restarts from the first page.
     */
    override fun getRefreshKey(state: PagingState<Long, Article>): Long {
        return 0
    }
}
