/*
 * Gson-mapped player in a ranking entry; the name and country code getters return an empty string
 * when the parsed field is null.
 */
package nl.vi.model.ranking

import com.google.gson.annotations.SerializedName
import nl.vi.model.base.BaseResource

data class RankingPlayer(
    @SerializedName("name")
    private val _name: String? = "",

    @SerializedName("countryCode")
    private val _countryCode: String? = ""
) : BaseResource() {

    val name: String
        get() = _name ?: ""

    val countryCode: String
        get() = _countryCode ?: ""

}
