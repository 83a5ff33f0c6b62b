/*
 * Gson-mapped squad grouped by role into goalkeepers, defenders, midfielders, attackers and
 * coaches, with getters that return an empty list for any null group.
 */
package nl.vi.model.selection

import com.google.gson.annotations.SerializedName
import nl.vi.model.base.BaseResource
import nl.vi.model.player.SelectionPlayer

data class TeamSelection(
    @SerializedName("attackers")
    private val _attackers: ArrayList<SelectionPlayer>? = arrayListOf(),

    @SerializedName("midfielders")
    private val _midfielders: ArrayList<SelectionPlayer>? = arrayListOf(),

    @SerializedName("defenders")
    private val _defenders: ArrayList<SelectionPlayer>? = arrayListOf(),

    @SerializedName("goalkeepers")
    private val _goalkeepers: ArrayList<SelectionPlayer>? = arrayListOf(),

    @SerializedName("coaches")
    private val _coaches: ArrayList<SelectionPlayer>? = arrayListOf()
) : BaseResource() {

    /**
     * When a backing list is null, each read returns a new empty list.
     */
    val goalkeepers: ArrayList<SelectionPlayer>
        get() = _goalkeepers ?: arrayListOf()

    val defenders: ArrayList<SelectionPlayer>
        get() = _defenders ?: arrayListOf()

    val midfielders: ArrayList<SelectionPlayer>
        get() = _midfielders ?: arrayListOf()

    val attackers: ArrayList<SelectionPlayer>
        get() = _attackers ?: arrayListOf()

    val coaches: ArrayList<SelectionPlayer>
        get() = _coaches ?: arrayListOf()

    /**
     * This equals a default instance only when all five backing lists are empty and non-null, so a
     * group parsed as null makes this false.
     */
    fun isEmpty(): Boolean = this == TeamSelection()

}
