/*
 * True for favorites whose competitionName is empty or only whitespace, such as " ".
 */
package nl.vi.core.favorites.domain

import nl.vi.model.favorites.CompetitionFavoriteItem

internal object CompetitionWithoutNameFilter : (CompetitionFavoriteItem) -> Boolean {

    override fun invoke(item: CompetitionFavoriteItem) = item.competitionName.isBlank()
}
