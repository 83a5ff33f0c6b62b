/*
 * Wraps a mutable list of match favorites, empty unless one is passed.
 */
package nl.vi.model.favorites

import java.util.ArrayList

data class MatchFavorite(
    @JvmField val matchFavoriteItems: ArrayList<MatchFavoriteItem> = ArrayList()
)
