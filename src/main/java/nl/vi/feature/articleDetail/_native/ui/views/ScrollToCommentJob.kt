/*
 * Scrolls the article's component list so the comment section sits just below the top app bar,
 * animating only once the comment position has been measured.
 */
package nl.vi.feature.articleDetail._native.ui.views

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.CoroutineScope

import nl.vi.extensions.toPx
import nl.vi.feature.articleDetail._native.data.NativeArticleViewState

internal class ScrollToCommentJob(
    private val viewState: State<NativeArticleViewState>,
    private val componentListScrollableState: ScrollState,
    private val topAppBarHeight: Float,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // -1 marks a comment position that has not been measured
        if (viewState.value.commentItemPositionOffset != -1f) {
            val positionOffestPX =
                viewState.value.commentItemPositionOffset.toInt() - topAppBarHeight.dp.toPx()
            componentListScrollableState.animateScrollTo(positionOffestPX)
        }
    }
}
