/*
 * Wraps the JSON grid block list, read as an empty list when null, beside a map of match lists
 * keyed by string.
 */
package nl.vi.model.bookmark

import com.google.gson.annotations.SerializedName
import nl.vi.model.base.BaseResource
import nl.vi.model.match_v2.Match

data class GridBlockListResponse(@SerializedName("grid_blocks") private val _grid_blocks: ArrayList<GridBlockItem>? = arrayListOf(),
                                 val matchesData: HashMap<String, List<Match>> = HashMap()
) : BaseResource() {
    val gridBlocks: ArrayList<GridBlockItem> get() = _grid_blocks ?: arrayListOf()


}
