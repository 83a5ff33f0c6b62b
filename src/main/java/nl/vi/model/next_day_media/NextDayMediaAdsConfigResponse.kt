/*
 * Gson-mapped betting and ads settings: two lists of integer IDs, two flags and a nested AgeGate,
 * each exposed through a getter with a non-null fallback.
 */
package nl.vi.model.next_day_media

import com.google.gson.annotations.SerializedName

import nl.vi.model.base.BaseResource

data class NextDayMediaAdsConfigResponse(
    @SerializedName("is24AndHigh")
    private val _24AndHighIDs: List<Int>? = null,
    @SerializedName("isUnder24")
    private val _24AndUnderIDs: List<Int>? = null,
    @SerializedName("isUnknownBetting")
    private val _isUnknownBetting: Boolean? = null,
    @SerializedName("forceBettingOff")
    private val _forceBettingOff: Boolean? = null,
    @SerializedName("ageGate")
    private val _ageGate: AgeGate? = null
) : BaseResource() {

    val age24AndAboveIDs: List<Int>
        get() = _24AndHighIDs ?: emptyList()

    val age24AndBelowIDs: List<Int>
        get() = _24AndUnderIDs ?: emptyList()

    val isUnknownBetting: Boolean
        get() = _isUnknownBetting ?: false

    val forceBettingOff: Boolean
        get() = _forceBettingOff ?: false

    /**
     * When the JSON has no ageGate, this returns a new AgeGate(), whose isEmpty() is true.
     */
    val ageGate: AgeGate
        get() = _ageGate ?: AgeGate()

    /**
     * Ignores ageGate, so a response with only an age gate still counts as empty. Any ID or any
     * true flag makes it non-empty: for example, age24AndAboveIDs = [3] gives false.
     */
    fun isEmpty(): Boolean = age24AndAboveIDs.isEmpty() &&
            age24AndBelowIDs.isEmpty() && !isUnknownBetting &&
            !forceBettingOff

}
