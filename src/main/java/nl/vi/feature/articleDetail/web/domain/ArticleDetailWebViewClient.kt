/*
 * Stops the article WebView from loading tapped links itself and turns each tap into an
 * ArticleDetailWebViewEvent. Every path through shouldOverrideUrlLoading returns true. After a
 * page commits and again when it finishes, the consent string is injected into the page. The
 * loading state is cleared two seconds after the finish. A failed main-frame load goes back one
 * step in history.
 */
package nl.vi.feature.articleDetail.web.domain

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.vi.application.AdsModules
import nl.vi.compose.util.appLogger
import nl.vi.feature.articleDetail.web.data.ArticleDetailWebViewEvent

class ArticleDetailWebViewClient(
    private val viewEvent: (ArticleDetailWebViewEvent) -> Unit
) : WebViewClient(), AdsModules {

    /**
     * A site URL that contains this path is treated as an ad click and sent to the external
     * browser.
     */
    private val adsClickPath = "/click"

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

        val requestURL = request?.url.toString()
        log("request url: $requestURL")

        // A tap on a link to the page already shown only clears the loading spinner and loads
        // nothing.
        if (view?.url == requestURL) {
            viewEvent(ArticleDetailWebViewEvent.LoadingStateChange(false))
            return true
        }

        when {
            // && binds tighter than ||, so a URL starting with "vi" matches even if it contains
            // /click. A site URL with /click does not match and falls to the browser branch below.
            requestURL.contains(adsClickPath).not() && requestURL.startsWith("https://www.sportnews.example") ||
                requestURL.startsWith("vi") -> {
                when {
                    // Deep links are checked before site links, so a "vi" prefix always wins.
                    requestURL.startsWith("vi") -> {
                        viewEvent(ArticleDetailWebViewEvent.HandlingDeeplink(requestURL))
                        viewEvent(ArticleDetailWebViewEvent.LoadingStateChange(false))
                    }
                    requestURL.startsWith("https://www.sportnews.example") -> {
                        viewEvent(ArticleDetailWebViewEvent.NavigateToArticleDetailWeb(requestURL))
                        viewEvent(ArticleDetailWebViewEvent.LoadingStateChange(false))
                    }
                    else -> {
                        if (requestURL.startsWith("https://www.sportnews.example").not()) {
                            viewEvent(ArticleDetailWebViewEvent.LoadingStateChange(false))
                            viewEvent(ArticleDetailWebViewEvent.LaunchBrowser(requestURL))
                        } else {
                            viewEvent(ArticleDetailWebViewEvent.LoadingStateChange(false))
                        }
                    }
                }
            }
            else -> {
                // Ad clicks and every non-site URL that does not start with "vi" end up here.
                log("ads request url: $requestURL")
                viewEvent(ArticleDetailWebViewEvent.LoadingStateChange(false))
                viewEvent(ArticleDetailWebViewEvent.LaunchBrowser(requestURL))
            }
        }

        return true
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        // The javascript: URL sets a page global to the TCF consent string, and the trailing "void
        // 0" keeps the WebView from replacing the page with the expression's result.
        view?.loadUrl("javascript:window.ndmPassTcString=\"${googleConsent.getTransparencyConsentString()}\"; void 0")
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        view?.loadUrl("javascript:window.ndmPassTcString=\"${googleConsent.getTransparencyConsentString()}\"; void 0")

        // Clear the loading state shortly after the page has finished
        CoroutineScope(Dispatchers.Main).launch {
            delay(2.seconds)
            viewEvent(ArticleDetailWebViewEvent.LoadingStateChange(false))
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Only main-frame failures with history to return to trigger goBack; failed subresources
        // are ignored.
        if (request?.isForMainFrame == true && view != null && view.canGoBack()) view.goBack()
    }

    private fun log(message: String) {
        appLogger.log("[${this.javaClass.simpleName}] - $message")
    }
}
