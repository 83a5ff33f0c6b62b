/*
 * Carries a list of grid block items, empty by default.
 */
package nl.vi.model.bookmark

import nl.vi.model.base.BaseResource

data class MyViBookmarkResponseList(val data: ArrayList<nl.vi.model.gridblock.GridBlockItem> = arrayListOf()) : BaseResource()
