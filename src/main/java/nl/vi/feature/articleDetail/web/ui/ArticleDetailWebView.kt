/*
 * Hosts an ObservableWebView in Compose that shows the article at the state's currentPageURL,
 * loading it with request headers that arrive through a callback after NDM cookies are set. The
 * factory configures the view once, and update runs on each recomposition: it reloads only when
 * the state URL differs from the view's last loaded page, and otherwise restores the scroll
 * position saved for that URL. A lifecycle callback clears saved scroll, history and state, and a
 * LaunchedEffect reloads with fresh headers once the user is logged in or has an active
 * subscription. customObservableWebView links update to those two callbacks.
 */
package nl.vi.feature.articleDetail.web.ui

import android.app.Activity
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import nl.vi.compose.util.inAppSubscriptionManager
import nl.vi.compose.util.keycloakHandler
import nl.vi.compose.util.viAnalytics
import nl.vi.extensions.setNDMCookiesIfNeeded
import nl.vi.feature.articleDetail.web.data.ArticleDetailWebViewEvent
import nl.vi.feature.articleDetail.web.data.ObservableWebViewPosition
import nl.vi.feature.articleDetail.web.data.WebArticleDetailViewState
import nl.vi.feature.articleDetail.web.domain.ObservableWebViewScrollPositionManager
import nl.vi.feature.articleDetail.web.domain.WebViewLastLoadedPageDelegate
import nl.vi.feature.articleDetail.web.domain.addOnScrollChanged
import nl.vi.feature.articleDetail.web.domain.addPlaybackAndContentMode
import nl.vi.feature.articleDetail.web.domain.addWebClients
import nl.vi.feature.articleDetail.web.domain.appendArticleDetailWebViewSettings
import nl.vi.feature.articleDetail.web.domain.requestWebArticleHeaderProperties
import nl.vi.feature.main.mainV2.domain.ApplyViewLifecycle
import nl.vi.shared.widget.ObservableWebView

@Composable
fun ArticleDetailWebView(
    modifier: Modifier,
    webArticleDetailViewState: State<WebArticleDetailViewState>,
    contentWebView: (ObservableWebView) -> Unit,
    viewEvent: (ArticleDetailWebViewEvent) -> Unit
) {

    // Plain local variable assigned only in update outside fullscreen mode, so until then the ?.
    // calls in the lifecycle and reload callbacks do nothing.
    var customObservableWebView: ObservableWebView? = null
    // Requires the hosting view's context to be an Activity, otherwise the cast throws.
    val context = LocalView.current.context as Activity
    val loginState = keycloakHandler.loginState.collectAsStateWithLifecycle()
    val activeSubscriptionState = inAppSubscriptionManager.activeSubscription.collectAsStateWithLifecycle()
    // The screen name is built from the URL current at composition.
    ApplyViewLifecycle(
        screenName = viAnalytics.formatScreenView("artikel/{url}", arrayListOf("url", webArticleDetailViewState.value.currentPageURL)),
        tag = "[ArticleDetailWebView] -"
    ) {
        // On ON_ANY the URL's saved scroll position, the WebView history and the screen state are
        // all discarded.
        if (it == Lifecycle.Event.ON_ANY) {
            ObservableWebViewScrollPositionManager.removeScrollPosition(webArticleDetailViewState.value.currentPageURL)
            customObservableWebView?.clearHistory()
            viewEvent(ArticleDetailWebViewEvent.ClearState)
        }
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {

        // Cookie acceptance is set before any load, and the third-party setting comes after the
        // settings call because it needs the view instance.
        AndroidView(
            factory = {
                val webView = ObservableWebView(it)
                WebView.setWebContentsDebuggingEnabled(false)
                CookieManager.getInstance().setAcceptCookie(true)
                webView.appendArticleDetailWebViewSettings()
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
                webView.addWebClients(
                    activity = context,
                    webArticleDetailViewState = webArticleDetailViewState,
                    viewEvent = viewEvent
                )
                webView.requestFocus(View.FOCUS_DOWN)
                webView.addPlaybackAndContentMode()
                webView.addOnScrollChanged { x, y ->
                    ObservableWebViewScrollPositionManager.addScrollPosition(
                        webArticleDetailViewState.value.currentPageURL,
                        ObservableWebViewPosition(x, y)
                    )
                }
                CookieManager.getInstance().setNDMCookiesIfNeeded(webArticleDetailViewState.value.currentPageURL)
                requestWebArticleHeaderProperties { headers ->
                    CoroutineScope(Dispatchers.Main).launch {
                        // WebView calls must run on the main thread, and the header callback's
                        // thread is not fixed, so loading is posted to Main.
                        webView.loadUrl(webArticleDetailViewState.value.currentPageURL, headers)
                    }
                }
                webView
            },
            modifier = modifier.fillMaxSize(),
            update = {
                if (!webArticleDetailViewState.value.inFullscreenMode) {
                    // In fullscreen mode update leaves the reference, URL and scroll untouched.
                    customObservableWebView = it
                    contentWebView(it)
                    // Reads the page this WebView last loaded, which is compared with the state
                    // URL to decide between reloading and restoring scroll.
                    val lastLoadedPage by WebViewLastLoadedPageDelegate(it)
                    // Example: state URL /b while /a was loaded triggers a fresh load, but /a
                    // against /a only restores scroll.
                    if (webArticleDetailViewState.value.currentPageURL != lastLoadedPage) {
                        CookieManager.getInstance().setNDMCookiesIfNeeded(webArticleDetailViewState.value.currentPageURL)
                        requestWebArticleHeaderProperties { headers ->
                            CoroutineScope(Dispatchers.Main).launch {
                                it.loadUrl(webArticleDetailViewState.value.currentPageURL, headers)
                            }
                        }
                    } else {
                        val scrollPosition = ObservableWebViewScrollPositionManager.getScrollPosition(
                            webArticleDetailViewState.value.currentPageURL
                        )
                        // Null when nothing was recorded for this URL, for example after the
                        // lifecycle callback removed it, so the view keeps its position.
                        if (scrollPosition != null) {
                            it.scrollTo(scrollPosition.xAxis, scrollPosition.yAxis)
                        }
                    }
                }
            }
        )
    }

    // The key is a Boolean, so the effect restarts only when access flips, for example from false
    // to true after login, and a flip back to false runs nothing because of the check below.
    LaunchedEffect(
        key1 = loginState.value || activeSubscriptionState.value != null
    ) {
        if (loginState.value || activeSubscriptionState.value != null) {
            // Reload the article with fresh headers once the user is logged in or subscribed
            launch(Dispatchers.Main) {
                viewEvent(ArticleDetailWebViewEvent.LoadingStateChange(true))
                // The loading state is shown for one second before headers are requested.
                delay(1.seconds)
                // Serves as a completion signal so this coroutine stays active until the inner
                // load has been started.
                val reloaded = Job()
                requestWebArticleHeaderProperties { headers ->
                    CookieManager.getInstance().setNDMCookiesIfNeeded(webArticleDetailViewState.value.currentPageURL)
                    launch(Dispatchers.Main) {
                        customObservableWebView?.loadUrl(
                            webArticleDetailViewState.value.currentPageURL,
                            headers
                        )
                        // Loading is reported finished one second after loadUrl is called, not
                        // when the page finishes loading.
                        delay(1.seconds)
                        viewEvent(ArticleDetailWebViewEvent.LoadingStateChange(false))
                        reloaded.complete()
                    }
                }
                // Suspends until complete is called, and cancellation of the effect cancels this
                // wait too.
                reloaded.join()
            }
        }
    }
}
