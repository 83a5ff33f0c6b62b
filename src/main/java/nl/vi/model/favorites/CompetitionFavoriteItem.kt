/*
 * One favorited competition; its name and showMatchesInMyVi flag can change after creation.
 */
package nl.vi.model.favorites

data class CompetitionFavoriteItem(@JvmField val competitionID: String = "",
                              @JvmField var competitionName: String = "",
                              var showMatchesInMyVi: Boolean = false)
