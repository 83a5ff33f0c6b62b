/*
 * Loads one match's detail and registers all four player lists like fetchMatch, but keeps the
 * response local, adds no state flow and calls onResponse on the caller's dispatcher. Failures are
 * left to a handler such as DetailsExceptionHandler, which builds its own response.
 */
package nl.vi.core.matches

import nl.vi.model.match_v2.detail.MatchDetailResponse
import nl.vi.shared.network.ConnectionAvailabilityManager
import nl.vi.shared.repositories.FormationPlayers

suspend fun fetchMatchDetails(
    matchId: String,
    apiEndpoint: String,
    onResponse: (MatchDetailResponse) -> Unit
) {
    ConnectionAvailabilityManager.checkIfDeviceIsConnected()
    val response = MatchRepositoryV2.viSportDataModule.getMatchDetail(matchId)
    MatchRepositoryV2.log("$apiEndpoint call succeed!")
    FormationPlayers.addPlayerList(
        listOf(
            response.matchDetail.homeStartingPlayers,
            response.matchDetail.awayStartingPlayers,
            response.matchDetail.homeBenchPlayers,
            response.matchDetail.awayBenchPlayers
        ).flatten()
    )
    onResponse(response)
}
