/*
 * Shows a black circular progress spinner while the view state says a deeplink is being handled,
 * fading it in when the flag turns true and fading it out over 500 ms when it turns false.
 */
package nl.vi.feature.articleDetail.web.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import nl.vi.feature.articleDetail.web.data.WebArticleDetailViewState

@Composable
fun ArticleDetailWebDeeplinkHandlingLoadingView(
    webArticleDetailViewState: State<WebArticleDetailViewState>
) {
    // Reading value here ties recomposition to the state, so each change of isHandlingDeeplink
    // toggles visibility.
    AnimatedVisibility(
        visible = webArticleDetailViewState.value.isHandlingDeeplink,
        enter = fadeIn(),
        exit = fadeOut(animationSpec = tween(500))
    ) {
        // Transparent is black with zero alpha, so copying it with alpha 0.8 gives an 80% black
        // backdrop.
        CircularProgressIndicator(
            modifier = Modifier.background(Color.Transparent.copy(alpha = 0.8f)),
            color = Color.Black
        )
    }
}
