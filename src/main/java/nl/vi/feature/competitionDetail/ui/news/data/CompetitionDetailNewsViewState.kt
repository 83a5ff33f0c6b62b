/*
 * Holds the competition news screen state as a parcelable value, so scroll position, articles and
 * errors survive saving and restoring.
 */
package nl.vi.feature.competitionDetail.ui.news.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import nl.vi.model.article.Article
import nl.vi.shared.module.api.models.ErrorResponseDetail

/**
 * Defaults describe a first load: the loading view is shown, there are no articles and no error.
 */
@Parcelize
data class CompetitionDetailNewsViewState(
    val showEmptyView: Boolean = false,
    val showLoadingView: Boolean = true,
    val isLoadingData: Boolean = true,
    val isRefreshingData: Boolean = false,
    val firstVisibleIndex: Int = 0,
    val firstVisibleOffset: Int = 0,
    val isLoadingMore: Boolean = false,
    val articleList: List<Article> = listOf(),
    val requestError: ErrorResponseDetail? = null
) : Parcelable
