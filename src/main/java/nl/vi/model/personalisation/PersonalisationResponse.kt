/*
 * Holds the grid blocks returned for personalisation, an empty list by default.
 */
package nl.vi.model.personalisation

import nl.vi.model.base.BaseResource
import nl.vi.model.gridblock.GridBlockItem

data class PersonalisationResponse(
    val data: ArrayList<GridBlockItem> = arrayListOf()
) : BaseResource()
