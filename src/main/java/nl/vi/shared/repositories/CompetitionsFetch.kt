/*
 * Loads the competition list for a caller, using a recent cache before the network, and reports
 * the refined result through a repository callback on the main dispatcher. fetchCompetitions reads
 * the cache. On a miss, getAndRefine makes the request and fills the shared response holder, which
 * fetchCompetitions then passes to the callback.
 */
package nl.vi.shared.repositories

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import nl.vi.extensions.exceedDays
import nl.vi.model.competition.CompetitionCacheModel
import nl.vi.model.competition.CompetitionListResponse
import nl.vi.model.competition.CompetitionSection
import nl.vi.shared.network.ConnectionAvailabilityManager
import nl.vi.shared.repositories.callbacks.RepositoryCallback

internal suspend fun CoroutineScope.fetchCompetitions(response: Ref.ObjectRef<CompetitionListResponse>,
                                                      apiEndpoint: String,
                                                      callback: RepositoryCallback<CompetitionListResponse>) {
    // async followed at once by await runs the cache read as a child of this scope and waits for
    // it, so the steps stay sequential.
    val cache = async { CompetitionRepository.getCacheCompetitions() }.await()
    // Serve the cached list while it is non-empty and at most two days old
    if (cache.cacheResponse.response.isNotEmpty() && !cache.timeStamp.exceedDays(2)) {
        response.element = CompetitionListResponse(CompetitionRepository.favoriteRepository.refineCompetitionList(cache.cacheResponse.response))
        withContext(Dispatchers.Main) {
            callback.onResponse(response.element)
        }
    } else {
        // getAndRefine puts the refined list in response.element, while the raw request result
        // comes back here for verification and caching.
        val requestResponse = getAndRefine(apiEndpoint, response)
        CompetitionRepository.verifyAndUpdateCompetitions(requestResponse)
        val cacheData = CompetitionCacheModel(System.currentTimeMillis(), CompetitionListResponse(requestResponse))
        // An empty result is not stored, so any previous cache entry stays in place.
        if (cacheData.cacheResponse.response.isNotEmpty()) {
            CompetitionRepository.appPrefDataStore.storeObject(CompetitionRepository.competitionResponseKey, cacheData)
        }
        withContext(Dispatchers.Main) {
            callback.onResponse(response.element)
        }
    }
}

internal suspend fun getAndRefine(apiEndpoint: String, response: Ref.ObjectRef<CompetitionListResponse>): ArrayList<CompetitionSection> {
    ConnectionAvailabilityManager.checkIfDeviceIsConnected()
    val requestResponse = CompetitionRepository.viMainContentModule.getCompetitionsAsync()
    // Callers get the refined list through the holder but the unrefined sections through the
    // return value.
    response.element = CompetitionListResponse(CompetitionRepository.favoriteRepository.refineCompetitionList(requestResponse))
    CompetitionRepository.log("$apiEndpoint call succeed!")
    return requestResponse
}
