/*
 * Builds a predicate that matches competition items by id against the item given at construction.
 */
package nl.vi.shared.repositories

import nl.vi.model.competition.CompetitionItem

class CompetitionItemIdMatcher(private val competitionItemFound: CompetitionItem) : (CompetitionItem) -> Boolean {
    override fun invoke(competitionItem: CompetitionItem) = competitionItem.id == competitionItemFound.id
}
