/*
 * Extension functions that set up an ObservableWebView for article pages. They apply the base
 * settings, allow autoplay and mixed content, forward scroll changes and install both clients.
 * addWebClients links the chrome client's full-screen changes to FullScreenMode events. It also
 * puts back the saved scroll position of the current page when full screen ends.
 */
package nl.vi.feature.articleDetail.web.domain

import android.app.Activity
import android.webkit.WebSettings
import androidx.compose.runtime.State
import nl.vi.feature.articleDetail.web.data.ArticleDetailWebViewEvent
import nl.vi.feature.articleDetail.web.data.WebArticleDetailViewState
import nl.vi.shared.widget.ObservableWebView

fun ObservableWebView.appendArticleDetailWebViewSettings() {
    settings.apply {
        allowContentAccess = true
        loadWithOverviewMode = true
        useWideViewPort = true
        // JavaScript must stay enabled because ArticleDetailWebViewClient injects the consent
        // string through javascript: URLs.
        javaScriptEnabled = true
        domStorageEnabled = true
        setNeedInitialFocus(true)
        allowContentAccess = true
    }
}

fun ObservableWebView.addPlaybackAndContentMode() {
    settings.apply {
        mediaPlaybackRequiresUserGesture = false
        // Compatibility mode lets an HTTPS page load some HTTP subresources instead of blocking
        // all of them.
        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }
}

fun ObservableWebView.addOnScrollChanged(position: (Int, Int) -> Unit) {
    setOnScrollChangedCallback { x, y ->
        position(x, y)
    }
}

fun ObservableWebView.addWebClients(
    activity: Activity,
    webArticleDetailViewState: State<WebArticleDetailViewState>,
    viewEvent: (ArticleDetailWebViewEvent) -> Unit
) {
    webViewClient = ArticleDetailWebViewClient(viewEvent)
    // The activity is passed so the chrome client can attach the full-screen view to its window
    // and change the orientation.
    webChromeClient = ArticleDetailWebChromeClient(
        activity = activity,
        inFullScreenMode = { inFullscreenMode ->
            viewEvent.invoke(ArticleDetailWebViewEvent.FullScreenMode(inFullscreenMode))
            if (inFullscreenMode.not()) {
                // Restore the stored scroll position of the current page after leaving fullscreen
                val lastScrollPosition =
                    ObservableWebViewScrollPositionManager.getScrollPosition(
                        webArticleDetailViewState.value.currentPageURL
                    )
                // The position is looked up by the current page URL as read when full screen ends.
                // If no position is stored, the view is left where it is.
                if (lastScrollPosition != null) scrollTo(
                    lastScrollPosition.xAxis,
                    lastScrollPosition.yAxis
                )
            }
        }
    )
}
