/*
 * Shows a media article as a web page with a top bar, and overlays a deeplink loading view and,
 * when the state holds an error, an error view with retry. The top bar's back action uses the
 * WebView handed back by ArticleDetailWebView. It steps back through the page history first, and
 * only emits a GoBack click event when there is nothing left to go back to or no WebView is known.
 */
package nl.vi.feature.articleDetail.media.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import nl.vi.compose.custom_views.ErrorLoadingListView
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.isServiceUnavailable
import nl.vi.feature.articleDetail.web.data.ArticleDetailWebViewEvent
import nl.vi.feature.articleDetail.web.data.WebArticleDetailViewState
import nl.vi.feature.articleDetail.web.ui.ArticleDetailWebDeeplinkHandlingLoadingView
import nl.vi.feature.articleDetail.web.ui.ArticleDetailWebTopBarItem
import nl.vi.feature.articleDetail.web.ui.ArticleDetailWebView
import nl.vi.shared.widget.ObservableWebView

@Composable
fun MediaArticleView(
    mediaArticleDetailViewState: State<WebArticleDetailViewState>, onRetry: () -> Unit,
    viewEvent: (ArticleDetailWebViewEvent) -> Unit
) {
    // A plain local, so it restarts as null each time this body runs and is filled only through
    // the contentWebView callback below.
    var contentWebView: ObservableWebView? = null
    // Box stacks its children in order, so the loading and error views drawn later sit on top of
    // the scaffold.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // With a blank URL no scaffold or WebView is composed, leaving only the overlays.
        if (mediaArticleDetailViewState.value.currentPageURL.isNotBlank()) {
            Scaffold(modifier = Modifier
                .fillMaxSize()
                .background(Color.White), topBar = {
                ArticleDetailWebTopBarItem(webArticleDetailViewState = mediaArticleDetailViewState) {
                    contentWebView?.let {
                        if (it.canGoBack()) {
                            it.goBack()
                        } else {
                            // Clears the page history before the GoBack event is sent.
                            it.clearHistory()
                            viewEvent(
                                ArticleDetailWebViewEvent.ClickWebEvent(
                                    OnViEventClick.GoBack
                                )
                            )
                        }

                    } ?: viewEvent(ArticleDetailWebViewEvent.ClickWebEvent(OnViEventClick.GoBack))
                }
            }) { paddingValues ->
                ArticleDetailWebView(
                    Modifier.padding(paddingValues), webArticleDetailViewState = mediaArticleDetailViewState,
                    contentWebView = {
                        contentWebView = it
                    }, viewEvent = viewEvent
                )
            }
        }
        ArticleDetailWebDeeplinkHandlingLoadingView(mediaArticleDetailViewState)
        // The error view appears whenever an error is set, whether or not a page URL exists.
        mediaArticleDetailViewState.value.error?.let {
            ErrorLoadingListView(it.isServiceUnavailable, onRetry)
        }
    }
}
