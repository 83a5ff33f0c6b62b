/*
 * Wraps a mutable list of competition favorites, starting empty by default.
 */
package nl.vi.model.favorites

import java.util.ArrayList

data class CompetitionFavorite(
    @JvmField val favoriteItems: ArrayList<CompetitionFavoriteItem> = ArrayList()
)
