/*
 * Wraps a team list, after FavoritesRepository.refineTeamList, in a TournamentTeamResponse tagged
 * with the given id.
 */
package nl.vi.extensions

import nl.vi.model.team.Team
import nl.vi.model.tournament.TournamentTeamResponse
import nl.vi.shared.repositories.FavoritesRepository

fun List<Team>.asTournamentTeamResponse(id: String): TournamentTeamResponse {
    return TournamentTeamResponse(
        id,
        FavoritesRepository.refineTeamList(this),
    ).apply {
        this.id = id
    }
}
