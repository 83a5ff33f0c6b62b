/*
 * Shows an error placeholder with a retry action for a native article, fading it in and out with
 * the caller's showErrorView flag. Unlike the empty view, visibility arrives as a plain Boolean
 * rather than a State.
 */
package nl.vi.feature.articleDetail._native.ui.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.vi.compose.custom_views.ErrorLoadingListView
import nl.vi.compose.news_detail.composable_views.component.newsDetailComponentAnimationDurationInMs
import nl.vi.extensions.isServiceUnavailable
import nl.vi.shared.module.api.models.ErrorResponseDetail

@Composable
fun NativeArticleErrorView(
    modifier: Modifier,
    showErrorView: Boolean,
    errorDetail: ErrorResponseDetail,
    onRetryButtonClicked: () -> Unit,
) {
    // The exit fade shares the detail-component duration, while the enter fade keeps the default
    // spec.
    AnimatedVisibility(
        visible = showErrorView,
        enter = fadeIn(),
        exit = fadeOut(animationSpec = tween(durationMillis = newsDetailComponentAnimationDurationInMs))
    ) {
        ErrorLoadingListView(
            modifier = modifier,
            serviceUnavailable = errorDetail.isServiceUnavailable,
            onRetryButtonClicked = { onRetryButtonClicked() }
        )
    }
}
