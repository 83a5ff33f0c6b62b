/*
 * Renders a web article page from a single view state. When the state's current page URL is not
 * blank, a white full-size scaffold shows a top bar above the article web view. A deeplink loading
 * view and, on error, an error view with retry are stacked over it. The web view hands its
 * instance back through a callback into a local variable. The top bar's back action reads that
 * variable, so back steps through web history first and sends a GoBack click event only when there
 * is no history or no web view yet.
 */
package nl.vi.feature.articleDetail.page.ui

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
fun PageArticleView(
    pageArticleDetailViewState: State<WebArticleDetailViewState>,
    onRetry: () -> Unit,
    viewEvent: (ArticleDetailWebViewEvent) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        Alignment.TopStart
    ) {

        if (pageArticleDetailViewState.value.currentPageURL.isNotBlank()) {
            // This is a plain local, not Compose state: it is reset to null on each recomposition,
            // is filled by the web view callback below, and assigning it triggers no
            // recomposition.
            var contentWebView: ObservableWebView? = null

            Scaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                topBar = {
                    ArticleDetailWebTopBarItem(
                        pageArticleDetailViewState
                    ) {
                        // apply returns the non-null web view, so the elvis branch runs only when
                        // no web view has been reported yet; in both paths without history, GoBack
                        // goes up as a click event.
                        contentWebView?.apply {
                            if (canGoBack()) {
                                goBack()
                            } else {

                                clearHistory()

                                viewEvent(
                                    ArticleDetailWebViewEvent.ClickWebEvent(
                                        OnViEventClick.GoBack
                                    )
                                )
                            }
                        } ?: viewEvent(
                            ArticleDetailWebViewEvent.ClickWebEvent(
                                OnViEventClick.GoBack
                            )
                        )
                    }
                }
            ) { paddingValues ->
                ArticleDetailWebView(
                    Modifier.padding(
                        paddingValues
                    ),
                    pageArticleDetailViewState,
                    { contentWebView = it },
                    viewEvent
                )
            }
        }
        // It comes after the scaffold in the Box, so it draws on top, and it is shown even when
        // the page URL is blank.
        ArticleDetailWebDeeplinkHandlingLoadingView(pageArticleDetailViewState)

        // It is drawn last, so it covers everything else; isServiceUnavailable is read from the
        // error itself through apply.
        pageArticleDetailViewState.value.error?.apply {
            ErrorLoadingListView(
                serviceUnavailable = isServiceUnavailable,
                onRetryButtonClicked = onRetry
            )
        }
    }
}
