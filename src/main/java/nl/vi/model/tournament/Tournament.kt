/*
 * Holds a tournament parsed from JSON, exposing its nullable fields through non-null getters; the
 * id and the active flag can change after creation.
 */
package nl.vi.model.tournament

import com.google.gson.annotations.SerializedName
import nl.vi.model.base.BaseResource

data class Tournament(@SerializedName("name")private val _name: String? = "",
                      @SerializedName("active")private var _active: Boolean? = false,
                      private var _tournament_id: String = ""): BaseResource() {

    @JvmField
    var isFavorite = false

    val isActive: Boolean get() {
        return _active ?: false
    }

    val analyticsName: String
        get() {
            // Every slash becomes a dash, so "A/B" yields "A-B".
            return if (name.contains("/")) {
                name.replace("/", "-")
            } else {
                name
            }
        }

    val name: String
        get() = _name ?: ""


    val tournamentID: String
        get() = _tournament_id

    fun updateTournamentID (id: String): Tournament {
        // Changing the id also changes equals and hashCode, because the id is a constructor
        // property.
        _tournament_id = id
        return this
    }

    fun updateActiveState(active: Boolean) {
        _active = active
    }

    fun isEmpty(): Boolean {
        // Data-class equality compares only constructor fields, so isFavorite is ignored; a name
        // that arrived as null differs from the default "" and is not empty.
        return this == Tournament()
    }
}
