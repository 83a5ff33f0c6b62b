/*
 * Gathers the competitions of all sections into a set, so equal entries are handled once, and
 * matches each against the stored list by id. A stored entry with the same id but a different
 * country or name is swapped for a new item carrying the incoming country, name, type and id.
 * Unknown ids are appended, and the edited container is saved as a whole.
 */
package nl.vi.shared.repositories

import nl.vi.model.competition.CompetitionItem
import nl.vi.model.competition.CompetitionSection

/**
 * Merges the competitions of the sections into the stored list, then persists it.
 */
suspend fun verifyAndUpdateCompetitions(list: ArrayList<CompetitionSection>) {
    val competitionItems = CompetitionRepository.getCompetitionItems2()
    val competitionList = competitionItems.competitionList

    list
        .asSequence()
        .map { match ->
            match.competitions
        }
        .flatten()
        .toSet()
        .forEach { competition ->
            val existingCompetition = competitionList
                .asSequence()
                .filter { it.id == competition.id }
                .firstOrNull()

            if (existingCompetition != null) {
                // A change in type alone does not replace the stored entry.
                if (
                    existingCompetition.country != competition.country ||
                    existingCompetition.name != competition.name
                ) {
                    competitionList.remove(existingCompetition)
                    // The id is assigned after construction so that the replacement keeps the
                    // incoming id.
                    competitionList.add(CompetitionItem(competition.country, competition.name, competition.type).also {
                        it.id = competition.id
                    })
                }
            } else if (!competitionList.contains(competition)) {
                competitionList.add(competition)
            }
        }

    // This writes the same container whose list was edited in place above.
    CompetitionRepository.appPrefDataStore.storeObject(CompetitionRepository.competitionKey, competitionItems)
}
