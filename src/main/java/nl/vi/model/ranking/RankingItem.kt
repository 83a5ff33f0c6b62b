/*
 * Gson-mapped entry in a ranking holding a player, team id, rank and score; each getter gives an
 * empty player or string, or 0, when the parsed field is null.
 */
package nl.vi.model.ranking

import com.google.gson.annotations.SerializedName
import nl.vi.model.base.BaseResource

data class RankingItem(
    @SerializedName("player")
    private val _player: RankingPlayer? = RankingPlayer(),

    @SerializedName("teamId")
    private val _teamId: String? = "",

    @SerializedName("rank")
    private val _rank: Int? = 0,

    @SerializedName("score")
    private val _score: Int? = 0
) : BaseResource() {

    /**
     * This, type and the background flag are declared in the body, so the data-class equals,
     * hashCode and copy ignore them.
     */
    var name: String = ""

    var type: String = ""

    val player: RankingPlayer
        get() = _player ?: RankingPlayer()

    val rank: Int
        get() = _rank ?: 0

    val score: Int
        get() = _score ?: 0

    val teamId: String
        get() = _teamId ?: ""

    private var alternateBackground: Boolean = false

    fun getAlternateBackground(): Boolean = alternateBackground

    // Returns this item so the call can be chained
    fun setAlternateBackground(alternateBackground: Boolean): RankingItem {
        this.alternateBackground = alternateBackground
        return this
    }

}
