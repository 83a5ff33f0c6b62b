/*
 * Top-level Gson model for a standings reply: a list of stage groups, which reads as an empty list
 * when the JSON has none.
 */
package nl.vi.model.standing

import com.google.gson.annotations.SerializedName
import nl.vi.model.base.BaseResource

data class StandingResponse(
    @SerializedName("groups")
    private val _groups: ArrayList<StandingStage>? = arrayListOf()
): BaseResource() {
    val groups: ArrayList<StandingStage> get () = _groups ?: arrayListOf()

    fun isEmpty() = this == StandingResponse()
}
