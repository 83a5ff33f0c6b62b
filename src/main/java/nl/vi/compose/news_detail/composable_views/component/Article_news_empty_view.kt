/*
 * Fades the empty-list placeholder in and out, following the showEmptyView flag of the article
 * view state.
 */
package nl.vi.compose.news_detail.composable_views.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import nl.vi.compose.custom_views.EmptyListView
import nl.vi.feature.articleDetail._native.data.NativeArticleViewState

@Composable
fun NewsEmptyView(modifier: Modifier, viewState: State<NativeArticleViewState>) {
    AnimatedVisibility(
        visible = viewState.value.showEmptyView,
        enter = fadeIn(),
        exit = fadeOut(tween(newsDetailComponentAnimationDurationInMs))
    ) {
        EmptyListView(modifier)
    }
}
