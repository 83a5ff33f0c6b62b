/*
 * Callback passed to the team repository that receives a team's match response. It either logs the
 * response or forwards the matches to FavoriteModule.addTeamMatches, using the constructor's
 * teamID and alertMatch.
 */
package nl.vi.core.favorites.domain

import nl.vi.model.match_v2.MatchResponse

internal class TeamMatchesResponseHandler(private val teamID: String,
                                 private val alertMatch: Boolean) : (MatchResponse) -> Unit {
    override fun invoke(teamMatchesResponse: MatchResponse) {
        // Order matters here: a failed request is checked before the list is read, so the
        // empty-list message is logged only for successful responses.
        when {
            teamMatchesResponse.requestFailed -> {
                /* Handle error */
                FavoriteModule.log("Failed to retrieve team matches, " +
                        "code: ${teamMatchesResponse.error?.code} - " +
                        "message: ${teamMatchesResponse.error?.message}")
            }
            teamMatchesResponse.response.isEmpty() -> {
                /* Handle empty favorite response list here. */
                FavoriteModule.log("Team matches response list is empty for team ID: $teamID")
            }
            else -> {
                /* Add the team matches from the response. */
                FavoriteModule.addTeamMatches(teamID, alertMatch, teamMatchesResponse.response)
            }
        }
    }
}
