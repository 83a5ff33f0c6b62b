/*
 * Shared string constants for embedded content. The embed parser matches them against raw embed
 * markup by substring, and EmbeddedViewType uses some of them as default base URLs.
 */
package nl.vi.compose.news_detail.composable_views.component.html_embedded_view

//Embedded Sections
internal const val YOUTUBE_EMBEDDED_BASE_URL = "https://www.youtube.com/embed/"
internal const val YOUTUBE_BASE_URL = "https://www.youtube.com"
internal const val TWITTER_BASE_URL = "https://twitter.com"
internal const val TWITTER_EMBEDDED_BASE_URL = "https://platform.twitter.com"
/**
 * Host only, with no scheme, so the substring match finds it whatever scheme the markup uses.
 */
internal const val VIA_PLAY_EMBEDDED_URL = "embed.viaplay.com"
internal const val INSTAGRAM_BASE_URL = "https://www.instagram.com"
internal const val TIKTOK_BASE_URL = "https://www.tiktok.com"
internal const val LIVE_BLOG_EMBEDDED_BASE_URL = "https://v.24liveblog.com"
internal const val LIVE_BLOG_BASE_URL = "https://www.sportsnews.example"


//Embedded type check
internal const val HTML_iFRAME_TAG = "iframe"
