package nl.vi.model.team

import nl.vi.model.base.BaseResource

/**
 * A Team Detail Response Model
 *
 * @property team The team that this responses represents
 */
data class TeamDetailResponse(
    val team: Team = Team()
) : BaseResource()
