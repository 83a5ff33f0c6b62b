/*
 * Builds the web article view model for one URL. The base class gets a saved-state key made of
 * "page_" plus the form-URL-encoded URL, so each URL has its own key. On construction the state is
 * set to a fresh one for that URL.
 */
package nl.vi.feature.articleDetail.page.ui

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.update
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.asFormUrlEncodeValue
import nl.vi.feature.articleDetail.web.data.WebArticleDetailViewState
import nl.vi.feature.articleDetail.web.ui.BaseWebArticleViewModel

class PageArticleViewModel(
    savedStateHandle: SavedStateHandle,
    private val articleURL: String,
    onClickEvent: (OnViEventClick) -> Unit
) : BaseWebArticleViewModel(
    savedStateHandle,
    articleURL,
    "$pageArticleStateKeyPrefix${articleURL.asFormUrlEncodeValue()}",
    onClickEvent
) {

    companion object {
        const val pageArticleStateKeyPrefix: String = "page_"
    }

    init {
        loadPageArticle()
    }

    /**
     * It replaces the whole state, dropping any error, with one built only from the URL; being
     * public, it can be called again later.
     */
    fun loadPageArticle() {
        _webArticleViewState.update {
            WebArticleDetailViewState(articleURL)
        }
    }
}
