/*
 * Wraps a mutable ArrayList of Team objects, empty by default.
 */
package nl.vi.model.team

import java.util.ArrayList

data class TeamList(
    val teamList: ArrayList<Team> = arrayListOf()
)
