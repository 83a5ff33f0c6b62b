package nl.vi.model.match_v2.formation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Players are written to the parcel as Serializable values, each list preceded by its size.
@Parcelize
data class FormationPlayerSet(
        val startingPlayersHomeTeam: ArrayList<FormationPlayer> = ArrayList(),
        val startingPlayersAwayTeam: ArrayList<FormationPlayer> = ArrayList(),
        val benchPlayersHomeTeam: ArrayList<FormationPlayer> = ArrayList(),
        val benchPlayersAwayTeam: ArrayList<FormationPlayer> = ArrayList()
) : Parcelable {

    /**
     * True only when all four lists are empty, because data-class equality compares each list by
     * its contents.
     */
    fun isEmpty(): Boolean = this == FormationPlayerSet()
}
