/*
 * Converts a SelectionPlayer into a Player by copying its fields.
 */
package nl.vi.extensions

import nl.vi.model.player.Player
import nl.vi.model.player.SelectionPlayer

/**
 * this@asPlayer makes the id on the built Player come from the SelectionPlayer.
 */
fun SelectionPlayer.asPlayer() = Player(
    _name = name,
    _urlName = urlName,
    _shirtNumber = shirtNumber,
    _countryCode = countryCode,
    _nationality = nationality,
    _type = type,
    _teamName = teamName,
    _teamId = teamId,
    _birthDate = birthDate
).apply { id = this@asPlayer.id }
