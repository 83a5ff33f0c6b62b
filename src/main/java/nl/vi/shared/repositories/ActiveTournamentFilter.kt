/*
 * Predicate object that keeps only tournaments whose isActive flag is true.
 */
package nl.vi.shared.repositories

import nl.vi.model.tournament.Tournament

private object ActiveTournamentFilter : (Tournament) -> Boolean {
    override fun invoke(it: Tournament) = it.isActive
}
