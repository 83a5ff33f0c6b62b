/*
 * Converts match lists: one passes a nullable list to the favorites repository, the other groups
 * matches by competition name with alternating row flags.
 */
package nl.vi.extensions

import nl.vi.model.match_v2.Match
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow
import nl.vi.shared.repositories.FavoritesRepository

/**
 * A null receiver gives a new empty ArrayList without calling the repository.
 */
fun List<Match>?.competitionListWithFavorites(): ArrayList<Match> {
    return (this?.let { FavoritesRepository.setMatchFavoriteState(it).toArrayList() } ?: arrayListOf())
}

fun List<Match>.asMatchStateFlowMap(): Map<String, List<MatchStateFlow>> {
    val matchWithStateFlow = this.asSequence().filter { !it.isEmpty() }.map {
        it.asMatchWithStateFlow()
    }.toList()

    // groupBy keeps first-appearance order of names, and the flag restarts at true for each group.
    return matchWithStateFlow.groupBy { it.matchCompetition.name }.mapValues { matchList ->
        var alternate = true
        matchList.value.onEach {
            it.alternateBackground = alternate
            alternate = !alternate
        }
    }
}
