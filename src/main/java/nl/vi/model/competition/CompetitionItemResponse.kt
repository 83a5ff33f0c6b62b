/*
 * Wraps a single competition, which defaults to an empty CompetitionItem.
 */
package nl.vi.model.competition

import nl.vi.model.base.BaseResource

data class CompetitionItemResponse(
        val competition: CompetitionItem = CompetitionItem()
) : BaseResource()
