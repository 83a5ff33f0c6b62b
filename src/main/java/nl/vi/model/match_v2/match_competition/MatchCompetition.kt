/*
 * Holds a competition's name, country and type as read from JSON, with non-null getters that turn
 * a missing value into an empty string or zero.
 */
package nl.vi.model.match_v2.match_competition

import com.google.gson.annotations.SerializedName

import nl.vi.model.base.BaseResource

data class MatchCompetition(
    @SerializedName("name")
    private val _name: String? = "",
    @SerializedName("country")
    private val _country: String? = "",
    @SerializedName("type")
    private val _type: Int? = 0,
) : BaseResource() {
    val name: String
        get() = _name.orEmpty()

    val country: String
        get() = _country.orEmpty()

    val type: Int
        get() = _type ?: 0

    fun isDomesticLeague(): Boolean {
        return false
    }

    fun isEmpty(): Boolean {
        // Data-class equality compares the raw fields, so only empty strings and type 0 match; a
        // competition whose fields arrived as null is not empty.
        return this == MatchCompetition()
    }
}
