/*
 * Builds a predicate that matches favorite rows whose match ID equals the given one.
 */
package nl.vi.core.favorites.domain

import nl.vi.shared.db.match_favorite.data.MatchFavoriteEntity

internal fun matchIdIs(matchID: String): (MatchFavoriteEntity) -> Boolean {
    return { lMatchFavorite ->
        lMatchFavorite.matchID == matchID
    }
}
