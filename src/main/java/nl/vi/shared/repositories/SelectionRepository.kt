/*
 * Fetches a club team's selection from the sport data module on an IO coroutine and hands it to a
 * callback as player lists keyed by localized position titles. getTeamSelection starts a new
 * scope, checks connectivity, calls the module, then regroups the result through
 * mapSelectionPlayerBasedOnFieldPosition, which also sets alternating background flags on each
 * player. Exceptions thrown inside the launched block go to its handler, which reports an empty
 * map plus an error detail built from the exception message.
 */
package nl.vi.shared.repositories

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode
import nl.vi.R
import nl.vi.application.ApiClients
import nl.vi.application.AppUtilities
import nl.vi.extensions.extractErrorCode
import nl.vi.model.player.SelectionPlayer
import nl.vi.model.selection.TeamSelection
import nl.vi.shared.base.ObjectLogger
import nl.vi.shared.module.api.models.ErrorResponseDetail
import nl.vi.shared.network.ConnectionAvailabilityManager

/**
 * Repository for club team selection
 *
 * @suppress(internal)
 */
object SelectionRepository : ObjectLogger(), ApiClients, AppUtilities {

    /**
     * Each title is resolved once, on first use; PUBLICATION lets concurrent first readers each
     * compute it, but only one result is kept.
     */
    private val keeperHeaderTitle by lazy(LazyThreadSafetyMode.PUBLICATION) {
        getAppString(R.string.team_members_goalkeepers)
    }
    private val defenderHeaderTitle by lazy(LazyThreadSafetyMode.PUBLICATION) {
        getAppString(R.string.team_members_defenders)
    }
    private val midfieldersHeaderTitle by lazy(LazyThreadSafetyMode.PUBLICATION) {
        getAppString(R.string.team_members_midfielders)
    }
    private val attackersHeaderTitle by lazy(LazyThreadSafetyMode.PUBLICATION) {
        getAppString(R.string.team_members_attackers)
    }
    private val coachesHeaderTitle by lazy(LazyThreadSafetyMode.PUBLICATION) {
        getAppString(R.string.team_members_coaches)
    }

    /**
     * Get team selection
     * @param teamID team id
     * @param response callback with the team selection members (selectionPlayer) grouped by position, or an error
     */
    suspend fun getTeamSelection(teamID: String, response: (Map<String, List<SelectionPlayer>>, ErrorResponseDetail?) -> Unit) {
        val apiEndpoint = "/.rest/sportdata/v1/team/${teamID}/selection"
        // launch returns at once, so this suspend function returns before the callback runs, and
        // the new scope is not tied to the caller's lifetime.
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, exception ->
            val message = exception.message.toString()
            log("$apiEndpoint call failed with code ${message.extractErrorCode()} with error message: $message")
            // On failure the second callback argument is non-null, which is how callers tell an
            // error from a success.
            response(emptyMap(), ErrorResponseDetail(message.extractErrorCode(), message))
        }) {
            // Runs before the network call; anything it throws goes to the handler above.
            ConnectionAvailabilityManager.checkIfDeviceIsConnected()
            val selection = viSportDataModule.getTeamSelection(teamID)
            log("$apiEndpoint call succeed!")
            response(mapSelectionPlayerBasedOnFieldPosition(selection), null)
        }

    }

    private fun mapSelectionPlayerBasedOnFieldPosition(item: TeamSelection): MutableMap<String, List<SelectionPlayer>>{
        // Keys are the localized titles, so two equal titles would overwrite one group; HashMap
        // order does not follow these puts.
        val selectionPlayerMap = hashMapOf<String, List<SelectionPlayer>>().apply {
            put(keeperHeaderTitle, item.goalkeepers)
            put(defenderHeaderTitle, item.defenders)
            put(midfieldersHeaderTitle, item.midfielders)
            put(attackersHeaderTitle, item.attackers)
            put(coachesHeaderTitle, item.coaches)
        }

        // Helps with alternate background of player list
        return selectionPlayerMap.asSequence().associate { (key, list) ->
            var alternateBackground = true
            // Flags restart at true for each group and mutate the players in place, so three
            // keepers get true, false, true.
            list.forEach { selectionPlayer ->
                selectionPlayer.setAlternateBackground(alternateBackground)
                alternateBackground = !alternateBackground
            }
            key to list
        }.toMutableMap()
    }
}
