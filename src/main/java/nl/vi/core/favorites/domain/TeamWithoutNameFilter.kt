/*
 * True for team favorites whose teamName is empty or only whitespace.
 */
package nl.vi.core.favorites.domain

import nl.vi.model.favorites.TeamFavoriteItem

internal object TeamWithoutNameFilter : (TeamFavoriteItem) -> Boolean {
    override fun invoke(item: TeamFavoriteItem) = item.teamName.isBlank()
}
