/*
 * Hosts an ObservableWebView in a full-size Compose column, loads the url with a UTM tag added,
 * and decides where each tapped link goes. A link that starts with the first url and has no
 * X-App-Agent header loads in place. Any other link goes through DeeplinkHandlerV2, and its action
 * opens login, the consent form or a browser, or is passed to onDeeplinkClicked. After each page
 * commits and finishes, the consent string is injected as a script global, and onFinish or
 * onFailure reports the outcome. The view's tag holds the current url, so recomposition reloads
 * only when url changes.
 */
package nl.vi.feature.main.main_activity_tablet.news.custom_cell.element

import android.view.MotionEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

import nl.vi.compose.news_detail.click_listener.OnNewsDetailItemClickEvent
import nl.vi.extensions.appendUtmTag
import nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proNewsTabView.data.ProNewsTabItem
import nl.vi.shared.helper.deep_link_handler_v2.DeeplinkAction
import nl.vi.shared.helper.deep_link_handler_v2.DeeplinkHandlerV2
import nl.vi.shared.module.ads.google_consent.GoogleConsent
import nl.vi.shared.widget.ObservableWebView

@Composable
fun ViCustomWebView(
    url: String,
    onFinish: () -> Unit,
    onFailure: () -> Unit = {},
    onDeeplinkClicked: (DeeplinkAction) -> Unit,
) {
    // The cast throws if this composable is not hosted in an AppCompatActivity, which the login,
    // consent and browser launches below need.
    val context = LocalContext.current as AppCompatActivity

    Column(modifier = Modifier.fillMaxSize()) {
        AndroidView(
            factory = { ctx -> ObservableWebView(ctx).apply {
                val initialUrl = url
                // The update block compares against this tag, so recomposing with the same url
                // does not reload the page.
                tag = url
                val activity = context
                // factory runs once per view, so these copies keep the lambdas from the first
                // composition, and later changes to the callbacks are not seen.
                val onDeeplinkCallback = onDeeplinkClicked
                val onFinishCallback = onFinish
                val onFailureCallback = onFailure

                CookieSyncManager.createInstance(ctx)

                CookieManager.getInstance().setAcceptCookie(true)
                val settings: WebSettings = this.settings

                settings.allowContentAccess = true
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.setNeedInitialFocus(true)
                settings.allowContentAccess = true

                var loadedUrl: String? = null

                // Only this first load uses the tagged URL; update loads a changed url plain.
                loadedUrl = initialUrl.appendUtmTag()

                CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)

                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                        val theUrl = request?.url.toString()
                        val theHeaders = request?.requestHeaders ?: hashMapOf()

                        if (theUrl.startsWith(initialUrl) && theHeaders["X-App-Agent"] == null) {
                            view?.loadUrl(theUrl)
                        } else {
                            // The delegate is read once into currentAction so the when branches
                            // can smart-cast it and use fields such as url.
                            val action by DeeplinkHandlerV2(activity, OnNewsDetailItemClickEvent.Deeplink(theUrl))

                            when (val currentAction = action) {
                                is DeeplinkAction.Login -> {
                                    ProNewsTabItem.ProAllStories.launchLoginActivity(activity)
                                }
                                is DeeplinkAction.GoogleConsent -> {
                                    GoogleConsent.showGoogleConsentForm(activity)
                                }
                                is DeeplinkAction.ExternalBrowser -> {
                                    ProNewsTabItem.ProAllStories.launchBrowser(activity, currentAction.url)
                                }
                                is DeeplinkAction.Article,
                                is DeeplinkAction.ProArticle,
                                is DeeplinkAction.Player,
                                is DeeplinkAction.Page,
                                is DeeplinkAction.Media,
                                is DeeplinkAction.Match,
                                is DeeplinkAction.Competition -> {
                                    onDeeplinkCallback(currentAction)
                                }
                                else -> {}
                            }
                        }
                        // Returning true stops the WebView from following the link itself, so
                        // in-place loads happen only through the explicit loadUrl above.
                        return true
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)

                        // The javascript: URL sets a window global to the current consent string,
                        // and "void 0" keeps the result undefined so the page content is not
                        // replaced.
                        view?.loadUrl("javascript:window.ndmPassTcString=\"${GoogleConsent.getTransparencyConsentString()}\"; void 0")

                        onFinishCallback()
                    }

                    override fun onPageCommitVisible(view: WebView?, url: String?) {
                        super.onPageCommitVisible(view, url)

                        // Setting it at commit too makes the value available as soon as the page
                        // is visible, before loading finishes.
                        view?.loadUrl("javascript:window.ndmPassTcString=\"${GoogleConsent.getTransparencyConsentString()}\"; void 0")
                    }

                    @Deprecated("Deprecated in Java")
                    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                        super.onReceivedError(view, errorCode, description, failingUrl)
                        // This runs after the default handling, so the caller hears of the error
                        // once the WebView has processed it.
                        onFailureCallback()
                    }
                }

                this.requestFocus(View.FOCUS_DOWN)
                settings.mediaPlaybackRequiresUserGesture = false
                // Compatibility mode lets a secure page load some insecure subresources instead of
                // blocking all of them.
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                // Page scripts reach these handlers as window.Android; only methods annotated
                // @JavascriptInterface are callable.
                this.addJavascriptInterface(object {
                    @JavascriptInterface
                    fun onExitFullscreen() = this@apply.setOnTouchListener(null)

                    // While fullscreen, swallow move events so the page keeps the gesture
                    @JavascriptInterface
                    fun onEnterFullscreen() = this@apply.setOnTouchListener { _, event ->
                        return@setOnTouchListener event != null && event.action == MotionEvent.ACTION_MOVE
                    }
                }, "Android")

                // The first load starts only after the client and script bridge are installed, so
                // the first page's link taps and script calls are handled.
                loadedUrl?.let { loadUrl(it) }
            } },
            modifier = Modifier
                .fillMaxSize(),
            update = { webView ->
                val updatedUrl = url

                if (webView.tag != updatedUrl) {
                    webView.tag = updatedUrl
                    // Clearing history first means back navigation cannot return to the previous
                    // url's pages.
                    webView.clearHistory()
                    webView.loadUrl(updatedUrl)
                }
            }
        )
    }
}
