/*
 * Converts a nullable competition list into a mutable ArrayList with favorite state applied.
 */
package nl.vi.extensions

import nl.vi.model.competition.CompetitionItem
import nl.vi.shared.repositories.FavoritesRepository

fun List<CompetitionItem>?.competitionListWithFavorites(): ArrayList<CompetitionItem> {
    // A null receiver skips the repository and yields an empty list.
    return this?.let {
        FavoritesRepository.setCompetitionFavoriteState(
            it
        ).toArrayList()
    } ?: arrayListOf()
}
