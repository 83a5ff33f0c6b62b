/*
 * Gson-mapped age-gate texts: an info line, two button labels and a disclaimer, each read through
 * a getter that turns null into an empty string.
 */
package nl.vi.model.next_day_media

import com.google.gson.annotations.SerializedName

import nl.vi.model.base.BaseResource

data class AgeGate(
    @SerializedName("info")
    private val _info: String? = null,
    @SerializedName("btnOver")
    private val _btnOver: String? = null,
    @SerializedName("btnUnder")
    private val _btnUnder: String? = null,
    @SerializedName("disclaimer")
    private val _disclaimer: String? = null,
) : BaseResource() {

    val btnOver: String
        get() = _btnOver ?: ""
    val btnUnder: String
        get() = _btnUnder ?: ""
    val disclaimer: String
        get() = _disclaimer ?: ""
    val info: String
        get() = _info ?: ""


    /**
     * Checks the raw fields, not the getters, so a field sent as "" makes the gate non-empty; only
     * a gate with all four fields null, such as AgeGate(), is empty.
     */
    fun isEmpty(): Boolean = _info == null && _btnOver == null && _btnUnder == null && _disclaimer == null
}
