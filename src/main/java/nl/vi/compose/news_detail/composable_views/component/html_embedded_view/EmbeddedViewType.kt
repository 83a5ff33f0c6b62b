/*
 * Closed set of render targets the parser can produce, so a when over it can be exhaustive.
 * Provider cases carry the raw markup and a default base URL from the constants. WebView holds a
 * single extracted URL, and EmbeddedData holds the unparsed input.
 */
package nl.vi.compose.news_detail.composable_views.component.html_embedded_view

sealed class EmbeddedViewType {
    data class YouTube(val videoID: String) : EmbeddedViewType()
    data class Twitter(val embeddedUrl: String, val baseUrl: String = TWITTER_BASE_URL) :
        EmbeddedViewType()

    data class EmbeddedData(val data: String) :
        EmbeddedViewType()

    data class WebView(val embeddedUrl: String) : EmbeddedViewType()
    data class ViaPlay(val embeddedUrl: String) : EmbeddedViewType()
    data class Instagram(val embeddedUrl: String, val baseUrl: String = INSTAGRAM_BASE_URL) : EmbeddedViewType()
    data class Tiktok(val embeddedUrl: String, val baseUrl: String = TIKTOK_BASE_URL) : EmbeddedViewType()
    data class LiveBlog24(val embeddedUrl: String, val baseUrl: String = LIVE_BLOG_BASE_URL) : EmbeddedViewType()
}
