/*
 * Copies a fetched competition's name onto its matching favorite and stores the whole favorite
 * set; a failed response or no matching favorite stores nothing.
 */
package nl.vi.core.favorites.domain

import nl.vi.model.competition.CompetitionItemResponse
import nl.vi.model.favorites.CompetitionFavorite

internal class CompetitionFavoriteNameUpdater(
    private val favoriteCompetitions: CompetitionFavorite
) : (CompetitionItemResponse) -> Unit {
    override fun invoke(competitionResponse: CompetitionItemResponse) {
        if (!competitionResponse.requestFailed) {
            val competition = competitionResponse.competition

            // Only the first favorite whose competitionID equals the competition id is renamed;
            // later duplicates keep their old name.
            val favoriteCompetition = favoriteCompetitions.favoriteItems
                .asSequence()
                .filter(CompetitionFavoriteMatcher(competition))
                .firstOrNull()

            favoriteCompetition?.let {

                val competitionFavorite = favoriteCompetitions

                it.competitionName = competition.name

                FavoriteModule.storeFavoriteCompetitions(competitionFavorite)
            }
        }
    }
}
