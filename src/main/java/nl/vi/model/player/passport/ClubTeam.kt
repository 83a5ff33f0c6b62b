/*
 * Gson-mapped record of a player's club: the team, start time, competition, position and shirt
 * number. Each nullable backing field has a public getter that returns the constructor's default
 * when the JSON held null.
 */
package nl.vi.model.player.passport

import com.google.gson.annotations.SerializedName
import nl.vi.model.base.BaseResource
import nl.vi.model.competition.CompetitionItem
import nl.vi.model.team.Team

data class ClubTeam(
        @SerializedName("team")
        private val _team: Team? = Team(),
        @SerializedName("activeSince")
        private val _activeSince: Long? = 0,
        @SerializedName("competition")
        private val _competition: CompetitionItem? = CompetitionItem(),
        @SerializedName("position")
        private val _position: Int? = 0,
        @SerializedName("shirtNumber")
        private val _shirtNumber: Int? = 0): BaseResource() {

    val team get() = (_team ?: Team())
    val activeSince get() = (_activeSince ?: 0L)
    val competition get() = (_competition ?: CompetitionItem())
    val position get() = (_position ?: 0)
    val shirtNumber get() = (_shirtNumber ?: 0)

    /**
     * This compares the backing fields through data-class equals, so a field that is explicitly
     * null makes this false even though its getter returns the default.
     */
    val isEmpty: Boolean
        get() = this == ClubTeam()
}
