/*
 * Loads one media article by its ID and feeds the result into the web article view state that it
 * inherits from the base class. Loading starts when the object is created, and a reload resets the
 * state and loads again. The saved-state key is built from the article ID, so each article keeps
 * its own saved state.
 */
package nl.vi.feature.articleDetail.media.ui

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import nl.vi.compose.news_detail.model.NewsDetailResponse
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.articleDetail.web.data.WebArticleDetailViewState
import nl.vi.feature.articleDetail.web.ui.BaseWebArticleViewModel

class MediaArticleViewModel (
    savedStateHandle: SavedStateHandle,
    private val articleID: String,
    onClickEvent: (OnViEventClick) -> Unit,
) : BaseWebArticleViewModel(
    savedStateHandle = savedStateHandle,
    onClickEvent = onClickEvent,
    savedStateKey = "$mediaArticleStateKeyPrefix$articleID"
){
    companion object {
        /**
         * This prefix is joined to the article ID to form the saved-state key, so article "42"
         * uses "media_42".
         */
        internal const val mediaArticleStateKeyPrefix = "media_"
    }

    init { // Start loading with initializing
        loadMediaArticle()
    }

    private fun loadMediaArticle() {
        CoroutineScope(Dispatchers.Main).launch {
            getArticleDetail(articleID, false) { mediaArticleResponse: NewsDetailResponse ->
                CoroutineScope(Dispatchers.Main).launch {
                    // A failed request turns off the page-loading flag and keeps the response's
                    // error; a successful one hands its URL to setURL.
                    if (mediaArticleResponse.requestFailed) {
                        _webArticleViewState.update {
                            it.copy(isLoadingPage = false, error = mediaArticleResponse.error)
                        }
                    } else {
                        setURL(mediaArticleResponse.url)
                    }
                }
            }
        }
    }

    fun reloadMediaArticle() {
        // Resetting to a default view state first clears any earlier error or page before the new
        // load starts.
        _webArticleViewState.update { WebArticleDetailViewState() }
        loadMediaArticle()
    }
}
