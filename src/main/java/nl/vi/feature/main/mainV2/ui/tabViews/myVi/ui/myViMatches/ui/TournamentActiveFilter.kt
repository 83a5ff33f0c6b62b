/*
 * Stateless predicate that keeps tournaments whose isActive is true.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViMatches.ui

import nl.vi.model.tournament.Tournament

internal object TournamentActiveFilter : (Tournament) -> Boolean {
    override fun invoke(it: Tournament): Boolean = it.isActive
}
