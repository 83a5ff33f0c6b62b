/*
 * Groups FormationPlayer entries in one mutable list, empty unless a list is passed in.
 */
package nl.vi.model.formation_player

import nl.vi.model.match_v2.formation.FormationPlayer

class FormationPlayerItem (
    val formationPlayerItems : ArrayList<FormationPlayer> = arrayListOf()
)
