/*
 * Predicate that matches competition items whose id equals the id given at construction.
 */
package nl.vi.shared.repositories

import nl.vi.model.competition.CompetitionItem

private class CompetitionIdFilter(private val id: String) : (CompetitionItem) -> Boolean {
  override fun invoke(it: CompetitionItem): Boolean = it.id == id
}
