/*
 * Gson model for a team's match and goal totals, where each count that is missing or null reads as
 * 0.
 */
package nl.vi.model.standing

import com.google.gson.annotations.SerializedName
import nl.vi.model.base.BaseResource

data class StandingStatistics (
    @SerializedName("matchesPlayed")
    private val _matchesPlayed: Int? = 0,
    @SerializedName("matchesWon")
    private val _matchesWon: Int? = 0,
    @SerializedName("matchesDrawn")
    private val _matchesDrawn: Int? = 0,
    @SerializedName("matchesLost")
    private val _matchesLost: Int? = 0,
    @SerializedName("goalsScored")
    private val _goalsScored: Int? = 0,
    @SerializedName("goalsLost")
    private val _goalsLost: Int? = 0,
    @SerializedName("goalsDiff")
    private val _goalsDiff: Int? = 0,
    @SerializedName("points")
    private val _points: Int? = 0,
) : BaseResource() {
    val matchesPlayed: Int get() = _matchesPlayed ?: 0
    val matchesWon: Int get() = _matchesWon ?: 0
    val matchesDrawn: Int get() = _matchesDrawn ?: 0
    val matchesLost: Int get() = _matchesLost ?: 0
    val goalsScored: Int get() = _goalsScored ?: 0
    val goalsLost: Int get() = _goalsLost ?: 0
    /**
     * Goal difference is returned as text with an explicit sign for gains: 3 gives "+3", 0 gives
     * "0" and -2 gives "-2". A missing value gives an empty string rather than "0", so an unknown
     * difference can be told apart from an even one.
     */
    val goalsDiff: String get() = _goalsDiff?.let {
        val toTransform = it
        if(it > 0) "+$toTransform"
        else toTransform.toString()
    } ?: ""
    val points: Int get() = _points ?: 0

    fun isEmpty() = this == StandingStatistics()
}
