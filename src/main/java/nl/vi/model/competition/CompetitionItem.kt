/*
 * Models one competition read by Gson. The nullable raw fields stay private, and public getters
 * turn nulls into empty strings or new empty lists. Display flags are set through chainable
 * setters that return the same item.
 */
package nl.vi.model.competition

import com.google.gson.annotations.SerializedName
import nl.vi.model.base.BaseResource
import nl.vi.model.tournament.Tournament
import nl.vi.shared.module.ads.prebid.AdUnits

data class CompetitionItem(
        @SerializedName("country")
        private val _country: String? = "",
        @SerializedName("name")
        private val _name: String? = "",
        @SerializedName("type")
        private val _type: String? = "",
        @SerializedName("tournaments")
        private val _tournaments: ArrayList<Tournament>? = arrayListOf(),
        @SerializedName("feeds")
        private val _feeds: ArrayList<String>? = arrayListOf()
) : BaseResource() {
    /**
     * When the raw value is null, each call returns a new list, so additions to it are lost.
     */
    val tournaments: ArrayList<Tournament> get() = _tournaments ?: arrayListOf()
    val feeds: ArrayList<String> get() = _feeds ?: arrayListOf()

    @JvmField
    var isFavorite: Boolean = false
    var isAds: Boolean = false
        private set
    var alternateBackground: Boolean = true
        private set

    val adUnit = AdUnits.AD_PLACEMENT_COMPETITIES

    /**
     * Data-class equality compares only constructor fields, so isFavorite, isAds and
     * alternateBackground do not affect this check.
     */
    fun isEmpty() = this == CompetitionItem()

    val country: String get() = _country ?: ""
    val name: String get() = _name ?: ""
    val type: String get() = _type ?: ""

    fun isAds(value: Boolean) = apply { isAds = value }

    fun setAlternateBackground(value: Boolean) = apply { alternateBackground = value }
}
