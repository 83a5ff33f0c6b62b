/*
 * Maps a formation player to a lineup item with its id, name and shirt number, also setting the
 * item's id; a null player gives an empty LineupV2.
 */
package nl.vi.extensions

import nl.vi.model.lineup.LineupV2
import nl.vi.model.match_v2.formation.FormationPlayer

fun FormationPlayer?.asLineUpItem(): LineupV2 {
    return if (this != null) {
        LineupV2(
            _playerId = id,
            _playerName = name,
            _shirtNumber = shirtNumber
        ).also { it.id = id }
    } else LineupV2()
}
