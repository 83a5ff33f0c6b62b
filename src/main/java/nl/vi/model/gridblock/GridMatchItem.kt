/*
 * Pairs a block id with the ids of its matches, which this type exposes as a read-only list.
 */
package nl.vi.model.gridblock

data class GridMatchItem (
    val blockID: String,
    val matchIDs: List<String>,
)
