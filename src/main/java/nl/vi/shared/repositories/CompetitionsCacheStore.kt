/*
 * Saves a fetched list of competition sections as the cached competition response, stamped with
 * the current time in milliseconds.
 */
package nl.vi.shared.repositories

import nl.vi.model.competition.CompetitionCacheModel
import nl.vi.model.competition.CompetitionListResponse
import nl.vi.model.competition.CompetitionSection
import nl.vi.shared.util.PrefUtils

internal fun storeCompetitions(requestResponse: ArrayList<CompetitionSection>) {
    // Runs before the cache model is built, so the stored list comes after this verification step.
    CompetitionRepository.verifyAndUpdateCompetitions(requestResponse)
    val cacheData = CompetitionCacheModel(System.currentTimeMillis(), CompetitionListResponse(requestResponse))
    PrefUtils.setObjectPref(CompetitionRepository.competitionResponseKey, cacheData)
}
