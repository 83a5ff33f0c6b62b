/*
 * Holds one season of a player's career from JSON, with null fields read back as an empty string,
 * zero or a new Team, plus a flag for alternating row backgrounds.
 */
package nl.vi.model.player.carreer

import com.google.gson.annotations.SerializedName
import nl.vi.model.base.BaseResource
import nl.vi.model.team.Team

data class Career(
    @SerializedName("season") private val _season: String? = "",
    @SerializedName("team") private val _team: Team? = Team(),
    @SerializedName("appearances") private val _appearances: Int? = 0,
    @SerializedName("goals") private val _goals: Int? = 0
) : BaseResource() {
    val team: Team
        get() = _team ?: Team()

    val appearances: Int
        get() = _appearances ?: 0

    val goals: Int
        get() = _goals ?: 0

    val season: String
        get() = _season ?: ""

    /**
     * Mutates and returns this, so the entry in the caller's list is itself marked.
     */
    fun setAlternativeBackground(useAlternate: Boolean): Career {
        isAlternate = useAlternate
        return this
    }

    var isAlternate = false
        private set

}
