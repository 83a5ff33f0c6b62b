/*
 * Saves a freshly fetched competition list as the new cache, then on the main dispatcher appends
 * it to competitionList and searches it for one id. Results come back through the Ref holders
 * instead of a return value: competitionFound gets the refined match, and response wraps it.
 */
package nl.vi.shared.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.jvm.internal.Ref

import nl.vi.extensions.refineTournamentData
import nl.vi.model.competition.CompetitionCacheModel
import nl.vi.model.competition.CompetitionItem
import nl.vi.model.competition.CompetitionItemResponse
import nl.vi.model.competition.CompetitionListResponse
import nl.vi.model.competition.CompetitionSection
import nl.vi.shared.util.PrefUtils

private suspend fun CoroutineScope.searchCompetitionItem(
  requestResponse: ArrayList<CompetitionSection>,
  competitionList: ArrayList<CompetitionSection>,
  response: Ref.ObjectRef<CompetitionItemResponse>,
  competitionFound: Ref.ObjectRef<CompetitionItem?>,
  competitionID: String
) {
  CompetitionRepository.verifyAndUpdateCompetitions(requestResponse)
  val competitionRequestCache =
    CompetitionCacheModel(System.currentTimeMillis(), CompetitionListResponse(requestResponse))

  // This path writes the cache through PrefUtils with the current time as its timestamp.
  PrefUtils.setObjectPref(CompetitionRepository.competitionResponseKey, competitionRequestCache)
  withContext(Dispatchers.Main) {
    competitionList.addAll(competitionRequestCache.cacheResponse.response)
    // Each section keeps only its first match, but a match in a later section overwrites an
    // earlier one, so with a duplicate id across sections the last section wins.
    competitionList.forEach { competitionSection ->
      competitionSection.competitions.asSequence()
        .filter { it.id == competitionID }
        .firstOrNull()
        ?.let {
          competitionFound.element = it.refineTournamentData()
        }
    }
    // When no section matched and competitionFound was still null, the response wraps an empty
    // CompetitionItem instead of null.
    response.element = CompetitionItemResponse(
      competitionFound.element ?: CompetitionItem()
    )
  }
}
