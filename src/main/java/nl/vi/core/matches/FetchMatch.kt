/*
 * Loads one match's detail into a shared Ref, registers the starting and bench players of both
 * teams with FormationPlayers, adds the match's state flow to MatchRepositoryV2 and then hands the
 * response to result on the main thread. It is meant to run with MatchExceptionHandler, which
 * reads the same Ref when a step fails.
 */
package nl.vi.core.matches

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.vi.extensions.asMatchStateFlow
import nl.vi.model.match_v2.detail.MatchDetailResponse
import nl.vi.shared.network.ConnectionAvailabilityManager
import nl.vi.shared.repositories.FormationPlayers

suspend fun fetchMatch(
    response: Ref.ObjectRef<MatchDetailResponse>,
    matchId: String,
    apiEndpoint: String,
    result: (MatchDetailResponse) -> Unit
) {
    ConnectionAvailabilityManager.checkIfDeviceIsConnected()
    // Stored in the Ref before the later steps, so a failure in player or state flow registration
    // leaves the loaded response for the handler to attach its error to.
    response.element = MatchRepositoryV2.viSportDataModule.getMatchDetail(matchId)
    MatchRepositoryV2.log("$apiEndpoint call succeed!")
    FormationPlayers.addPlayerList(
        listOf(
            response.element.matchDetail.homeStartingPlayers,
            response.element.matchDetail.awayStartingPlayers,
            response.element.matchDetail.homeBenchPlayers,
            response.element.matchDetail.awayBenchPlayers
        ).flatten()
    )
    MatchRepositoryV2.addMatchStateFlow(response.element.asMatchStateFlow())

    // withContext suspends until result returns on Main, so fetchMatch finishes only after
    // delivery.
    withContext(Dispatchers.Main) {
        result(response.element)
    }
}
