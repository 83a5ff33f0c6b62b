/*
 * Sealed set of events from a web article detail view: loading and fullscreen flags, a forwarded
 * click, three URL-carrying navigation requests, and a data-free ClearState singleton used as a
 * shared instance.
 */
package nl.vi.feature.articleDetail.web.data

import nl.vi.core.onViEventClick.OnViEventClick

sealed class ArticleDetailWebViewEvent {
    data class LoadingStateChange(val loading: Boolean) : ArticleDetailWebViewEvent()
    data class FullScreenMode(val fullscreen: Boolean) : ArticleDetailWebViewEvent()
    data class ClickWebEvent(val event: OnViEventClick) : ArticleDetailWebViewEvent()
    data class HandlingDeeplink(val url: String) : ArticleDetailWebViewEvent()
    data class LaunchBrowser(val url: String) : ArticleDetailWebViewEvent()
    data class NavigateToArticleDetailWeb(val url: String) : ArticleDetailWebViewEvent()
    object ClearState : ArticleDetailWebViewEvent()
}
