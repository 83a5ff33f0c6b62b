/*
 * Shows a thin, full-width progress bar that fades in and out as showLoadingProgressView changes.
 * proArticle only picks the track colour. No progress value is passed, so the Material indicator
 * runs indeterminate.
 */
package nl.vi.feature.articleDetail._native.ui.items

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_colors.blue
import nl.vi.compose.custom_colors.lightest_grey
import nl.vi.compose.custom_colors.white_faded

@Composable
fun NativeArticleLoadingProgressItem(
    proArticle: Boolean,
    animationDurationInMs:Int = 500,
    showLoadingProgressView: Boolean
) {
    // The fade-in starts from alpha 0 with the default animation spec. Only the fade-out uses
    // animationDurationInMs, which is 500 ms by default.
    AnimatedVisibility(
        visible = showLoadingProgressView,
        enter = fadeIn(
            initialAlpha = 0f
        ),
        exit = fadeOut(
            animationSpec = tween(durationMillis = animationDurationInMs)
        )
    ) {
        // When proArticle is true the track is white_faded, otherwise lightest_grey; the moving
        // bar itself is always blue.
        val backgroundColor = if (proArticle) white_faded else lightest_grey
        LinearProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp),
            color = blue,
            backgroundColor = backgroundColor
        )
    }

}
