/*
 * Holds one person's profile as read from JSON under the keys in the SerializedName annotations,
 * with every backing field private and nullable. Each public property reads its backing field and
 * turns null into "" for text or 0 for numbers, so callers never handle null. isEmpty tells
 * whether a record carries any data by comparing it with an instance built entirely from defaults.
 */
package nl.vi.model.player

import com.google.gson.annotations.SerializedName

import nl.vi.model.base.BaseResource

/**
 * Every constructor parameter has a default, so Player() can be built with no arguments. That
 * all-default instance is the baseline isEmpty compares against.
 */
data class Player(
    @SerializedName("firstName") private val _firstName: String? = "",
    @SerializedName("lastName") private val _lastName: String? = "",
    @SerializedName("matchName") private val _matchName: String? = "",
    @SerializedName("middleName") private val _middleName: String? = "",
    @SerializedName("name") private val _name: String? = "",
    @SerializedName("urlName") private val _urlName: String? = "",
    @SerializedName("countryCode") private val _countryCode: String? = "",
    @SerializedName("nationality") private val _nationality: String? = "",
    @SerializedName("position") private val _position: String? = "",
    @SerializedName("clubAppearances") private val _clubAppearances: Int? = 0,
    @SerializedName("clubCompetitionId") private val _clubCompetitionId: String? = "",
    @SerializedName("clubPosition") private val _clubPosition: String? = "",
    @SerializedName("clubStartDate") private val _clubStartDate: Long? = 0,
    @SerializedName("foot") private val _foot: String? = "",
    @SerializedName("height") private val _height: Int? = 0,
    @SerializedName("placeOfBirth") private val _placeOfBirth: String? = "",
    @SerializedName("dateOfBirth") private val _dateOfBirth: Long? = 0,
    @SerializedName("birthDate") private val _birthDate: Long? = 0,
    @SerializedName("shirtNumber") private val _shirtNumber: Int? = 0,
    @SerializedName("type") private val _type: String? = "",
    @SerializedName("weight") private val _weight: Int? = 0,
    @SerializedName("teamId") private val _teamId: String? = "",
    @SerializedName("clubTeamId") private val _clubTeamId: String? = "",
    @SerializedName("nationalTeamId") private val _nationalTeamId: String? = "",
    @SerializedName("nationalTotalAppearances") private val _nationalTotalAppearances: Int? = 0,
    @SerializedName("countryFlag") private val _countryFlag: String? = "",
    @SerializedName("teamName") private val _teamName: String? = ""
) : BaseResource() {

    // Data-class equality compares every constructor field, so this is true only when each field
    // still holds its default. A field holding null instead of "" or 0 makes this false, even
    // though its getter returns the same value an empty player would give.
    fun isEmpty(): Boolean {
        return this == Player()
    }

    val firstName: String
        get() = _firstName ?: ""

    val clubAppearances: Int
        get() = _clubAppearances ?: 0

    val lastName: String
        get() = _lastName ?: ""

    val clubCompetitionId: String
        get() = _clubCompetitionId ?: ""

    val clubPosition: String
        get() = _clubPosition ?: ""

    // Returns 0 when the value is absent or null, so callers cannot tell a missing value from a
    // stored 0.
    val clubStartDate: Long
        get() = _clubStartDate ?: 0

    val matchName: String
        get() = _matchName ?: ""

    val middleName: String
        get() = _middleName ?: ""

    val name: String
        get() = _name ?: ""

    val urlName: String
        get() = _urlName ?: ""

    val countryCode: String
        get() = _countryCode ?: ""

    val nationality: String
        get() = _nationality ?: ""

    val position: String
        get() = _position ?: ""

    val foot: String
        get() = _foot ?: ""

    // Height, weight and shirt number all fall back to 0, so 0 here can mean either unknown or a
    // real value.
    val height: Int
        get() = _height ?: 0

    val placeOfBirth: String
        get() = _placeOfBirth ?: ""

    // dateOfBirth and birthDate come from two separate JSON keys and are never merged here. Each
    // falls back to 0 on its own.
    val dateOfBirth: Long
        get() = _dateOfBirth ?: 0L

    val birthDate: Long
        get() = _birthDate ?: 0

    val shirtNumber: Int
        get() = _shirtNumber ?: 0

    // Returns the raw text unchecked, so it may or may not match a PlayerType constant.
    val type: String
        get() = _type ?: ""

    val weight: Int
        get() = _weight ?: 0

    val teamId: String
        get() = _teamId ?: ""

    val clubTeamId: String
        get() = _clubTeamId ?: ""

    val nationalTeamId: String
        get() = _nationalTeamId ?: ""

    val nationalTotalAppearances: Int
        get() = _nationalTotalAppearances ?: 0

    val countryFlag: String
        get() = _countryFlag ?: ""

    val teamName: String
        get() = _teamName ?: ""
}
