/*
 * Holds one betting price with its label and link, and exposes non-null text for each.
 */
package nl.vi.model.betting

import com.google.gson.annotations.SerializedName

data class Odds(
    @SerializedName("value") private val _value: Float? = 0f,
    private var _label: String? = "",
    @SerializedName("url") private val _url: String? = ""
) {
    /**
     * Equality includes the label, so an odd labelled "1" with a zero value is not empty.
     */
    fun isEmpty() = this == Odds()

    // Two decimals, always with a dot as decimal separator
    val value: String get() = String.format("%.2f", _value ?: 0f).replace(",", ".")
    val label: String get() = _label ?: ""
    val url: String get() = _url ?: ""
    /**
     * Changes this instance and returns it, which lets getters label and return it in one call.
     */
    fun setLabel(label: String): Odds {
        _label = label
        return this
    }
}
