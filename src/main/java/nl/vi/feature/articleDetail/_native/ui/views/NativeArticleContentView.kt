/*
 * Draws a native article screen: the article content is always plotted first inside a white Box,
 * then an error overlay or an empty-state overlay may be drawn above it. The view state arrives as
 * a State, so reading its value here makes this composable recompose when the state changes. The
 * error view takes precedence over the empty view.
 */
package nl.vi.feature.articleDetail._native.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import nl.vi.compose.ads.AdsHolder
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.articleDetail._native.data.NativeArticleViewState
import nl.vi.feature.articleDetail._native.ui.PlotNativeArticleContent

@Composable
fun NativeArticleContentView(
    modifier: Modifier,
    adsHolder: AdsHolder? = null,
    setCommentItemScrollPosition: (scrollOffset: Int, progress: Float) -> Unit,
    nativeArticleViewState: State<NativeArticleViewState>,
    onRetryButtonClicked: () -> Unit,
    onItemClicked: (OnViEventClick) -> Unit,
) {
    Box(modifier = modifier.background(Color.White)) {
        // Runs on every composition, before either overlay, so any overlay stacks above the
        // content within the Box.
        PlotNativeArticleContent(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            adsHolder = adsHolder,
            viewState = nativeArticleViewState,
            setCommentItemScrollPosition = setCommentItemScrollPosition,
            onItemClicked = onItemClicked,
        )

        val showErrorView = nativeArticleViewState.value.showErrorView
        if (showErrorView) {
            NativeArticleErrorView(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                showErrorView = showErrorView,
                errorDetail = nativeArticleViewState.value.errorDetail,
                onRetryButtonClicked = {
                    onRetryButtonClicked()
                },
            )
            // Returning here skips the empty check, so when both flags are true only the error
            // view appears.
            return
        }

        if (nativeArticleViewState.value.showEmptyView) {
            // Gets the whole State rather than a snapshot of its value.
            NativeArticleEmptyView(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                viewState = nativeArticleViewState,
            )
            return
        }
    }
}
