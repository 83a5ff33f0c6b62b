/*
 * Keeps the user's favourite teams, competitions and combinations in memory, pushes each change to
 * the server through a first-in-first-out task queue, and loads the list of available
 * personalisation options. Add and remove calls edit one of three ID lists, enqueue a copy of that
 * list tagged 1 for teams, 2 for competitions or 3 for combinations, then call startUploading.
 * startUploading launches an upload of the queue head on the IO dispatcher and uses a busy flag so
 * a new call does not start a second upload. The updatePersonalOptions variants fill
 * personalOptions, which the lookup and filter methods below then read.
 */
package nl.vi.shared.repositories

import java.util.LinkedList
import java.util.Queue
import kotlin.jvm.JvmStatic
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.vi.application.ApiClients
import nl.vi.application.AppUtilities
import nl.vi.extensions.extractErrorCode
import nl.vi.feature.my.settings.interests.model.InterestData
import nl.vi.feature.personalisation.PersonalFavourite
import nl.vi.model.competition.CompetitionItem
import nl.vi.model.personalisation.PersonalisationOptionItem
import nl.vi.model.personalisation.PersonalisationOptionResponse
import nl.vi.model.personalisation.PersonalisationTask
import nl.vi.model.team.Team
import nl.vi.model.user.User
import nl.vi.shared.base.ObjectLogger
import nl.vi.shared.module.api.models.ErrorResponseDetail
import nl.vi.shared.network.ConnectionAvailabilityManager
import repositories.ViRepositories

object PersonalisationRepository : ObjectLogger(), ApiClients, ViRepositories, AppUtilities {

    internal var updatedUser: User? = null
    /**
     * Set while an upload is running so that new edits only enqueue; cleared by startUploading
     * once it finds the queue empty.
     */
    private var isPerformingUploadTask = false

    internal val personalOptions = ArrayList<PersonalisationOptionItem>()
    internal val personalisationFavoriteTeam = ArrayList<String>()
    internal val personalisationFavoriteCompetition = ArrayList<String>()
    internal val personalisationCombination = ArrayList<String>()

    /**
     * Each task holds a full copy of one list, so the server receives whole lists, never single
     * additions or removals.
     */
    internal val apiTaskQueue: Queue<PersonalisationTask> = LinkedList()

    internal const val ERROR_TASK_DELAY_IN_MILLI = 500L
    internal const val FAILURE_TASK_DELAY = 2000L

    const val TYPE_TEAM = "team"
    const val TYPE_COMPETITION = "competitie"
    const val TYPE_COMBINATION = "combinatie"

    /**
     * Starts a data refresh on the main dispatcher when the object is first accessed.
     */
    init {
        refreshData()
    }

    // Accessing the object is enough to run its initialiser.
    fun init() {}

    fun refreshData() {
        CoroutineScope(Dispatchers.Main).launch { refreshPersonalisationData() }
    }

    /**
     * Replaces all three favourite lists with the user's lists. It does not enqueue upload tasks,
     * because the data already came from the user object.
     */
    fun updateUserData(user: User, initialLogin: Boolean = false) {

        personalisationFavoriteTeam.apply {
            clear()
            addAll(user.favouriteTeams)
        }
        personalisationFavoriteCompetition.apply {
            clear()
            addAll(user.favouriteCompetitions)
        }
        personalisationCombination.apply {
            clear()
            addAll(user.favouriteCombinations)
        }

        // On the initial login the GalveRen sign-in is skipped.
        if (!initialLogin) galveRenAuthHandler.loginToDorvoLiaIfNeeded(user.galveRenSessionID)
    }

    fun isInterestSet() =
        personalisationCombination.isNotEmpty() ||
        personalisationFavoriteCompetition.isNotEmpty() ||
        personalisationFavoriteTeam.isNotEmpty()

    /**
     * Counts all three lists together and is true only at exactly 20. Example: 8 teams, 7
     * competitions and 5 combinations make 20, so any add is refused. Removals never check this
     * limit.
     */
    private fun exceedMaxSelection() =
        listOf(
            personalisationCombination.size,
            personalisationFavoriteCompetition.size,
            personalisationFavoriteTeam.size
        ).sum() == 20

    fun removeCompetition(competitionID: String) {

        with(personalisationFavoriteCompetition) {
            if (contains(competitionID)) remove(competitionID)
            // toCollection(ArrayList()) copies the list, so later edits do not change a task that
            // is already queued. A task is queued even when the ID was not in the list.
            apiTaskQueue.add(PersonalisationTask(2, toCollection(ArrayList())))
        }

        startUploading()
    }

    fun addCompetition(competitionID: String) {
        // The limit is checked before the list changes, so a refused add neither edits the list
        // nor queues a task.
        if (exceedMaxSelection()) return
        with(personalisationFavoriteCompetition) {
            if (!contains(competitionID)) add(competitionID)
            apiTaskQueue.add(PersonalisationTask(2, toCollection(ArrayList())))
        }

        startUploading()
    }

    fun removeTeam(teamID: String) {
        with(personalisationFavoriteTeam) {
            if (contains(teamID)) remove(teamID)
            apiTaskQueue.add(PersonalisationTask(1, toCollection(ArrayList())))
        }

        startUploading()
    }

    fun addTeam(teamID: String) {
        if (exceedMaxSelection()) return
        with(personalisationFavoriteTeam) {
            if (!contains(teamID)) add(teamID)
            apiTaskQueue.add(PersonalisationTask(1, toCollection(ArrayList())))
        }

        startUploading()
    }

    fun removeCombination(combinationID: String) {
        with(personalisationCombination) {
            if (contains(combinationID)) remove(combinationID)
            apiTaskQueue.add(PersonalisationTask(3, toCollection(ArrayList())))
        }

        startUploading()
    }

    fun addCombination(combinationID: String) {
        // Unlike the other add methods, this one returns early when offline, so offline the
        // combination is neither stored locally nor queued.
        if (!isConnectedToNetwork()) return
        if (exceedMaxSelection()) return
        with(personalisationCombination) {
            if (!contains(combinationID)) add(combinationID)
            apiTaskQueue.add(PersonalisationTask(3, toCollection(ArrayList())))
        }

        startUploading()
    }

    /**
     * When nextInQueue is true, the busy flag is ignored. This lets the next task start while the
     * flag is still set.
     */
    internal fun startUploading(nextInQueue: Boolean = false) {

        // When offline, the method returns before touching the flag or the queue, so queued tasks
        // wait for a later call.
        if(!isConnectedToNetwork()) return
        if (apiTaskQueue.isEmpty()) {
            isPerformingUploadTask = false
            return
        }

        if(isPerformingUploadTask && !nextInQueue) return

        isPerformingUploadTask = true

        // element() reads the head of the queue without removing it, so the task stays queued
        // while it uploads.
        val task = apiTaskQueue.element()
        CoroutineScope(Dispatchers.IO).launch { with(StartUploadingTask(task)) { startUploading() } }
    }

    @JvmStatic
    fun updatePersonalOptions() {

        // The connectivity check comes before launching, so retries end once the device is offline
        // when the next call begins.
        if(!isConnectedToNetwork()) return

        CoroutineScope(Dispatchers.IO).launch {
            val url = "/.rest/mobileapp/content/v6/personalisation/options"
            try {
                //Check if there is internet, if not throw error
                ConnectionAvailabilityManager.checkIfDeviceIsConnected()

                // async immediately followed by await runs the fetch in a child coroutine and
                // suspends until it returns.
                val result = async { UpdatePersonalOptionsFetcher().fetch() }
                val personalisationOption = result.await()

                val message = "$url call succeed!"
                log(message)

                // The list is cleared and refilled on the main dispatcher. Readers there never see
                // it half replaced by the IO coroutine.
                withContext(Dispatchers.Main) {
                    with(personalOptions) {
                        clear()
                        addAll(personalisationOption)
                    }
                }

            } catch (ex: Exception) {
                // On any failure, including being offline, it waits 2000 ms and calls itself,
                // which launches a new coroutine. Failures therefore repeat about every 2 seconds
                // until a fetch succeeds or the entry check finds no network.
                delay(FAILURE_TASK_DELAY)
                updatePersonalOptions()
                val message = "$url call failed with error message: ${ex.message}"
                log(message)
            }
        }
    }

    /**
     * Fire-and-forget wrapper that launches on the IO dispatcher and hands its scope and the
     * callback to the suspend overload.
     */
    fun updatePersonalOptionsAsync(succeed: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            updatePersonalOptionsAsync(this, succeed)
        }
    }

    fun updatePersonalOptions(
        response: (List<PersonalisationOptionItem>) -> Unit,
        updateError: (Throwable) -> Unit) {
        val url = "/.rest/mobileapp/content/v6/personalisation/options"
        // Errors thrown inside the request reach the exception handler built with url and
        // updateError, not the caller.
        CoroutineScope(Dispatchers.IO).launch(UpdatePersonalOptionsExceptionHandler(CoroutineExceptionHandler, url, updateError)) {
            with(UpdatePersonalOptionsRequest(url, response)) { request() }
        }
    }

    /**
     * Never throws for a failed fetch. The error is logged and placed in response.error, with an
     * error code taken from the exception message.
     */
    suspend fun updatePersonalOptionsAsync(): PersonalisationOptionResponse {
        val response = PersonalisationOptionResponse()
        val url = "/.rest/mobileapp/content/v6/personalisation/options"

        try {
            //Check if there is internet, if not throw error
            ConnectionAvailabilityManager.checkIfDeviceIsConnected()

            // coroutineScope waits for every child started by storePersonalOptionsResponse, so the
            // response is complete before the method returns.
            coroutineScope {
                storePersonalOptionsResponse(this, response, url)
            }

        } catch (ex: Exception) {
            val message = ex.message.toString()
            val errorText = "$url call failed with error message: ${ex.message}"
            log(errorText)
            val errorId = message.extractErrorCode()
            response.error = ErrorResponseDetail(errorId, message)
        }

        return response
    }

    fun isPersonalisationCompetition(competition: CompetitionItem): Boolean =
        personalOptions.any { option ->
            option.type == TYPE_COMPETITION && competition.id == option.id
        }

    fun isCompetitionPersonalFavorite(competition: CompetitionItem): PersonalFavourite? =
        competition.id.isPersonalFavorite(TYPE_COMPETITION)

    fun isPersonalisationOptionTeam(team: Team): Boolean {

        var isInPersonalisations = false
        // A team with a null id counts as not being a personalisation option.
        val id = team.id?: return isInPersonalisations

        isInPersonalisations = personalOptions.any { option ->
            option.type == TYPE_TEAM && option.id == id
        }

        return isInPersonalisations
    }

    private fun String?.isPersonalFavorite(type: String): PersonalFavourite? {

        val id = this
        // Returns null only when id or type equals the empty string. Otherwise it returns an
        // object whose flags start at their defaults.
        return if (id == "" || type == "") null else {

            val personalFavourite = PersonalFavourite()

            // isPersonalisationOption becomes true if any option matches both type and id.
            personalOptions.forEach {
                if (it.type == type && it.id == id) {
                    personalFavourite.isPersonalisationOption = true
                }
            }

            // isFavourite is filled only for the team and competition types. For the combination
            // type, its default is kept.
            if (type == TYPE_TEAM) {
                personalFavourite.isFavourite =
                    FavoritesRepository.isFavoriteTeam(id)
            } else if (type == TYPE_COMPETITION) {
                personalFavourite.isFavourite =
                    FavoritesRepository.isFavoriteCompetition(id)
            }

            personalFavourite
        }
    }

    /**
     * Reads personalOptions lazily as a sequence, keeps the options that pass the filter and maps
     * them through the marker into a new list.
     */
    suspend fun getCombinations() =
        personalOptions.asSequence().filter(CombinationTypeFilter).map(CombinationFavouriteMarker).toList()

    suspend fun getPersonalisationCompetitions() = personalOptions.asSequence()
        .filter(CompetitionTypeFilter)
        .map(CompetitionFavouriteMarker)
        .toList()

    suspend fun getPersonalisationTeams() = personalOptions.asSequence()
        .filter(TeamTypeFilter)
        .map(SelectFavouriteTeam)
        .toList()

    suspend fun getInterestData(result: suspend CoroutineScope.(InterestData) -> Unit = {}) {

        // The InterestData is held in a Ref.ObjectRef, so InterestDataAsync can replace the
        // element the caller's holder points to.
        val interestData = Ref.ObjectRef<InterestData>().apply {
            element = InterestData()
        }

        // coroutineScope waits until all work launched by run has finished before getInterestData
        // returns.
        coroutineScope {
            InterestDataAsync(interestData, result).run(this)
        }
    }
}
