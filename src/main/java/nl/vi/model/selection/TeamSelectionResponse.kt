/*
 * Holds one team selection under a response field, empty by default.
 */
package nl.vi.model.selection

import nl.vi.model.base.BaseResource

data class TeamSelectionResponse(
    val response: TeamSelection = TeamSelection()
) : BaseResource()
