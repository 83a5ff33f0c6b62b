/*
 * Passes the base web-article view model a saved-state key made from a fixed prefix and the
 * form-URL-encoded initial URL, so each URL gets its own saved-state entry.
 */
package nl.vi.feature.articleDetail.web.ui

import androidx.lifecycle.SavedStateHandle
import kotlin.Unit
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.asFormUrlEncodeValue

class WebArticleDetailViewModel(
    savedStateHandle: SavedStateHandle,
    initialUrl: String,
    onClickEvent: (OnViEventClick) -> Unit,
): BaseWebArticleViewModel(
    savedStateHandle = savedStateHandle,
    url = initialUrl,
    savedStateKey = articleDetailWebStateKeyPrefix + initialUrl.asFormUrlEncodeValue(),
    onClickEvent = onClickEvent,
) {
    companion object {
        /**
         * The full key is this prefix followed by the encoded URL.
         */
        const val articleDetailWebStateKeyPrefix = "articleWeb_"
    }
}
