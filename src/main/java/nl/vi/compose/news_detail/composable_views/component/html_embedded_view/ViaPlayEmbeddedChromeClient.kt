package nl.vi.compose.news_detail.composable_views.component.html_embedded_view

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import nl.vi.feature.articleDetail._native.domain.WebViewActionCallback

/**
 * Custom Web chrome client to manage embedded component views like viaplay.
 * @param [webview] web view component for all the component type.
 * @param [webViewActionCallback] callback to handle event related to chrome client.
 * */
internal class ViaPlayEmbeddedChromeClient(
    private val webview: WebView,
    private val webViewActionCallback: WebViewActionCallback? = null,
) : WebChromeClient() {

    override fun onHideCustomView() {
        super.onHideCustomView()
        webViewActionCallback?.onHideCustomView()
    }

    /**
     * super is not called, so fullscreen video depends on the callback, which also receives the
     * webview. Without a callback nothing is shown.
     */
    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        webViewActionCallback?.onShowCustomView(view, callback, webview)
    }

    /**
     * A 10x10 transparent ARGB_8888 bitmap is returned instead of the default null poster.
     */
    override fun getDefaultVideoPoster(): Bitmap {
        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
    }
}
