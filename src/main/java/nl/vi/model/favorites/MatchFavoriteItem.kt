/*
 * Per-match favorite settings: matchID is required and fixed, while the competition and team IDs
 * and the three flags default to empty or false and stay mutable.
 */
package nl.vi.model.favorites

data class MatchFavoriteItem(@JvmField val matchID: String ,
                             @JvmField var matchFavorite: Boolean = false,
                             @JvmField var competitionID: String = "",
                             @JvmField var teamID: String = "",
                             @JvmField var showInMyVi: Boolean = false,
                             @JvmField var notification: Boolean = false)
