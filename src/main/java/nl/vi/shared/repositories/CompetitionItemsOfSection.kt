/*
 * A private function object that maps a competition section to the list in its competitions
 * property.
 */
package nl.vi.shared.repositories

import nl.vi.model.competition.CompetitionItem
import nl.vi.model.competition.CompetitionSection

private object CompetitionItemsOfSection : (CompetitionSection) -> ArrayList<CompetitionItem> {
    override fun invoke(section: CompetitionSection) = section.competitions
}
