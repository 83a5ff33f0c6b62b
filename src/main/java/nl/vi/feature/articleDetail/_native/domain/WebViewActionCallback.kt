/*
 * Callback for showing and hiding a WebView's custom views; both methods default to empty bodies.
 */
package nl.vi.feature.articleDetail._native.domain

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

interface WebViewActionCallback {
    fun onShowCustomView(view: View?, customViewCallback: WebChromeClient.CustomViewCallback?, webView: WebView) {}
    fun onHideCustomView() {}
}
