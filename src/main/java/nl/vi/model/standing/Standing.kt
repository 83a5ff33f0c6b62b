/*
 * Holds one team's row in a standings table as parsed by Gson, with nullable backing fields read
 * through getters that substitute a default when the JSON leaves a value out or sets it to null.
 * Alongside the parsed data it carries display state that is set after parsing: group live flag,
 * standing flag, stage name and id, alternate background and info-block selection. setStageName
 * returns the same instance so it can be chained.
 */
package nl.vi.model.standing

import com.google.gson.annotations.SerializedName
import nl.vi.model.base.BaseResource
import nl.vi.model.team.Team

data class Standing (
    @SerializedName("team")
    private val _team: Team? = Team(),
    @SerializedName("rank")
    private val _rank: Int? = 0,
    @SerializedName("lastRank")
    private val _lastRank: Int? = 0,
    @SerializedName("statistics")
    private val _statistics: StandingStatistics? = StandingStatistics(),
    @SerializedName("isLive")
    private val _live: Boolean? = false,
): BaseResource() {
    val team: Team get() = _team ?: Team()
    val rank: Int get() = _rank ?: 0
    val lastRank: Int get() = _lastRank ?: 0
    val statistics: StandingStatistics get() = _statistics ?: StandingStatistics()
    val isLive: Boolean get() = _live ?: false

    @JvmField
    var groupIsLive = false

    @JvmField
    var isStanding = false

    @JvmField
    var stageName: String = ""

    @JvmField
    var stageID: String = ""

    private var alternateBackground: Boolean = false

    /**
     * True only when this row equals a Standing built entirely from the constructor defaults.
     */
    fun isEmpty() = this == Standing()

    /**
     * A lower rank number is a better place, so a positive result means the team moved up:
     * lastRank 5 and rank 3 give 2, and a missing rank counts as 0.
     */
    fun rankProgress(): Int {
        return lastRank - rank
    }

    fun getAlternateBackground(): Boolean {
        return alternateBackground
    }

    fun setAlternateBackground(alternateBackground: Boolean) {
        this.alternateBackground = alternateBackground
    }

    private var isSelectedInInfoBlock = false
    fun setAsSelectedInInfoBlock() {
        isSelectedInInfoBlock = true
    }
    fun isSelectedInInfoBlock(): Boolean {
        return isSelectedInInfoBlock
    }

    fun setStageName(stageName: String): Standing {
        this.stageName = stageName
        return this
    }
}
