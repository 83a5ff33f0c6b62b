/*
 * Builds the NativeArticleViewState values for a news detail screen that has either failed or
 * finished loading, and always clears isLoading.
 */
package nl.vi.compose.news_detail.viewmodel.state

import nl.vi.compose.news_detail.model.NewsDetailResponse
import nl.vi.feature.articleDetail._native.data.NativeArticleViewState
import nl.vi.shared.module.api.models.ErrorResponseDetail

fun createErrorState(error: ErrorResponseDetail? = null) =
    NativeArticleViewState(
        isLoading = false,
        showErrorView = true,
        errorDetail = error ?: ErrorResponseDetail("", "")
    )

fun createShowContentState(data: NewsDetailResponse) = NativeArticleViewState(
    isLoading = false,
    showEmptyView = data.isEmpty(),
    articleDetailData = data
)
