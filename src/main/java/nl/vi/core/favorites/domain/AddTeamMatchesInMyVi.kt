package nl.vi.core.favorites.domain

/**
 * [addTeamMatchesToMyVi] - Request the team's matches using the team's ID and
 * pass the response to [TeamMatchesResponseHandler].
 *
 * @param[teamID] The team ID which is used to request the associated matches
 * for the specified team.
 *
 */
internal suspend fun addTeamMatchesToMyVi(teamID: String, alertMatch: Boolean) {
    // Results arrive through the handler, which carries teamID and alertMatch on to storage.
    FavoriteModule.teamRepository.getMatches(teamID = teamID,
            response = TeamMatchesResponseHandler(teamID, alertMatch))
}
