/*
 * Wraps a list of tournament-team responses, empty by default, for caching.
 */
package nl.vi.model.tournament

data class TournamentCacheData(
   val tournamentTeams: ArrayList<TournamentTeamResponse> = arrayListOf()
)
