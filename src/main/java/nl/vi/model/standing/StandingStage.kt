/*
 * Gson model for one stage of a standings reply, giving its title, live flag and rows, with empty
 * or false defaults when values are absent.
 */
package nl.vi.model.standing

import com.google.gson.annotations.SerializedName
import nl.vi.model.base.BaseResource

data class StandingStage(
    @SerializedName("title")
    private val _title: String? = "",
    @SerializedName("isLive")
    private val _live: Boolean? = false,
    @SerializedName("standings")
    private val _standings: ArrayList<Standing>? = arrayListOf(),
): BaseResource() {
    val title: String get () = _title ?: ""
    val isLive: Boolean get () = _live ?: false
    /**
     * When the JSON list is absent, each call returns a new empty list, so items added to it are
     * not kept.
     */
    val standings: ArrayList<Standing> get () = _standings ?: arrayListOf()

    fun isEmpty() = this == StandingStage()
}
