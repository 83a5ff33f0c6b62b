/*
 * Finds a competition by id across all sections, falling back to a default CompetitionItem when
 * none matches.
 */
package nl.vi.extensions

import nl.vi.model.competition.CompetitionItem
import nl.vi.model.competition.CompetitionSection

fun List<CompetitionSection>.retrieveCompetitionItem(competitionID: String): CompetitionItem {
    return flatMap { it.competitions }.firstOrNull { it.id == competitionID } ?: CompetitionItem()
}
