/*
 * Loads one competition by id, using the two-day cache in the data store when it is recent and the
 * API otherwise. A fresh API result is verified, stored back as the new cache with the current
 * time, and then searched. Either branch ends by passing the wrapped item to requestResponse. The
 * result is given only through this callback; nothing is returned.
 */
package nl.vi.shared.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import nl.vi.extensions.exceedDays
import nl.vi.extensions.retrieveCompetitionItem
import nl.vi.model.competition.CompetitionCacheModel
import nl.vi.model.competition.CompetitionItemResponse
import nl.vi.model.competition.CompetitionListResponse
import nl.vi.shared.network.ConnectionAvailabilityManager

private suspend fun CoroutineScope.loadCompetitionItem(
  apiEndpoint: String,
  requestResponse: (response: CompetitionItemResponse) -> Unit,
  competitionID: String
) {
  val getCompetitionCache = async { CompetitionRepository.getCacheCompetitionFromDataStore() }
  // The async call is awaited at once, so the cache read finishes before any further step runs.
  val cacheValue = getCompetitionCache.await()
  // A timestamp more than two days old sends the call to the API instead of the cache.
  val isCacheInvalid = cacheValue.timeStamp.exceedDays(2)

  if (!isCacheInvalid) {
    // Only the cached list goes through refineCompetitionList before the lookup.
    val competitionList =
      CompetitionRepository.favoriteRepository.refineCompetitionList(cacheValue.cacheResponse.response)
    requestResponse.invoke(
      CompetitionItemResponse(
        competitionList.retrieveCompetitionItem(
          competitionID
        )
      )
    )
  } else {
    // Cache is older than two days: reload the competitions from the API
    ConnectionAvailabilityManager.checkIfDeviceIsConnected()
    val competition = CompetitionRepository.viMainContentModule.getCompetitionsAsync()
    CompetitionRepository.log("$apiEndpoint call succeed!")
    CompetitionRepository.verifyAndUpdateCompetitions(competition)
    // Stamping the new cache with the current time lets calls within the next two days take the
    // cache branch.
    val competitionRequestCache =
      CompetitionCacheModel(System.currentTimeMillis(), CompetitionListResponse(competition))

    CompetitionRepository.appPrefDataStore.storeObject(
      CompetitionRepository.competitionResponseKey,
      competitionRequestCache
    )
    // Only the API branch switches to the main dispatcher; the cache branch invokes the callback
    // on whatever dispatcher runs this scope.
    withContext(Dispatchers.Main) {
      requestResponse.invoke(
        CompetitionItemResponse(
          competitionRequestCache.cacheResponse.response.retrieveCompetitionItem(
            competitionID
          )
        )
      )
    }
  }
}
