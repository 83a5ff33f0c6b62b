/*
 * Models each click action on a news detail screen as one closed set of events, each carrying only
 * the data its target needs; because the class is sealed, a `when` over it can be exhaustive.
 */
package nl.vi.compose.news_detail.click_listener

sealed class OnNewsDetailItemClickEvent {
    data class ScrollTask(val index: Int) : OnNewsDetailItemClickEvent()

    /**
     * Only articleID is required; the other fields fall back to false, empty or "" when left out.
     */
    data class LaunchArticleDetail(
        val articleID: String,
        val pro: Boolean = false,
        val articleNativelySupported: Boolean = false,
        val contentBlock: List<String> = emptyList(),
        val title: String = "",
    ) : OnNewsDetailItemClickEvent()

    data class MediaArticle(val id: String, val pro: Boolean = false) : OnNewsDetailItemClickEvent()
    data class MatchDetail(val id: String) : OnNewsDetailItemClickEvent()
    data class CompetitionDetail(val id: String, val name: String) : OnNewsDetailItemClickEvent()
    data class TeamDetail(val id: String, val name: String) : OnNewsDetailItemClickEvent()
    data class Author(val url: String, val twitterID: String) : OnNewsDetailItemClickEvent()
    data class Subscribe(val url: String) : OnNewsDetailItemClickEvent()
    /**
     * deeplinkV2 is written with its full package name because this nested class is also called
     * Deeplink and would otherwise hide it.
     */
    data class Deeplink(
        val url: String,
        val articleNativelySupported: Boolean = false,
        val contentBlock: List<String> = emptyList(),
        val title: String = "",
        val deeplinkV2: nl.vi.compose.news_detail.model.Deeplink? = null,
    ) : OnNewsDetailItemClickEvent()

    /**
     * A singleton, since this event carries no data.
     */
    object MainNewsPage : OnNewsDetailItemClickEvent()
}
