package nl.vi.core.matches

import nl.vi.extensions.asMatchStateFlowMap
import nl.vi.model.match_v2.MatchStateResponse
import nl.vi.shared.network.ConnectionAvailabilityManager

/**
 * Gets match/matches by sending request and returns with the [requestResponse] method.
 *
 * @param apiEndpoint the key path that will be printed as a log info.
 * @param selectedDate the date used as both start and end date of the request.
 * @param requestResponse the method that will be called when the match/matches are fetched.
 */
internal suspend fun getMatchesRequest(
    apiEndpoint: String,
    selectedDate: String,
    requestResponse: (MatchStateResponse) -> Unit
) {
    // Runs before any request or log, so no request is attempted on this path until the
    // connectivity check returns.
    ConnectionAvailabilityManager.checkIfDeviceIsConnected()
    MatchRepositoryV2.log("$apiEndpoint with start date: $selectedDate and end date: $selectedDate")
    // The same date is sent as start and end, so the request covers that single date.
    val map = MatchRepositoryV2.viSportDataModule.getMatches(selectedDate, selectedDate)
    // Logged only after getMatches returns without throwing.
    MatchRepositoryV2.log("$apiEndpoint with start date: $selectedDate and end date: $selectedDate succeed!")
    // Stores the fetched matches in the repository before the callback runs.
    MatchRepositoryV2.addToMatchesStateFlowList(map)
    requestResponse(MatchStateResponse(matchMap = map.asMatchStateFlowMap()))
}
