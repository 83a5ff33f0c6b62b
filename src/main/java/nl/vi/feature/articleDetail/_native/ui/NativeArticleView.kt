/*
 * Renders the native article detail screen and reports its lifecycle to the survey module.
 * ApplyViewLifecycle passes Lifecycle events to onEvent. On create, the screen entry is recorded.
 * On destroy, the promo bar animation stops and the matching leave is recorded. All state, ads,
 * scroll and click callbacks go unchanged to NativeArticleContentView, drawn full size on a white
 * background.
 */
package nl.vi.feature.articleDetail._native.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.Lifecycle
import nl.vi.compose.ads.AdsHolder
import nl.vi.compose.util.promoBarHandler
import nl.vi.compose.util.surveyModule
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.articleDetail._native.data.NativeArticleViewState
import nl.vi.feature.articleDetail._native.ui.views.NativeArticleContentView
import nl.vi.feature.main.mainV2.domain.ApplyViewLifecycle
import nl.vi.shared.module.analytics.talsano.data.TalsanoArticleDetailView

@Composable
fun NativeArticleView(
    proArticle: Boolean = false,
    adsHolder: AdsHolder? = null,
    setCommentItemScrollPosition: (scrollValue: Int, commentHeight: Float) -> Unit,
    nativeArticleViewState: State<NativeArticleViewState>,
    onRetryButtonClicked: () -> Unit,
    onClickEvent: (event: OnViEventClick) -> Unit,
) {
    ApplyViewLifecycle(tag = "[NativeArticleView] - Native article detail", onEvent = {
        when (it) {
            Lifecycle.Event.ON_CREATE -> {
                // proArticle picks the pro or non-pro view object, so with the default false the
                // non-pro variant is reported. A fresh instance is built for each call.
                surveyModule.entersScreen(
                    (if (proArticle) TalsanoArticleDetailView.TalsanoArticleDetailProNative()
                    else TalsanoArticleDetailView.TalsanoArticleDetailNonProNative())
                )
            }

            // The leave call builds the same variant as the entry, so enter and leave stay paired.
            Lifecycle.Event.ON_DESTROY -> {
                promoBarHandler.stopAnimation()
                surveyModule.leaveScreen(
                    (if (proArticle) TalsanoArticleDetailView.TalsanoArticleDetailProNative()
                    else TalsanoArticleDetailView.TalsanoArticleDetailNonProNative())
                )
            }

            else -> {}
        }
    })

    NativeArticleContentView(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        adsHolder = adsHolder,
        setCommentItemScrollPosition = setCommentItemScrollPosition,
        nativeArticleViewState = nativeArticleViewState,
        onRetryButtonClicked = onRetryButtonClicked,
        onItemClicked = onClickEvent
    )
}
