/*
 * Turns a comment-button press into a coroutine in the given scope, which runs a
 * ScrollToCommentJob built from the same view state, scroll state and app bar height.
 */
package nl.vi.feature.articleDetail._native.ui.views

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.State

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import nl.vi.feature.articleDetail._native.data.NativeArticleViewState

internal class ScrollToCommentClick(
    private val scope: CoroutineScope,
    private val viewState: State<NativeArticleViewState>,
    private val componentListScrollableState: ScrollState,
    private val topAppBarHeight: Float,
) : () -> Unit {
    override fun invoke() {
        // The scroll animation suspends, so it runs in a launched coroutine and the click handler
        // returns at once; cancelling the scope stops the scroll.
        scope.launch(
            block = ScrollToCommentJob(viewState, componentListScrollableState, topAppBarHeight)
        )
    }
}
