/*
 * Groups the three odds read from the JSON keys "1", "x" and "2", stamps each with its label when
 * it is read, and looks up a bookmaker logo record by id.
 */
package nl.vi.model.betting

import com.google.gson.annotations.SerializedName

import nl.vi.application.AppDatabases
import nl.vi.model.base.BaseResource
import nl.vi.shared.db.bookmaker_logo.data.BookmakerDataEntity

data class OddSet(
    @SerializedName("1") private val _odds_1: Odds = Odds(),
    @SerializedName("x") private val _odds_x: Odds = Odds(),
    @SerializedName("2") private val _odds_2: Odds = Odds()
): BaseResource(), AppDatabases {
    /**
     * Reading the getters labels the odds on both sides first, so a bare set compares equal to a
     * default one; isLightMode is outside the constructor and plays no part.
     */
    fun isEmpty() = apply { odds1; oddsX; odds2 } == OddSet().apply { odds1; oddsX; odds2 }
    var isLightMode: Boolean = true

    val bookmakerData: BookmakerDataEntity get() {
        // A null id becomes an empty string, and a null lookup result becomes an empty entity.
        return viDatabaseHandler.getBookmakerLogo(id ?: "") ?: BookmakerDataEntity()
    }

    /**
     * setLabel changes the stored instance, so each read labels that same object again.
     */
    val odds1: Odds get() = _odds_1.setLabel("1")
    val oddsX: Odds get() = _odds_x.setLabel("x")
    val odds2: Odds get() = _odds_2.setLabel("2")
}
