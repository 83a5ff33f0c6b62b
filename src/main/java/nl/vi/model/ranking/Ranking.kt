/*
 * Gson-mapped named ranking with its items; each getter turns a null backing field into an empty
 * string or list.
 */
package nl.vi.model.ranking

import com.google.gson.annotations.SerializedName
import nl.vi.model.base.BaseResource

data class Ranking(
    @SerializedName("name")
    private val _name: String? = "",

    @SerializedName("rankingItems")
    private val _rankingItems: ArrayList<RankingItem>? = arrayListOf()
) : BaseResource() {

    val name: String
        get() = _name ?: ""

    /**
     * When the backing list is null, each read returns a new empty list.
     */
    val rankingItems: ArrayList<RankingItem>
        get() = _rankingItems ?: arrayListOf()

}
