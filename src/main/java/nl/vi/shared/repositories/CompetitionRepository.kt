/*
 * Serves grouped competition sections and single competitions from a cached response in a
 * preferences data store, and calls the competitions endpoint when that cache is empty or
 * exceedDays(2) reports it as stale. Each loader reads the cached CompetitionCacheModel and then
 * either applies favourites to the cached list or fetches the list, refines it and writes it back.
 * A second key holds a flat CompetitionListItems list used for lookups by id. On first access, the
 * init block copies both keys from plain preferences into the data store. Suspending and callback
 * variants share these reads, and every failure becomes an ErrorResponseDetail whose code is
 * parsed from the exception message.
 */
package nl.vi.shared.repositories

import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.vi.application.ApiClients
import nl.vi.application.AppLoggerModule
import nl.vi.application.AppPreference
import nl.vi.extensions.exceedDays
import nl.vi.extensions.extractErrorCode
import nl.vi.extensions.refineTournamentData
import nl.vi.model.competition.CompetitionCacheModel
import nl.vi.model.competition.CompetitionItem
import nl.vi.model.competition.CompetitionItemResponse
import nl.vi.model.competition.CompetitionListItems
import nl.vi.model.competition.CompetitionListResponse
import nl.vi.model.competition.CompetitionSection
import nl.vi.shared.base.ObjectLogger
import nl.vi.shared.module.api.models.ErrorResponseDetail
import nl.vi.shared.network.ConnectionAvailabilityManager
import nl.vi.shared.repositories.callbacks.RepositoryCallback
import nl.vi.shared.util.PrefUtils
import repositories.ViRepositories

/**
 * CompetitionRepository delivers grouped competitions and single competition items across the app.
 * This repo requires a mandatory call `/.rest/mobileapp/content/v6/competitions`
 */
object CompetitionRepository : ObjectLogger(), ApiClients, ViRepositories,
    AppLoggerModule, AppPreference {

    /**
     * Key of the flat competition items list read by the id lookups, stored both in PrefUtils
     * preferences and in the data store.
     */
    internal val competitionKey = "competitions_items"
    /**
     * Key of the grouped competitions response, cached together with the time it was written.
     */
    val competitionResponseKey = "competitions_list_response"

    /**
     * Runs once, when the object is first touched; the migration is launched rather than awaited,
     * so a read made straight after first access can find neither key in the data store yet.
     */
    init {
        // Moves the competitions cached in preferences to the data store
        CoroutineScope(Dispatchers.IO).launch {
            migrateToDataStore()
        }
    }

    /**
     * A key is copied only when the data store lacks it, so later runs never overwrite newer
     * data-store content with the preference value. When preferences held nothing, the getters
     * supply empty default models, and those defaults are stored.
     */
    private suspend fun migrateToDataStore() {
        if (!appPrefDataStore.containsKey(competitionResponseKey)) {
            appPrefDataStore.storeObject(competitionResponseKey, cacheCompetitionResponse)
            //clearing from cache since data are migrated
            PrefUtils.setObjectPref(competitionResponseKey, null)
        }
        if (!appPrefDataStore.containsKey(competitionKey)) {
            appPrefDataStore.storeObject(competitionKey, competitionItems)
            //clearing from cache since data are migrated
            PrefUtils.setObjectPref(competitionKey, null)
        }
    }

    /**
     * @param competitionID
     * @return Active TournamentId
     */
    fun getActiveTournamentID(competitionID: String): String {
        // Returns "" when the competition is unknown or has no active tournament; the loop never
        // breaks, so with several active tournaments the last one wins, and a null id on it also
        // gives "".
        var tournamentID = ""
        // Looks up the preference copy through competitionItems, not the data-store copy.
        val competition = getCompetition(competitionID)
        if (competition != null) {
            for (tournament in competition.tournaments) {
                if (tournament.isActive) {
                    tournamentID = tournament.id ?: ""
                }
            }
        }
        return tournamentID
    }

    /**
     * @param competitionID
     * @return Active TournamentId
     */
    suspend fun getActiveTournamentID2(competitionID: String): String {
        // Looks up the data-store copy of the competition items.
        val competition = getCompetition2(competitionID)
        return competition?.tournaments?.let {
            // Unlike the loop version, the first active tournament wins, and a null id on it falls
            // through to the outer "".
            val activeTournament = it.asSequence()
                .filter { tournament -> tournament.isActive }
                .firstOrNull() ?: return@let ""
            activeTournament.id
        } ?: ""
    }

    /**
     * @return competitions grouped in sections, with the user favourites applied
     */
    suspend fun getCompetitionsAsync(): CompetitionListResponse {
        // Starts empty, so a failed fetch returns a response that carries only the error.
        var response = CompetitionListResponse()

        // Reads the data store copy.
        val cacheModel = getCacheCompetitions()
        //day range check
        val hasDayReached = cacheModel.timeStamp.exceedDays(2)

        // Fresh cache: the favourites-refined cached list is returned without any network call.
        if (!hasDayReached) {
            //Applying user-favourites
            response = CompetitionListResponse(
                favoriteRepository.refineCompetitionList(
                    cacheModel.cacheResponse.response
                )
            )
            return response
        }

        val provider = "/.rest/mobileapp/content/v6/competitions"
        try {
            // Throws when the device is offline, which lands in the catch below before any request
            // is made.
            ConnectionAvailabilityManager.checkIfDeviceIsConnected()
            val competitionsList = viMainContentModule.getCompetitionsAsync()
            response = CompetitionListResponse(
                favoriteRepository.refineCompetitionList(
                    competitionsList
                )
            )
            log("$provider call succeed!")

            // This job runs in its own scope, so the caller gets the response before the database
            // and cache writes finish. Failures in it are not caught by the surrounding try. The
            // cache keeps the list as fetched, not the favourite-refined
            // response.
            CoroutineScope(Dispatchers.IO).launch {
                verifyAndUpdateCompetitions(competitionsList)
                val fixedList = competitionsList
                //Writing all in cache
                appPrefDataStore.storeObject(
                    competitionResponseKey,
                    CompetitionCacheModel(System.currentTimeMillis(), CompetitionListResponse(fixedList))
                )
            }
        } catch (e: Exception) {
            // A null message becomes the text "null" through toString, and the code parsed from it
            // is whatever extractErrorCode makes of that text.
            val message = e.message.toString()
            val code = e.message.toString().extractErrorCode()
            log("$provider call failed with code $code with error message: $message")
            response.error =
                ErrorResponseDetail(
                    code,
                    message
                )
        }

        return response
    }

    /**
     * @param flushCache removes the cached competition response before loading
     * @param callback RepositoryCallback as final response, it will return CompetitionListResponse
     */
    fun getCompetitionsAsync(
        flushCache: Boolean = false,
        callback: RepositoryCallback<CompetitionListResponse>
    ) {
        // Clears the stored response before the coroutine below reads the cache.
        if (flushCache)
            appPrefDataStore.remove(competitionResponseKey)

        var response = CompetitionListResponse()
        val provider = "/.rest/mobileapp/content/v6/competitions"
        // Only catches what escapes the inner try, such as a throw from the final
        // callback.onResponse or a Throwable that is not an Exception; it reports through
        // onFailed.
        val handler = CoroutineExceptionHandler { _, e ->
            val message = e.message.toString()
            log("$provider call failed with error message: $message")
            val code = message.extractErrorCode()
            response.error =
                ErrorResponseDetail(
                    code,
                    message
                )
            callback.onFailed(response)
        }
        // Returns at once; the result reaches the caller only through the callback, on an IO
        // thread.
        CoroutineScope(Dispatchers.IO).launch(handler) {
            try {

                val dataStoreItems = getCacheCompetitions()
                //day range check
                val hasDayReached = dataStoreItems.timeStamp.exceedDays(2)
                if (!hasDayReached) {
                    // Stays empty when the cached response is null, so the callback then gets an
                    // empty section list.
                    var favCompetitionsList = arrayListOf<CompetitionSection>()
                    //Applying user-favourites
                    dataStoreItems.cacheResponse.response?.let {
                        favCompetitionsList = favoriteRepository.refineCompetitionList(it)
                    }
                    response = CompetitionListResponse(
                        favCompetitionsList
                    )
                    //Apply first then fix
                    callback.onResponse(response)
                    //Fixing cache
                    verifyAndUpdateCompetitions(dataStoreItems.cacheResponse.response)
                    return@launch
                }

                // Offline throws here and is caught below, producing an error response instead of
                // a request.
                ConnectionAvailabilityManager.checkIfDeviceIsConnected()
                val competitionsList = viMainContentModule.getCompetitionsAsync()
                response = CompetitionListResponse(
                    favoriteRepository.refineCompetitionList(
                        competitionsList
                    )
                )
                log("$provider call succeed!")
                // Separate scope, so the write of the database items and the response cache does
                // not delay the callback, and its failures are not caught by this try or the
                // handler.
                CoroutineScope(Dispatchers.IO).launch {
                    verifyAndUpdateCompetitions(competitionsList)
                    val fixedList = competitionsList
                    //Writing all in cache
                    appPrefDataStore.storeObject(
                        competitionResponseKey,
                        CompetitionCacheModel(System.currentTimeMillis(), CompetitionListResponse(fixedList))
                    )
                }
            } catch (e: Exception) {
                val message = e.message.toString()
                log("$provider call failed with error message: $message")
                val code = message.extractErrorCode()
                response.error =
                    ErrorResponseDetail(
                        code,
                        message
                    )
            }

            // Reached after both success and a caught failure, so errors arrive through onResponse
            // with error set; onFailed only comes from the handler.
            callback.onResponse(response)
        }

    }

    /**
     * @param competitionID
     * @return competition with its tournament data for the given id
     */
    suspend fun getCompetitionItem(competitionID: String): CompetitionItemResponse {
        // Suspending variant: fetches the list when needed and returns the single matching
        // competition, or an empty CompetitionItem.
        var response = CompetitionItemResponse()
        val cachedCompetition = getCacheCompetitions()
        val fixedList = arrayListOf<CompetitionSection>()
        var requiredCompetition = CompetitionItem()

        // Refetches when the cached list is empty or stale; otherwise the cached sections are
        // searched.
        if (cachedCompetition.cacheResponse.response.isEmpty() || cachedCompetition.timeStamp.exceedDays(2)) {
            val provider = "/.rest/mobileapp/content/v6/competitions"
            try {
                ConnectionAvailabilityManager.checkIfDeviceIsConnected()
                val competitionsList = viMainContentModule.getCompetitionsAsync()
                log("$provider call succeed!")

                // withContext waits for this block, so unlike the list loaders the cache write
                // finishes before returning; the sections searched here are the raw fetched list,
                // without favourites applied.
                withContext(Dispatchers.IO) {
                    verifyAndUpdateCompetitions(competitionsList)
                    fixedList.addAll(competitionsList)
                    //Writing all in cache
                    appPrefDataStore.storeObject(
                        competitionResponseKey,
                        CompetitionCacheModel(System.currentTimeMillis(), CompetitionListResponse(fixedList))
                    )
                    // The scan does not stop at a match: if the id appears in several sections,
                    // the match in the last one is used. With no match, the default
                    // CompetitionItem is returned.
                    fixedList.forEach { competitionSection ->
                        val foundItem = competitionSection.competitions.asSequence()
                            .filter { it.id == competitionID }
                            .firstOrNull()
                        if (foundItem != null)
                            requiredCompetition = foundItem.refineTournamentData()

                    }
                    response = CompetitionItemResponse(requiredCompetition)
                }


            } catch (e: Exception) {
                val message = e.message.toString()
                // The error code is parsed twice from the same message, once for the log and once
                // for the response.
                log("$provider call failed with code ${message.extractErrorCode()} with error message: $message")
                response.error =
                    ErrorResponseDetail(
                        message.extractErrorCode(),
                        message
                    )
            }
        } else {
            // The cached path searches the favourites-refined sections, not the raw list.
            fixedList.addAll(
                favoriteRepository.refineCompetitionList(
                    cachedCompetition.cacheResponse.response
                )
            )
            //filtering
            fixedList.forEach { competitionSection ->
                val foundItem = competitionSection.competitions.asSequence()
                    .filter { it.id == competitionID }
                    .firstOrNull()
                if (foundItem != null)
                    requiredCompetition = foundItem.refineTournamentData()

            }
            response = CompetitionItemResponse(requiredCompetition)
        }
        return response
    }

    /**
     * @param competitionID
     * @param requestResponse receives the competition with its tournament data for the given id
     */
    suspend fun getCompetitionItem(
        competitionID: String,
        requestResponse: (CompetitionItemResponse) -> (Unit)
    ) {
        val provider = "/.rest/mobileapp/content/v6/competitions"
        // Posts the error to the main thread before calling requestResponse.
        val handler = CoroutineExceptionHandler { _, e ->
            val message = e.message.toString()
            log("$provider call failed with error message: $message")
            CoroutineScope(Dispatchers.Main).launch {
                val response = CompetitionItemResponse()
                response.error =
                    ErrorResponseDetail(
                        message.extractErrorCode(),
                        message
                    )
                requestResponse(response)
            }
        }
        // The function returns once this job is launched; the result arrives later through
        // requestResponse.
        CoroutineScope(Dispatchers.IO).launch(handler) {
            try {
                var response = CompetitionItemResponse()

                //getting from data store
                val cachedCompetition = getCacheCompetitionFromDataStore()

                var fixedList = arrayListOf<CompetitionSection>()
                var requiredCompetition = CompetitionItem()

                //day range check
                val hasDayReached = cachedCompetition.timeStamp.exceedDays(2)

                // Also treats a null cached response as a cache miss; the request below runs
                // without the connectivity check the other loaders make, so offline failures come
                // from the request itself.
                if (cachedCompetition.cacheResponse.response.isNullOrEmpty() || hasDayReached) {
                    val competitionsList = viMainContentModule.getCompetitionsAsync()
                    log("$provider call succeed!")
                    // The network result is delivered from this nested job on Main, and failures
                    // inside it are outside both the try below and the handler above.
                    CoroutineScope(Dispatchers.IO).launch {
                        verifyAndUpdateCompetitions(competitionsList)
                        fixedList = competitionsList

                        //Writing all in cache
                        appPrefDataStore.storeObject(
                            competitionResponseKey,
                            CompetitionCacheModel(System.currentTimeMillis(), CompetitionListResponse(fixedList))
                        )
                        // Last match across sections wins, as in the suspending variant; no match
                        // gives an empty CompetitionItem.
                        fixedList.forEach { competitionSection ->
                            val foundItem = competitionSection.competitions.asSequence()
                                .filter { it.id == competitionID }
                                .firstOrNull()
                            if (foundItem != null)
                                requiredCompetition = foundItem.refineTournamentData()

                        }
                        response = CompetitionItemResponse(requiredCompetition)
                        withContext(Dispatchers.Main) {
                            requestResponse(response)
                        }
                    }

                } else {
                    fixedList = ArrayList(
                        favoriteRepository.refineCompetitionList(
                            cachedCompetition.cacheResponse.response
                        )
                    )
                    //filtering
                    fixedList.forEach { competitionSection ->
                        val foundItem = competitionSection.competitions.asSequence()
                            .filter { it.id == competitionID }
                            .firstOrNull()
                        if (foundItem != null)
                            requiredCompetition = foundItem.refineTournamentData()

                    }
                    response = CompetitionItemResponse(requiredCompetition)
                    // The cached path calls requestResponse on the IO thread, while the network
                    // path switches to Main first.
                    requestResponse(response)
                }

            } catch (e: Exception) {
                val message = e.message.toString()
                log("$provider call failed with code ${message.extractErrorCode()} with error message: $message")
                val response = CompetitionItemResponse()
                response.error =
                    ErrorResponseDetail(
                        message.extractErrorCode(),
                        message
                    )
                // The catch path also calls back on the IO thread.
                requestResponse(response)
            }
        }

    }

    //Caching fixture
    internal fun verifyAndUpdateCompetitions(competitions: ArrayList<CompetitionSection>?) {
        // Writes only the stored competition items. The cached timestamp is left as it is, so the
        // cache age is not reset. A null list does nothing.
        CoroutineScope(Dispatchers.Main).launch {
            competitions?.let {
                // Fully qualified so that it reaches the top-level function in this package; an
                // unqualified call inside the object would resolve to this member and recurse.
                nl.vi.shared.repositories.verifyAndUpdateCompetitions(it)
            }
        }
    }

    /**
     * Linear scan of the preference copy; the last item with a matching id wins, and the result is
     * null when none matches.
     */
    fun getCompetition(id: String): CompetitionItem? {
        var competition: CompetitionItem? = null
        val items = competitionItems
        items.competitionList.forEach {
            if (id == it.id)
                competition = it
        }
        return competition
    }

    /**
     * Takes the first match from the data-store copy; null when none matches.
     */
    private suspend fun getCompetition2(id: String): CompetitionItem? {
        return getCompetitionItems2().competitionList.asSequence()
            .filter { it.id == id }.firstOrNull()
    }

    /**
     * @param competitionIDs
     * @return List of competitions as per the IDs
     */
    fun getCompetitions(competitionIDs: List<String>): ArrayList<CompetitionItem> {
        // Results follow the order of competitionIDs and skip unknown ids. An id requested twice
        // is added twice, and duplicate items with the same id are each added.
        val competitions = ArrayList<CompetitionItem>()
        val items = competitionItems
        competitionIDs.forEach { competitionId ->
            for (competition in items.competitionList) {
                if (competition.id == competitionId) {
                    competitions.add(competition)
                }

            }
        }

        return competitions
    }

    /**
     * Read from preferences on each access; a missing entry yields an empty CompetitionListItems,
     * never null.
     */
    private val competitionItems: CompetitionListItems
        get() {
            var competitionListItems = PrefUtils.getObjectPref<CompetitionListItems>(
                competitionKey,
                CompetitionListItems::class.java
            )
            if (competitionListItems == null) {
                competitionListItems =
                    CompetitionListItems()
            }

            return competitionListItems
        }

    /**
     * Parses the stored JSON on every call; any read or parse failure is logged and yields the
     * empty default model.
     */
    internal suspend fun getCompetitionItems2(): CompetitionListItems {
        val store = appPrefDataStore
        val key = competitionKey
        val items: CompetitionListItems? = try {
            val json = store.readString(key)
            // A missing key reads as "". The parse then returns null or throws, and both cases
            // end in the default model below.
            val reader = JsonReader(InputStreamReader(ByteArrayInputStream(json.toByteArray(Charsets.UTF_8))))
            reader.use {
                Gson().fromJson(reader, CompetitionListItems::class.java)
            }
        } catch (e: Exception) {
            store.log("unable to retrieve state for key: $key - cause: ${e.message}")
            null
        }
        return items ?: CompetitionListItems()
    }

    /**
     * Reads the same key with the same parsing and fallback as getCacheCompetitions.
     */
    internal suspend fun getCacheCompetitionFromDataStore(): CompetitionCacheModel {
        val store = appPrefDataStore
        val key = competitionResponseKey
        val model: CompetitionCacheModel? = try {
            val json = store.readString(key)
            val reader = JsonReader(InputStreamReader(ByteArrayInputStream(json.toByteArray(Charsets.UTF_8))))
            reader.use {
                Gson().fromJson(reader, CompetitionCacheModel::class.java)
            }
        } catch (e: Exception) {
            store.log("unable to retrieve state for key: $key - cause: ${e.message}")
            null
        }
        return model ?: CompetitionCacheModel()
    }

    /**
     * Preference copy of the grouped response, used only by the migration; a missing entry yields
     * a default CompetitionCacheModel.
     */
    private val cacheCompetitionResponse: CompetitionCacheModel
        get() {
            var comp =
                PrefUtils.getObjectPref<CompetitionCacheModel>(
                    competitionResponseKey,
                    CompetitionCacheModel::class.java
                )
            if (comp == null) {
                comp = CompetitionCacheModel()
            }
            return comp
        }

    /**
     * The data-store read that every list and item loader uses to decide between the cache and the
     * network.
     */
    internal suspend fun getCacheCompetitions(): CompetitionCacheModel {
        val store = appPrefDataStore
        val key = competitionResponseKey
        val model: CompetitionCacheModel? = try {
            val json = store.readString(key)
            val reader = JsonReader(InputStreamReader(ByteArrayInputStream(json.toByteArray(Charsets.UTF_8))))
            reader.use {
                Gson().fromJson(reader, CompetitionCacheModel::class.java)
            }
        } catch (e: Exception) {
            store.log("unable to retrieve state for key: $key - cause: ${e.message}")
            null
        }
        return model ?: CompetitionCacheModel()
    }

    /**
     * Clears only the preference entry, not the data-store entry the loaders read;
     * getCompetitionsAsync with flushCache removes that one.
     */
    fun flushCache() {
        PrefUtils.setObjectPref(competitionResponseKey, null)
    }
}
