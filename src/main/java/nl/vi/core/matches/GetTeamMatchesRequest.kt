package nl.vi.core.matches

import nl.vi.model.match_v2.match_state_flow.MatchStateFlow
import nl.vi.shared.module.api.models.ErrorResponseDetail
import nl.vi.shared.network.ConnectionAvailabilityManager

/**
 * Gets matches per team by sending request and returns with the [response] method.
 *
 * @param teamID the id of the team whose matches will be retrieved.
 * @param tournamentID the id of the tournament used to retrieve the matches.
 * @param response the method that will be called when the match/matches are fetched.
 * @param apiEndpoint the key path that will be printed as a log info.
 */
public suspend fun getTeamMatchesRequest(
    teamID: String,
    tournamentID: String,
    response: (Map<String, List<MatchStateFlow>>, ErrorResponseDetail?) -> Unit, apiEndpoint: String
) {
    // Runs before the request is sent.
    ConnectionAvailabilityManager.checkIfDeviceIsConnected()
    val map = MatchRepositoryV2.viSportDataModule.getTeamMatches(teamID, tournamentID)
    // The raw map is stored before it is refined and grouped for the callback.
    MatchRepositoryV2.addToMatchesStateFlowList(map)
    response(MatchRepositoryV2.refineMatchListAndGroupByHeaderLabel(map), null)
    // Logged after the callback, so it is skipped if the callback throws.
    MatchRepositoryV2.log("$apiEndpoint call succeed!")
}
