/*
 * Holds a player's appearance, assist, goal and card counts under the annotated JSON keys; each
 * getter reports a null backing value as 0.
 */
package nl.vi.model.stats

import com.google.gson.annotations.SerializedName

import nl.vi.model.base.BaseResource

/**
 * isEmpty compares constructor values, so a stored null, though read as 0, makes isEmpty false.
 */
data class PlayerStats(
    @SerializedName("appearances")
    private val _appearances: Int? = 0,
    @SerializedName("assists")
    private val _assists: Int? = 0,
    @SerializedName("goals")
    private val _goals: Int? = 0,
    @SerializedName("redCards")
    private val _redCards: Int? = 0,
    @SerializedName("yellowCards")
    private val _yellowCards: Int? = 0
) : BaseResource() {

    val appearances: Int
        get() = _appearances ?: 0
    val assists: Int
        get() = _assists ?: 0
    val goals: Int
        get() = _goals ?: 0
    val redCards: Int
        get() = _redCards ?: 0
    val yellowCards: Int
        get() = _yellowCards ?: 0

    /**
     * @return if the obj IS equal to the default obj
     */
    val isEmpty get() = this == PlayerStats()
}
