/*
 * Defines a closed set of click and navigation events, each either a data-less singleton or a data
 * class that carries the IDs, URLs, flags or model objects a handler needs. Because the class is
 * sealed, a `when` over it can be exhaustive without an else branch.
 */
package nl.vi.core.onViEventClick

import nl.vi.model.article.Article
import nl.vi.model.competition.CompetitionItem
import nl.vi.model.match_v2.Match
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow
import nl.vi.model.team.Team
import nl.vi.model.video_feed.VideoFeedItem

/**
 * Adding a subclass makes every exhaustive `when` over this type fail to compile until it handles
 * the new case.
 */
sealed class OnViEventClick {
    object GoBack : OnViEventClick()
    data class Deeplink(val url: String) : OnViEventClick()
    data class VideoClient(val videoID: String) : OnViEventClick()
    /**
     * The desired bookmark state travels with the ID, so a handler does not need to read the
     * current state to act.
     */
    data class Bookmark(val articleID: String, val bookmark: Boolean) : OnViEventClick()
    data class WebArticle(val id: String) : OnViEventClick()
    /**
     * Callers that omit pro get false.
     */
    data class MediaArticleClick(val id: String, val pro: Boolean = false) : OnViEventClick()
    /**
     * Since name follows the defaulted tournamentID, a caller that skips tournamentID must pass
     * name as a named argument.
     */
    data class CompetitionDetail(val id: String, val tournamentID: String = "", val name: String) : OnViEventClick()
    data class MatchDetail(val id: String) : OnViEventClick()
    data class MatchNotification(val match: Match, val notify: Boolean) : OnViEventClick()
    /**
     * The three trailing parameters default to empty strings and false, so a caller can pass only
     * the match and the flag.
     */
    data class MatchFavorite(
        val match: MatchStateFlow,
        val favorite: Boolean,
        val competitionID: String = "",
        val teamID: String = "",
        val showInMyVi: Boolean = false
    ) : OnViEventClick()

    data class ArticleDetail(val article: Article) : OnViEventClick()
    data class Author(val url: String, val twitterID: String) : OnViEventClick()
    /**
     * Nothing here checks the index, so a handler must check it against the list size.
     */
    data class ScrollTask(val index: Int) : OnViEventClick()
    object ShowAgeGateDialog : OnViEventClick()
    object ShowBookmarkErrorDialog : OnViEventClick()
    object DismissBookmarkErrorDialog : OnViEventClick()
    data class TeamFavorite(val team: Team, val isFavorite: Boolean) : OnViEventClick()
    data class CompetitionFavorite(val competition: CompetitionItem, val favorite: Boolean) : OnViEventClick()
    object NavigateToMatchesTab : OnViEventClick()
    data class LaunchSubscriptionPurchaseFlow(val type: String) : OnViEventClick()
    object ShowRecentNewsList : OnViEventClick()
    data class LaunchBrowser(val url: String) : OnViEventClick()
    object GoToManageSubscriptionGooglePlay : OnViEventClick()
    data class VideoFeedItemSelectedClick(val videoFeedItem: VideoFeedItem) : OnViEventClick()
    object VideoFeedStopInitialStop : OnViEventClick()
    object VideoFeedUserStartScrollingInCarousel : OnViEventClick()
    object Login : OnViEventClick()
    object LaunchSettingsScreen : OnViEventClick()
    object LaunchSubscriptionModal : OnViEventClick()
    object OpenAppSettings : OnViEventClick()
    object LaunchMyViLinkCompetitionsList : OnViEventClick()
    object LaunchMyViLinkTeamsList : OnViEventClick()

    object SendFeedbackEmail : OnViEventClick()

    data class Subscribe(val url: String) : OnViEventClick()
}
