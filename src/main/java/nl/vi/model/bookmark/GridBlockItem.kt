/*
 * Describes a bookmarked grid block read from JSON by Gson, with getters that turn null fields
 * into empty values. Its ads placement is set after parsing through a setter that returns the item
 * for chaining.
 */
package nl.vi.model.bookmark

import com.google.gson.annotations.SerializedName
import nl.vi.model.base.BaseResource

data class GridBlockItem(@SerializedName("name") private val _name: String? = "",
                         @SerializedName("uuid") private val _uuid: String? = "",
                         @SerializedName("path") private val _path: String? = "",
                         @SerializedName("items") private val _items: ArrayList<nl.vi.model.gridblock.GridBlockItem>? = arrayListOf(),
                         @SerializedName("node_type") private val _node_type: String? = "",
                         @SerializedName("item_type") private val _item_type: String? = ""
) : BaseResource() {
    /**
     * Stays -1 until setAdsPlacement is called, and is not a constructor field, so it plays no
     * part in equals.
     */
    var adsPlacement: Int = -1
        private set
    fun isEmpty(): Boolean {
        // Equality with a default-built instance checks only the constructor fields, so
        // adsPlacement and inherited values are ignored.
        return this == GridBlockItem()
    }

    fun setAdsPlacement(placement: Int): GridBlockItem {
        adsPlacement = placement
        return this
    }

    val name: String get() = _name ?: ""
    val uuid: String get() = _uuid ?: ""
    val path: String get() = _path ?: ""
    val nodeType: String get() = _node_type ?: ""
    /**
     * A null list yields a fresh empty list each read, so additions to it are not kept.
     */
    val items: ArrayList<nl.vi.model.gridblock.GridBlockItem> get() = _items ?: arrayListOf()
}
