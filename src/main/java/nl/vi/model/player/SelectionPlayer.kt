/*
 * Holds one player's profile as read from JSON, where each serialized field is nullable and the
 * public getters replace a null with an empty string, zero or a fresh PlayerStats, so callers
 * never handle nulls. Only the player type and the alternate-background flag change after
 * construction, through updateType and setAlternateBackground.
 */
package nl.vi.model.player

import com.google.gson.annotations.SerializedName
import nl.vi.model.base.BaseResource
import nl.vi.model.stats.PlayerStats

data class SelectionPlayer(
    @SerializedName("name") private val _name: String? = "",
    @SerializedName("urlName") private val  _urlName: String? = "",
    @SerializedName("shirtNumber") private val _shirtNumber: Int? = 0,
    @SerializedName("countryCode") private val  _countryCode: String? = "",
    @SerializedName("position") private val  _position: Int? = 0,
    @SerializedName("stats") private val _stats: PlayerStats? = PlayerStats(),
    @SerializedName("nationality") private val _nationality: String? = "",
    @SerializedName("type") private var _type: String? = "",
    @SerializedName("teamName") private val _teamName: String? = "",
    @SerializedName("teamId") private val _teamId: String? = "",
    @SerializedName("birthDate") private val _birthDate: Long? = 0L,
    @SerializedName("weight") private val _weight: String? = "",
    @SerializedName("height") private val _height: String? = ""
):BaseResource() {
    val shirtNumber: Int
        get() = _shirtNumber ?: 0

    val position: Int
        get() = _position ?: 0

    /**
     * A missing stats object yields a new PlayerStats on every read, so two reads do not return
     * the same instance.
     */
    val stats: PlayerStats
        get() = _stats ?: PlayerStats()

    val birthDate: Long
        get() = _birthDate ?: 0L

    val countryCode: String
        get() = _countryCode ?: ""

    val height: String
        get() = _height ?: ""

    val name: String
        get() = _name ?: ""

    val nationality: String
        get() = _nationality ?: ""

    val teamId: String
        get() = _teamId ?: ""

    val teamName: String
        get() = _teamName ?: ""

    val type: String
        get() = _type ?: ""

    val urlName: String
        get() = _urlName ?: ""

    val weight: String
        get() = _weight ?: ""

    /**
     * Changed only by setAlternateBackground, which returns this so a list can be marked while it
     * is being mapped.
     */
    var isAlternate = false
        private set

    var section: String = ""
        private set

    /**
     * Overwrites the deserialized value, so later reads of type return the given string.
     */
    fun updateType(type: String) {
        _type = type
    }

    fun setAlternateBackground(setAlternate: Boolean): SelectionPlayer {
        this.isAlternate = setAlternate
        return this
    }

}
