/*
 * Shows a web article screen: a white full-size scaffold with a top bar and a web view body, plus
 * a deeplink loading view stacked in a Box. The body hands its web view back through a callback
 * into a local variable. The top bar's back handler reads that variable to step back through web
 * history first, and sends a GoBack click event upward only when there is no web view or no
 * earlier page.
 */
package nl.vi.feature.articleDetail.web.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.articleDetail.web.data.ArticleDetailWebViewEvent
import nl.vi.feature.articleDetail.web.data.WebArticleDetailViewState
import nl.vi.shared.widget.ObservableWebView

@Composable
fun WebArticleView(
    webArticleDetailViewState: State<WebArticleDetailViewState>,
    viewEvent: (ArticleDetailWebViewEvent) -> Unit,
) {
    // A plain local, not remembered state, so assigning it causes no recomposition and each
    // recomposition starts it at null again.
    var contentWebView: ObservableWebView? = null

    Box(modifier = Modifier.fillMaxSize()) {
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.White),
            topBar = {
                ArticleDetailWebTopBarItem(
                    webArticleDetailViewState = webArticleDetailViewState,
                    onBackButtonClicked = {
                        contentWebView?.let { webView ->
                            if (webView.canGoBack()) {
                                // Back moves within the page history instead of leaving the
                                // screen.
                                webView.goBack()
                            } else {
                                // With no earlier page, the caller handles leaving the screen.
                                viewEvent(ArticleDetailWebViewEvent.ClickWebEvent(
                                    event = OnViEventClick.GoBack
                                ))
                            }
                        } ?: viewEvent(ArticleDetailWebViewEvent.ClickWebEvent(
                            event = OnViEventClick.GoBack
                        ))
                    },
                )
            },
            content = { paddingValues ->
                ArticleDetailWebView(
                    modifier = Modifier.padding(paddingValues),
                    webArticleDetailViewState = webArticleDetailViewState,
                    contentWebView = { contentWebView = it },
                    viewEvent = viewEvent
                )
            }
        )

        // Declared after the Scaffold, so the Box draws it on top of the screen.
        ArticleDetailWebDeeplinkHandlingLoadingView(
            webArticleDetailViewState = webArticleDetailViewState
        )
    }
}
