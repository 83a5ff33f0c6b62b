package nl.vi.extensions

import nl.vi.model.player.Player
import nl.vi.model.player.SelectionPlayer

fun SelectionPlayer.asPlayer() = Player(
    name = name,
    urlName = urlName,
    shirtNumber = shirtNumber,
    countryCode = countryCode,
    nationality = nationality,
    type = type,
    teamName = teamName,
    teamId = teamId,
    birthDate = birthDate
).apply { id = this@asPlayer.id }
