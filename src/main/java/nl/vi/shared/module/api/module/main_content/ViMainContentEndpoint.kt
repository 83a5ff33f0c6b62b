/*
 * Describes media, competition, pro list and secondary menu requests as Retrofit calls. All of
 * them are suspend functions except getCompetitions, which returns a Call the caller must run.
 * Every path begins with a slash, so it resolves from the host root of the base URL.
 */
package nl.vi.shared.module.api.module.main_content

import nl.vi.model.article.Article
import nl.vi.model.bookmark.GridBlockListResponse
import nl.vi.model.competition.CompetitionSection
import nl.vi.model.menu.MenuResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * In getProList, a null list leaves its query key out. Each element of a non-null list is sent as
 * its own repeated key, for example favouriteTeam=1&favouriteTeam=2.
 */
interface ViMainContentEndpoint {
    // Vi Media Repository
    @GET("/.rest/mobileapp/content/v6/media/audio")
    suspend fun getAudio(
        @Query("before") before: Long
    ): List<Article>

    /**
     * before defaults to 0 for Kotlin callers, so they can omit it and the query still carries
     * before=0.
     */
    @GET("/.rest/mobileapp/content/v6/media")
    suspend fun getAllMedia(
        @Query("before") before: Long = 0
    ): List<Article>

    @GET("/.rest/mobileapp/content/v6/media/video")
    suspend fun getVideo(
        @Query("before") before: Long
    ): List<Article>

    /**
     * mediaID is URL-encoded into a single path segment.
     */
    @GET("/.rest/mobileapp/content/v6/media/detail/{mediaId}")
    suspend fun getMediaDetail(
        @Path("mediaId") mediaID: String
    ): Article

    // Vi Competition Repository
    @GET("/.rest/mobileapp/content/v6/competitions")
    suspend fun getCompetitionsAsync(): java.util.ArrayList<CompetitionSection>

    /**
     * Requests the same URL as getCompetitionsAsync. The returned Call sends nothing until it is
     * executed or enqueued.
     */
    @GET("/.rest/mobileapp/content/v6/competitions")
    fun getCompetitions(): Call<ArrayList<CompetitionSection>>

    // Vi GD Repository
    @GET("/.rest/mobileapp/content/v6/pro/list")
    suspend fun getProList(
        @Query("before") before: Long,
        @Query("favouriteTeam") favouriteTeam: List<String>?,
        @Query("favouriteCombination") favouriteCombination: List<String>?,
        @Query("favouriteCompetition") favouriteCompetition: List<String>?,
    ): GridBlockListResponse

    // Vi Menu Repository
    @GET("/.rest/mobileapp/content/v6/menu/secondary")
    suspend fun getSecondaryMenu(): MenuResponse
}
