package nl.vi.core.matches

import nl.vi.model.match_v2.MatchStateResponse

/**
 * Passes the fetched [response] on to the [requestResponse] method.
 * @param requestResponse the method that will be called when the match is requested.
 * @param response the fetched matches.
 */
internal suspend fun deliverNestedMatchesResponse(
    requestResponse: (MatchStateResponse) -> Unit,
    response: MatchStateResponse
) {
    // Forwards the response unchanged, with no connection check, logging or storing.
    requestResponse(response)
}
