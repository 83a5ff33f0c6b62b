/*
 * Keeps one list of formation players in preferences under a single key and resolves player ids to
 * names or player objects from it. Every read of formationPlayerList loads the stored object
 * again, or an empty item if nothing is stored. addPlayerList replaces the stored list and writes
 * it back. The lookups scan the whole list and keep the last match.
 */
package nl.vi.shared.repositories

import kotlin.jvm.JvmStatic

import nl.vi.R
import nl.vi.application.AppUtilities
import nl.vi.model.formation_player.FormationPlayerItem
import nl.vi.model.match_v2.formation.FormationPlayer
import nl.vi.model.player.passport.PlayerPassport
import nl.vi.shared.util.PrefUtils

object FormationPlayers : AppUtilities {

    private const val formationPlayerPrefKey = "formation_players"

    /**
     * This getter runs again on each access, so separate calls see whatever addPlayerList last
     * saved.
     */
    private val formationPlayerList: FormationPlayerItem get() = (PrefUtils.getObjectPref(
        formationPlayerPrefKey,
        FormationPlayerItem::class.java
    ) as FormationPlayerItem?) ?: FormationPlayerItem()

    @JvmStatic
    fun getPlayer(playerID: String): String {
        // A blank id returns an empty string without reading preferences.
        if (playerID.isBlank()) {
            return ""
        }
        var name = ""
        // The loop has no break, so if two entries share an id the later one wins, and no match
        // leaves the empty string.
        for (player in formationPlayerList.formationPlayerItems) {
            if (player.id == playerID)
                name = player.name
        }
        return name
    }

    @JvmStatic
    fun getPlayerInstance(playerID: String): FormationPlayer {
        // This default, with the unknown-player text and null, is returned when no stored id
        // matches.
        var name = FormationPlayer(getAppString(R.string.unknown_player), null)
        for (player in formationPlayerList.formationPlayerItems) {
            if (player.id == playerID)
                name = player
        }
        return name
    }

    fun getPlayerInstance(playerPassport: PlayerPassport): FormationPlayer {
        var name = FormationPlayer(getAppString(R.string.unknown_player), null)
        for (player in formationPlayerList.formationPlayerItems) {
            if (player.id == playerPassport.id)
                name = player
        }
        // get name from player passport
        if (name.name == getAppString(R.string.unknown_player) && playerPassport.firstName.isNotBlank() && playerPassport.lastName.isNotBlank())
            // The check compares names, so a stored player whose name equals the unknown text also
            // falls through to this. For example, "jan" and "Jansen" become "J. Jansen".
            name = FormationPlayer("${playerPassport.firstName.first().toString().uppercase()}. ${playerPassport.lastName}", null)
        return name
    }

    @JvmStatic
    fun addPlayerList(formationPlayers: List<FormationPlayer>) {
        val formationPlayerItem = formationPlayerList
        // Clearing first makes the saved list hold only the given players, with equal duplicates
        // skipped by contains.
        formationPlayerItem.formationPlayerItems.clear()
        for (player in formationPlayers) {
            if (!formationPlayerItem.formationPlayerItems.contains(player)) {
                formationPlayerItem.formationPlayerItems.add(player)
            }
        }
        // Later reads of formationPlayerList see this saved object.
        PrefUtils.setObjectPref(formationPlayerPrefKey, formationPlayerItem)
    }
}
