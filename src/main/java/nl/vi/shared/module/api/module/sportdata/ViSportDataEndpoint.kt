/*
 * Declares the sport data calls for matches, players, teams and tournaments. Retrofit turns each
 * call into an HTTP request, and Gson parses the JSON reply into the model types. Path segments
 * come from the annotated ID arguments, and query strings come from the remaining arguments. Every
 * path starts with "/", so it replaces any path in the module's base URL.
 */
package nl.vi.shared.module.api.module.sportdata

import nl.vi.model.match_v2.Match
import nl.vi.model.match_v2.detail.MatchDetailResponse
import nl.vi.model.player.Player
import nl.vi.model.player.carreer.Career
import nl.vi.model.player.passport.PlayerPassport
import nl.vi.model.ranking.Ranking
import nl.vi.model.selection.TeamSelection
import nl.vi.model.standing.StandingResponse
import nl.vi.model.team.Team
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ViSportDataEndpoint {
    /**
     * Example: with the base URL ending in /.rest/mobileapp/, this call still requests
     * /.rest/sportdata/v1/matches/homepage/{blockId} on the same host.
     */
    @GET("/.rest/sportdata/v1/matches/homepage/{blockId}")
    suspend fun getHomePageBlockMatches(
        @Path("blockId") blockID: String
    ) : ArrayList<Match>

    @GET("/.rest/sportdata/v1/match/{matchId}/detail")
    suspend fun getMatchDetail(
        @Path("matchId") matchID: String
    ) : MatchDetailResponse

    /**
     * Both dates are sent exactly as passed. No formatting happens here, so callers must supply
     * the format the server expects.
     */
    @GET("/.rest/sportdata/v1/matches")
    suspend fun getMatches(
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ) : ArrayList<Match>

    /**
     * The ID list is sent as a JSON array in the POST body. hash travels separately as a query
     * parameter.
     */
    @POST("/.rest/sportdata/v1/matches/ids")
    suspend fun getMatchesByIdList(
        @Query("hash") hash: String,
        @Body matchIds: List<String>
    ): ArrayList<Match>

    @GET("/.rest/sportdata/v1/player/{playerId}/career")
    suspend fun getPlayerCareer(
        @Path("playerId") playerID: String
    ) : ArrayList<Career>

    @GET("/.rest/sportdata/v1/player/{playerId}")
    suspend fun getPlayerDetail(
        @Path("playerId") playerID: String
    ) : Player

    @GET("/.rest/sportdata/v1/player/{playerId}/passport")
    suspend fun getPlayerPassport(
        @Path("playerId") playerID: String
    ) : PlayerPassport

    @GET("/.rest/sportdata/v1/team/{teamId}")
    suspend fun getTeamDetail(
        @Path("teamId") teamID: String
    ) : Team

    /**
     * When tournamentID is null, Retrofit leaves the tournamentId parameter out of the query
     * entirely.
     */
    @GET("/.rest/sportdata/v1/matches/team/{teamId}")
    suspend fun getTeamMatches(
        @Path("teamId") teamID: String,
        @Query("tournamentId") tournamentID: String?
    ) : ArrayList<Match>

    @GET("/.rest/sportdata/v1/team/{teamId}/selection")
    suspend fun getTeamSelection(
        @Path("teamId") teamID: String
    ) : TeamSelection

    /**
     * Passing only a startDate, for example, still sends reverse=false, because defaults are
     * filled in before Retrofit builds the request.
     */
    @GET("/.rest/sportdata/v1/matches/tournament/{tournamentId}")
    suspend fun getTournamentMatches(
        @Path("tournamentId") tournamentID: String,
        @Query("startDate") startDate: String = "",
        @Query("reverse") reverse: Boolean = false
    ) : ArrayList<Match>

    /**
     * Shares its path with the overload above. A call with just an ID resolves here, because
     * Kotlin prefers the candidate that needs no defaults. That call sends no query parameters.
     */
    @GET("/.rest/sportdata/v1/matches/tournament/{tournamentId}")
    suspend fun getTournamentMatches(
        @Path("tournamentId") tournamentID: String
    ) : ArrayList<Match>

    @GET("/.rest/sportdata/v1/tournament/{tournamentId}/rankings")
    suspend fun getTournamentRanking(
        @Path("tournamentId") tournamentID: String
    ) : ArrayList<Ranking>

    @GET("/.rest/sportdata/v1/tournament/{tournamentId}/standings")
    suspend fun getTournamentStanding(
        @Path("tournamentId") tournamentID: String
    ) : StandingResponse

}
