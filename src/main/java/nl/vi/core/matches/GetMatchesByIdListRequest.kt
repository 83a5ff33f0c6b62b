package nl.vi.core.matches

import nl.vi.extensions.asMatchWithStateFlowList
import nl.vi.model.match_v2.MatchStateListResponse
import nl.vi.shared.network.ConnectionAvailabilityManager

/**
 * Gets match/matches by sending request. Can filtered by the list of match ids and returns with the [response] method.
 *
 * @param apiEndpoint the key path that will be printed as a log info.
 * @param hashedValue the hashed value sent along with the request.
 * @param sortedList the list of match ids to be filtered.
 * @param response the method that will be called when the match/matches are fetched.
 */
internal suspend fun getMatchesByIdListRequest(
    apiEndpoint: String,
    hashedValue: String,
    sortedList: List<String>,
    response: (MatchStateListResponse) -> Unit
) {
    // Runs before the request is sent.
    ConnectionAvailabilityManager.checkIfDeviceIsConnected()
    // Ids are sent in the order given; nothing here sorts or deduplicates them.
    val list = MatchRepositoryV2.viSportDataModule.getMatchesByIdList(
        hashedValue,
        sortedList
    )
    // Stored in the repository before the success log and the callback.
    MatchRepositoryV2.addToMatchesStateFlowList(list)
    MatchRepositoryV2.log("$apiEndpoint call succeed!")
    response(MatchStateListResponse(matchList = list.asMatchWithStateFlowList()))
}
