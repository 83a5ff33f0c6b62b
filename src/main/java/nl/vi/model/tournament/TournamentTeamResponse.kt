/*
 * Pairs a tournament string with its list of teams, both defaulting to empty.
 */
package nl.vi.model.tournament

import nl.vi.model.base.BaseResource
import nl.vi.model.team.Team

data class TournamentTeamResponse(val tournament: String = "",
                                  val teams: ArrayList<Team> = arrayListOf()): BaseResource()
