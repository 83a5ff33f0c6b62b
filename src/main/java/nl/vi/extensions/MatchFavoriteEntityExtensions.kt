package nl.vi.extensions

import nl.vi.shared.db.match_favorite.data.MatchFavoriteEntity

/**
 * Is true if every property of the entity is set to its default
 */
fun MatchFavoriteEntity?.isSetAsDefault(): Boolean {
    return when {
        // A null entity counts as not default, so callers cannot treat a missing row as an
        // all-default one.
        this == null -> false
        !this.matchFavorite &&
                this.competitionID == "" &&
                this.teamID == "" &&
                !this.notification &&
                !this.showInMyVi -> true
        else -> false
    }
}
