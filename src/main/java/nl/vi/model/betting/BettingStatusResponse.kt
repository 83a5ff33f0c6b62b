/*
 * Gson-mapped betting status holding a status string and a betting flag, both read without nulls.
 */
package nl.vi.model.betting

import com.google.gson.annotations.SerializedName

import nl.vi.model.base.BaseResource

data class BettingStatusResponse(

    @SerializedName("status")
    private val _status: String? = "",
    @SerializedName("betting")
    private val _betting: Boolean? = false


) : BaseResource() {

    /**
     * A null _betting reads as true, although the constructor default is false.
     */
    val betting get() = _betting ?: true
    val status get() = _status.orEmpty()

}
