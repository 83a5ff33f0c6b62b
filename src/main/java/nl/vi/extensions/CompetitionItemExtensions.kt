package nl.vi.extensions

import nl.vi.model.competition.CompetitionItem

/**
 * Passes each tournament's own id (or an empty string when it has none)
 * to [updateTournamentID][nl.vi.model.tournament.Tournament.updateTournamentID]
 * and returns the same item.
 */
fun CompetitionItem.refineTournamentData(): CompetitionItem =
    this.apply {
        // Changes each tournament in place, so anyone holding this item sees the new ids.
        tournaments.forEach { tournament ->
            tournament.updateTournamentID(tournament.id ?: "")
        }
    }
