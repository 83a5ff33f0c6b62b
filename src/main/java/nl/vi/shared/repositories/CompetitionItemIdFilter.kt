/*
 * Predicate that matches a competition item by exact equality of its id with the stored
 * competitionID.
 */
package nl.vi.shared.repositories

import nl.vi.model.competition.CompetitionItem

private class CompetitionItemIdFilter(private val competitionID: String) : (CompetitionItem) -> Boolean {
  override fun invoke(competition: CompetitionItem): Boolean =
    (competition.id == competitionID)
}
