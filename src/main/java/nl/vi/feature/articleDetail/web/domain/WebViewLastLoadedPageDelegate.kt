/*
 * Exposes, as a read-only delegated property, the URL of the newest entry in the web view's
 * history. Each read copies the back/forward list, logs its size, picks the URL and logs it.
 */
package nl.vi.feature.articleDetail.web.domain

import kotlin.reflect.KProperty

import nl.vi.application.AppLoggerModule
import nl.vi.shared.module.delegate_type.ReadOnlyProperty
import nl.vi.shared.widget.ObservableWebView

class WebViewLastLoadedPageDelegate(private val observableWebView: ObservableWebView) : ReadOnlyProperty<Any?, String>,
    AppLoggerModule {
    override fun getValue(thisRef: Any?, property: KProperty<*>): String {
        val webViewBackForwardList = observableWebView.copyBackForwardList()
        appLogger.log("[${this::class.java.simpleName}] - Webview history backward list size: ${webViewBackForwardList.size}")
        // Indices 0 through size are visited, so with size 3 the entries 0..3 are checked and url
        // ends as the URL of the highest-indexed non-null entry; if no entry is non-null, or the
        // size is negative, the result is an empty string.
        val lastLoadedUrl =
            webViewBackForwardList.size.takeIf { it >= 0 }?.let { backForwardListSize ->
                var url = ""
                // The last non-null history entry wins
                repeat(backForwardListSize + 1) { index ->
                    if (webViewBackForwardList.getItemAtIndex(index) != null) {
                        url = webViewBackForwardList.getItemAtIndex(index).url
                    }
                }
                url
            } ?: ""
        appLogger.log("[${this::class.java.simpleName}] - last loaded url: $lastLoadedUrl")
        return lastLoadedUrl
    }
}
