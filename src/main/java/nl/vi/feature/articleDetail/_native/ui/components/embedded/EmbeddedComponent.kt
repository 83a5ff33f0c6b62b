/*
 * Shows one embedded article item as a full-width WebView. The item's data and the screen's width
 * and height in dp are parsed into an EmbeddedViewType. The WebView is configured and loaded from
 * that type when Compose first creates it.
 */
package nl.vi.feature.articleDetail._native.ui.components.embedded

import android.app.Activity
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import nl.vi.compose.news_detail.composable_views.component.html_embedded_view.EmbeddedUrlParserDelegate
import nl.vi.compose.news_detail.composable_views.component.html_embedded_view.EmbeddedViewType
import nl.vi.compose.news_detail.composable_views.component.html_embedded_view.YOUTUBE_EMBEDDED_BASE_URL
import nl.vi.compose.news_detail.model.view_list_item.EmbeddedBlockItem
import nl.vi.extensions.applyWebViewSettingWithScriptCanOpenWindowsAutomatically
import nl.vi.extensions.loadEmbeddedData
import nl.vi.extensions.loadEmbeddedDataWithBaseURL

@Composable
fun EmbeddedComponent(embeddedBlockItem: EmbeddedBlockItem) {
    val configuration = LocalConfiguration.current
    // Read through a delegate, so embeddedViewType is the parser's result for this item's data and
    // the current screen size.
    val embeddedViewType by EmbeddedUrlParserDelegate(
        embeddedBlockItem.data,
        configuration.screenWidthDp,
        configuration.screenHeightDp
    )
    // LocalContext must be an Activity here; any other context makes this cast throw
    // ClassCastException.
    val activity = LocalContext.current as Activity

    // All loading happens in factory, which Compose calls when it creates the view. No update
    // block is given, so recompositions do not reload the page.
    AndroidView(
        modifier = Modifier.fillMaxWidth(),
        factory = { context ->
            WebView(context).apply {
                // Settings are applied before any load call, so they already cover the first page.
                applyWebViewSettingWithScriptCanOpenWindowsAutomatically()
                webChromeClient = FullscreenModeChromeClient(activity)
                // YouTube and WebView types load a URL, YouTube by appending the video id to
                // YOUTUBE_EMBEDDED_BASE_URL. Twitter, Instagram, Tiktok and LiveBlog24 load
                // content with their base URL. ViaPlay and EmbeddedData call loadEmbeddedData with
                // no base URL.
                when (val type = embeddedViewType) {
                    is EmbeddedViewType.YouTube -> loadUrl(YOUTUBE_EMBEDDED_BASE_URL + type.videoID)
                    is EmbeddedViewType.WebView -> loadUrl(type.embeddedUrl)
                    is EmbeddedViewType.Twitter -> loadEmbeddedDataWithBaseURL(type.baseUrl, type.embeddedUrl)
                    is EmbeddedViewType.Instagram -> loadEmbeddedDataWithBaseURL(type.baseUrl, type.embeddedUrl)
                    is EmbeddedViewType.Tiktok -> loadEmbeddedDataWithBaseURL(type.baseUrl, type.embeddedUrl)
                    is EmbeddedViewType.LiveBlog24 -> loadEmbeddedDataWithBaseURL(type.baseUrl, type.embeddedUrl)
                    is EmbeddedViewType.ViaPlay -> loadEmbeddedData(type.embeddedUrl)
                    is EmbeddedViewType.EmbeddedData -> loadEmbeddedData(type.data)
                }
            }
        }
    )
}
