/*
 * Describes a team under the annotated JSON keys, and each getter reports a null backing value as
 * an empty string. Two mutable display flags live outside the constructor, and isEmpty and
 * isNotEmpty compare constructor values with an all-default instance.
 */
package nl.vi.model.team

import com.google.gson.annotations.SerializedName

import nl.vi.model.base.BaseResource

data class Team(
    @SerializedName("name")
    private val _name: String? = "",
    @SerializedName("image")
    private val _image: String? = "",
    @SerializedName("shortName")
    private val _shortName: String? = "",
    @SerializedName("countryName")
    private val _countryName: String? = "",
    @SerializedName("countryCode")
    private val _countryCode: String? = "",
    @SerializedName("teamType")
    private val _teamType: String? = "",
    @SerializedName("competitionId")
    private val _competitionId: String? = "",
    @SerializedName("tournamentId")
    private val _tournamentId: String? = "",
    @SerializedName("stageId")
    private val _stageId: String? = ""
) : BaseResource() {
    val name: String
        get() = _name ?: ""

    val image: String
        get() = _image ?: ""

    val shortName: String
        get() = _shortName ?: ""

    val countryName: String
        get() = _countryName ?: ""

    val countryCode: String
        get() = _countryCode ?: ""

    val teamType: String
        get() = _teamType ?: ""

    val competitionId: String
        get() = _competitionId ?: ""

    val tournamentId: String
        get() = _tournamentId ?: ""

    val stageId: String
        get() = _stageId ?: ""


    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it; only
     * setAlternateBackground changes it.
     */
    var alternateBackground = true
        private set
    /**
     * Also outside equality, so marking a default team as favorite still leaves isEmpty true.
     */
    var isFavorite = false

    /**
     * @return if the obj IS equal to the default obj and as-such is EMPTY
     */
    val isEmpty get() = this == Team()

    /**
     * @return if the obj IS NOT equal to the default obj and as-such is NOT EMPTY
     */
    val isNotEmpty get() = this != Team()

    /**
     * Returns the same instance so the call can be chained; a copy made afterwards starts again at
     * true.
     */
    fun setAlternateBackground(alternateBackground: Boolean): Team {
        this.alternateBackground = alternateBackground
        return this
    }
}
