/*
 * Describes the authenticated main content API as Retrofit calls: betting toggles, article detail,
 * bookmarks, paged news lists, the news grid and personalisation settings. All of them are suspend
 * functions except setPersonalisationCompetition, which returns a Call that the caller must run
 * itself. Results are plain model objects or lists of them, and the two bookmark changes return
 * nothing.
 */
package nl.vi.shared.module.api.module.main

import nl.vi.model.article.Article
import nl.vi.model.betting.BettingStatusResponse
import nl.vi.model.bookmark.GridBlockListResponse
import nl.vi.model.personalisation.PersonalisationOptionItem
import nl.vi.model.personalisation.PersonsalisationStatus
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path the base URL carries. List parameters are sent as one repeated query key per
 * element.
 */
interface ViMainEndpoint {
    // Vi Bookmakers
    @GET("/.rest/mobileapp/content/v6/personalisation/betting/enable")
    suspend fun enableBetting(
        @Query("accessToken") accessToken: String?
    ): BettingStatusResponse


    /**
     * As with enableBetting and getBettingEnabledStatus, accessToken may be null. Retrofit then
     * leaves the query parameter out, so the request is still sent, just without a token.
     */
    @GET("/.rest/mobileapp/content/v6/personalisation/betting/disable")
    suspend fun disableBetting(
        @Query("accessToken") accessToken: String?
    ): BettingStatusResponse

    @GET("/.rest/mobileapp/content/v6/personalisation/betting/enabled")
    suspend fun getBettingEnabledStatus(
        @Query("accessToken") accessToken: String?
    ): BettingStatusResponse


    /**
     * articleID is URL-encoded into a single path segment, so a slash in it is escaped instead of
     * adding a path level.
     */
    @GET("/.rest/mobileapp/content/v6/news/detail/{article_id}")
    suspend fun getArticle(@Path("article_id") articleID: String): Article

    // Vi Bookmark Repository
    @GET("/.rest/mobileapp/content/v6/bookmarks/list")
    suspend fun getBookmarksListAsync(
        @Query("offset") offset: Int,
        @Query("count") count: Int,
        @Query("accessToken") accessToken: String
    ): GridBlockListResponse

    /**
     * This call has no return type, so the body is discarded. The call just completes on a 2xx
     * reply and throws HttpException on any other status.
     */
    @GET("/.rest/mobileapp/content/v6/bookmarks/remove")
    suspend fun removeBookmark(
        @Query("articleId") articleId: String,
        @Query("accessToken") accessToken: String
    )

    /**
     * Same contract as removeBookmark: it yields no result, and a non-2xx reply surfaces as an
     * exception.
     */
    @GET("/.rest/mobileapp/content/v6/bookmarks/add")
    suspend fun addBookmark(
        @Query("articleId") articleId: String,
        @Query("accessToken") accessToken: String
    )

    // Vi News List Repository
    @GET("/.rest/mobileapp/content/v6/news/team/{teamId}")
    suspend fun getTeamNews(
        @Path("teamId") teamID: String,
        @Query("before") before: Long,
        @Query("count") count: Int
    ): List<Article>

    /**
     * Both paging values are always sent. For example, before 500 and count 20 give the query
     * before=500&count=20.
     */
    @GET("/.rest/mobileapp/content/v6/news/player/{player_id}")
    suspend fun getPlayerArticles(
        @Path("player_id") playerID: String,
        @Query("before") before: Long,
        @Query("count") count: Int
    ): List<Article>

    /**
     * before is an Int here, so only 32-bit values fit. getTournamentNewsAsync calls the same path
     * with a Long.
     */
    @GET("/.rest/mobileapp/content/v6/news/tournament/{tournamentId}")
    suspend fun getTournamentNews(
        @Path("tournamentId") tournamentID: String,
        @Query("before") before: Int,
        @Query("count") count: Int
    ): List<Article>

    /**
     * Same URL and parameters as getTournamentNews, but before accepts values beyond the Int
     * range.
     */
    @GET("/.rest/mobileapp/content/v6/news/tournament/{tournamentId}")
    suspend fun getTournamentNewsAsync(
        @Path("tournamentId") tournamentID: String,
        @Query("before") before: Long,
        @Query("count") count: Int
    ): List<Article>

    /**
     * Uses the same paging parameters as the other news lists, with before typed as Int.
     */
    @GET("/.rest/mobileapp/content/v6/news/match/{matchId}")
    suspend fun getMatchNews(
        @Path("matchId") matchID: String,
        @Query("before") before: Int,
        @Query("count") count: Int
    ): List<Article>

    // Vi News Grid
    @GET("/.rest/mobileapp/content/v7/news/grid_selection")
    suspend fun getGridSelection(
        @Query("pro") pro: Boolean
    ): GridBlockListResponse

    // Vi News Repository
    @GET("/.rest/mobileapp/content/v6/news/recent")
    suspend fun getRecentNews(
        @Query("before") before: Long,
        @Query("count") count: Int
    ): List<Article>

    /**
     * Takes no parameters, so every call requests the same URL.
     */
    @GET("/.rest/mobileapp/content/v6/news/trending")
    suspend fun getTrendingNews(): List<Article>

    // Vi Personalisation Repository
    @GET("/.rest/mobileapp/content/v6/personalisation/options")
    suspend fun getPersonalisationOptionsAsync2(): List<PersonalisationOptionItem>

    /**
     * competitionIds becomes one competitionId parameter per element. For example, ids a and b
     * give competitionId=a&competitionId=b, and an empty list adds no competitionId at all.
     */
    @GET("/.rest/mobileapp/content/v6/personalisation/competition/set")
    suspend fun setPersonalisationCompetitionAsync(
        @Query("accessToken") accessToken: String,
        @Query("competitionId") competitionIds: ArrayList<String>
    ): PersonsalisationStatus

    /**
     * This is the non-suspend twin of the call above. Nothing is sent until the returned Call is
     * executed or enqueued, and one Call can run only once unless it is cloned.
     */
    @GET("/.rest/mobileapp/content/v6/personalisation/competition/set")
    fun setPersonalisationCompetition(
        @Query("accessToken") accessToken: String,
        @Query("competitionId") competitionIds: ArrayList<String>
    ) : Call<PersonsalisationStatus>

    /**
     * teamIds expand into repeated teamId parameters, the same way competitionIds do.
     */
    @GET("/.rest/mobileapp/content/v6/personalisation/team/set")
    suspend fun setPersonalisationTeamAsync(
        @Query("accessToken") accessToken: String,
        @Query("teamId") teamIds: ArrayList<String>
    ) : PersonsalisationStatus

    /**
     * combinationIds expand into repeated combinationId parameters.
     */
    @GET("/.rest/mobileapp/content/v6/personalisation/combination/set")
    suspend fun setPersonalisationCombinationAsync(
        @Query("accessToken") accessToken: String,
        @Query("combinationId") combinationIds: ArrayList<String>
    ) : PersonsalisationStatus


    /**
     * Only the token is sent. No ids are passed, unlike the matching set call.
     */
    @GET("/.rest/mobileapp/content/v6/personalisation/competition/remove")
    suspend fun removePersonalisationCompetitionAsync(
        @Query("accessToken") accessToken: String
    ) : PersonsalisationStatus

    @GET("/.rest/mobileapp/content/v6/personalisation/team/remove")
    suspend fun removePersonalisationTeamAsync(
        @Query("accessToken") accessToken: String
    ) : PersonsalisationStatus

    @GET("/.rest/mobileapp/content/v6/personalisation/combination/remove")
    suspend fun removePersonalisationCombinationAsync(
        @Query("accessToken") accessToken: String
    ) : PersonsalisationStatus
}
