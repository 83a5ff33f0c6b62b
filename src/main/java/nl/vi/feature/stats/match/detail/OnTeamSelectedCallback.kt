/*
 * Declares one callback method that receives a selected Team.
 */
package nl.vi.feature.stats.match.detail

import nl.vi.model.team.Team

interface OnTeamSelectedCallback {
    fun onTeamSelected(team: Team)
}
