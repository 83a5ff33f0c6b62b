/*
 * Fetches a team's matches and homepage block matches from the sport data module, and keeps every
 * successfully fetched team match in one shared in-memory queue. getTeamMatches never throws: a
 * blank team ID or any exception comes back as a MatchResponse carrying an error. On success the
 * matches are merged into the queue by match id before the response is built. getAllMatchesList
 * reads that queue as a copy, and updateAllMatchesList is the single entry point for adding to or
 * clearing it.
 */
package nl.vi.shared.repositories

import java.util.concurrent.ConcurrentLinkedQueue

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

import nl.vi.application.ApiClients
import nl.vi.application.AppDatabases
import nl.vi.application.AppLoggerModule
import nl.vi.extensions.competitionListWithFavorites
import nl.vi.extensions.extractErrorCode
import nl.vi.model.match_v2.Match
import nl.vi.model.match_v2.MatchResponse
import nl.vi.shared.base.ObjectLogger
import nl.vi.shared.module.api.models.ErrorResponseDetail
import nl.vi.shared.network.ConnectionAvailabilityManager

import repositories.ViRepositories

object MatchRepository : ObjectLogger(), ApiClients, ViRepositories, AppLoggerModule, AppDatabases
{
    private val allMatches: ConcurrentLinkedQueue<Match> = ConcurrentLinkedQueue()

    suspend fun getTeamMatches(
        teamID: String,
        tournamentID: String = ""
    ): MatchResponse
    {
        val matchResponse = MatchResponse()
        val defMethodName = "/.rest/sportdata/v1/matches/team/$teamID"

        /**
         * check for a non-blank team ID
         */
        if (teamID.isBlank())
        {
            log("$defMethodName call failed cause: blank team ID provided")
            // A blank ID is reported with code "500", and no network call is made.
            matchResponse.error = ErrorResponseDetail("500", "blank team ID provided")
            return matchResponse
        }

        return try
        {
            /**
             * check for connection availability
             */
            ConnectionAvailabilityManager.checkIfDeviceIsConnected()
            val matches = viSportDataModule.getTeamMatches(teamID, tournamentID)
            log("$defMethodName call succeed!")
            // The cache is only updated on success, so a failed call leaves earlier matches in
            // place.
            updateAllMatchesList(matchList = matches)
            /**
             * wrap the team matches, listed with favorites, in the match response
             */
            MatchResponse(response = matches.competitionListWithFavorites())

        }
        catch (e: Exception)
        {
            // If the exception has no message, toString yields the text "null", and that text is
            // what extractErrorCode parses.
            val message = e.message.toString()
            val errorCode = message.extractErrorCode()

            log("$defMethodName call failed with code $errorCode with error message: $message")
            matchResponse.error = ErrorResponseDetail(code = errorCode, message = message)
            matchResponse
        }
    }

    fun getAllMatchesList(): List<Match>
    {
        // Returns a snapshot copy, so later cache updates do not change a list a caller already
        // holds.
        return allMatches.toList()
    }

    fun updateAllMatchesList(
        match: Match = Match(),
        matchList: List<Match> = arrayListOf(),
        clearList: Boolean = false
    )
    {
        // Only the first true branch runs. For example, a non-empty match passed with clearList =
        // true is added, and the queue is not cleared.
        when
        {
            !match.isEmpty() ->
            {
                addMatch(match)
            }

            clearList -> clearMatches()

            matchList.isNotEmpty() ->
            {
                addMatches(matchList)
            }
        }
    }

    /**
     * Match Block  used for homepage
     */
    suspend fun getMatchBlock(widgetID: String): List<Match>
    {
        // The flow emits exactly one value and first() takes it. Errors from
        // getHomePageBlockMatches reach the caller uncaught.
        return flow {
            coroutineScope {
                val blockMatches = async {
                    viSportDataModule.getHomePageBlockMatches(widgetID)
                }
                emit(blockMatches.await())
            }
        }.first()
    }

    private fun addMatch(match: Match)
    {
        // The queue is searched linearly by id. A replaced match is removed and appended again, so
        // it moves to the end of iteration order.
        val existingMatch = allMatches.asSequence()
            .filter { it.id == match.id }
            .firstOrNull()

        if (existingMatch != null)
        {
            allMatches.remove(existingMatch)
            allMatches.add(match)
        }
        else
        {
            allMatches.add(match)
        }
    }

    private fun addMatches(matches: List<Match>)
    {
        // Matches are merged one at a time, so if the list repeats an id, the last one is kept.
        for (m in matches)
        {
            addMatch(m)
        }
    }

    private fun clearMatches()
    {
        allMatches.clear()
    }
}
