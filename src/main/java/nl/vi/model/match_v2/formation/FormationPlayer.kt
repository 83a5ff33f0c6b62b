/*
 * Holds a player's name and shirt number, exposing both as non-null values.
 */
package nl.vi.model.match_v2.formation

import com.google.gson.annotations.SerializedName
import nl.vi.model.base.BaseResource

data class FormationPlayer(
        @SerializedName("name")
        private val _name: String? = "",
        @SerializedName("shirtNumber")
        private val _shirtNumber: Int? = 0
) : BaseResource() {
        /**
         * A JSON null becomes an empty string here, just as shirtNumber below falls back to 0.
         */
        val name: String
            get() = _name ?: ""
        val shirtNumber: Int
            get() = _shirtNumber ?: 0
}
