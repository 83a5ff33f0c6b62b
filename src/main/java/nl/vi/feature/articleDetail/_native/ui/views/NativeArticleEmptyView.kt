/*
 * Shows the empty-list placeholder for a native article, fading it in and out whenever the view
 * state's showEmptyView flag changes.
 */
package nl.vi.feature.articleDetail._native.ui.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import nl.vi.compose.custom_views.EmptyListView
import nl.vi.compose.news_detail.composable_views.component.newsDetailComponentAnimationDurationInMs
import nl.vi.feature.articleDetail._native.data.NativeArticleViewState

@Composable
fun NativeArticleEmptyView(
    modifier: Modifier,
    viewState: State<NativeArticleViewState>,
) {
    // Reading viewState.value here ties visibility to recomposition, so each change to
    // showEmptyView starts the fade; only the exit uses the shared detail-component duration.
    AnimatedVisibility(
        visible = viewState.value.showEmptyView,
        enter = fadeIn(),
        exit = fadeOut(animationSpec = tween(durationMillis = newsDetailComponentAnimationDurationInMs))
    ) {
        EmptyListView(modifier = modifier)
    }
}
