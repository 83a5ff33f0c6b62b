/*
 * Keeps a Room database of matches for the user's match list and lets callers change it from any
 * thread without waiting. Every public method starts a new coroutine. Some write straight through
 * the DAO; others wrap the change in a DatabaseTask, add it to taskList and call performTask.
 * runPendingTask runs only the head of taskList, guarded by isPerformingTask. Each task's handler
 * polls the head, clears the flag and calls performTask again, so queued tasks run one after
 * another. init must run first: until then the DAO is null and every DAO call is skipped through
 * the safe-call operator.
 */
package nl.vi.shared.db.my_vi_matches.domain

import androidx.room.Room
import java.util.ConcurrentModificationException
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import nl.vi.application.AppGlobalContext
import nl.vi.application.AppLoggerModule
import nl.vi.extensions.asMatchStateFlow
import nl.vi.extensions.toMyViMatchDBObject
import nl.vi.model.db.DatabaseTask
import nl.vi.model.match_v2.Match
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow
import nl.vi.shared.base.ObjectLogger
import nl.vi.shared.db.my_vi_matches.data.MyViMatch
import nl.vi.shared.db.my_vi_matches.domain.migrator.MyViMatchesMigration
import repositories.ViRepositories

@Suppress("TooManyFunctions", "ForbiddenComment")
object MyViMatchesRoomDatabaseHandler : ObjectLogger(),
    AppGlobalContext,
    AppLoggerModule,
    ViRepositories {

    /**
     * These strings are the taskType values that runPendingTask switches on, and each of the nine
     * has its own branch there. Any other string reaches the else branch, which drops the task
     * without touching the database.
     */
    const val INSERT_TYPE = "insert"
    const val REMOVE_FAVORITE_MATCH_TYPE = "removeFavoriteMatch"
    const val UPDATE_TYPE = "update"
    const val REMOVE_TYPE = "remove"
    const val UPDATE_MATCH_FAVORITE_STATE = "updateMatchFavoriteState"
    const val REMOVE_TEAM_MATCHES = "remove_team_matches"
    const val UN_FAVORITE_TEAM = "unfavorite_team"
    const val REMOVE_COMPETITION_MATCHES = "remove_competition_matches"
    const val DELETE_MATCH = "delete_match"


    private val databaseName = "my-vi-matches-database"
    /**
     * Stays null until init, like myViMatchesDao.
     */
    private var myViMatchesDatabase: MyViMatchesDatabase? = null
    internal var myViMatchesDao: MyViMatchesDao? = null
    /**
     * A FIFO of pending changes. The task being run stays at the head while its handler works and
     * is only removed by that handler's poll, so the head is always the current task.
     */
    internal val taskList: Queue<DatabaseTask> = ConcurrentLinkedQueue()
    /**
     * Set to true inside the synchronized block of runPendingTask and set back to false by each
     * handler before it chains to the next task. It is volatile because those writes happen on IO,
     * Default and Main threads.
     */
    @Volatile
    internal var isPerformingTask = false
    /**
     * Read by id to decide whether a match is already known: it turns inserts into skips or
     * updates, and decides whether removeMatchTask and deleteMatchV2Task delete directly.
     */
    internal val allMyViMatches = ConcurrentLinkedQueue<MyViMatch>()

    /**
     * Opens the database and keeps the DAO for every other method. With
     * fallbackToDestructiveMigration, Room drops and rebuilds the tables when no migration covers
     * a version change, so stored matches can be lost on such an upgrade.
     */
    fun init() {

        val database =
            Room.databaseBuilder(appContext, MyViMatchesDatabase::class.java, databaseName)
                .addMigrations(MyViMatchesMigration())
                .fallbackToDestructiveMigration()
                .build()

        myViMatchesDatabase = database
        myViMatchesDao = database.myViMatchesDao()

        // Only starts the count logger; the DAO can be used as soon as the line above has assigned
        // it.
        CoroutineScope(Dispatchers.Main).launch {
            initDatabase(database)
        }
    }


    /**
     * Returns null if init has not run yet.
     */
    fun allMyViMatchesFlow(): Flow<List<MyViMatch>>? = myViMatchesDao?.getAllFavoritesMatchesFlow()

    /**
     * The callback runs on an IO thread with a single snapshot of the favorites, not a live
     * stream. It gets an empty list when the DAO is missing.
     */
    fun getMyViMatchesStateFlows(result: (List<MatchStateFlow>) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            loadMatchStateFlows(result)
        }
    }


    /**
     * A null or blank id only logs; no coroutine is started.
     */
    fun updateMatchNotification(matchID: String?, isNotificationsEnabled: Boolean) {

        matchID?.takeIf { it.isNotBlank() }?.let {
            CoroutineScope(Dispatchers.IO).launch {
                updateNotification(isNotificationsEnabled, it)
            }
        } ?: log("Unable to update match notification to my vi matches db, cause: match ID is null")

    }

    /**
     * Only matches whose id is not yet in allMyViMatches are queued as inserts. The rest are
     * skipped, not updated.
     */
    fun addMatches(matches: List<Match>) {
        CoroutineScope(Dispatchers.IO).launch {
            insertMatchesTask(matches)
        }
    }

    fun addStateFlowMatches(matches: List<MatchStateFlow>) {
        CoroutineScope(Dispatchers.IO).launch {
            insertStateFlowMatches(matches)
        }
    }

    /**
     * Writes every match in one DAO call that bypasses taskList, so it can interleave with queued
     * tasks.
     */
    fun addMatchStateFlows(matches: List<MatchStateFlow>) {
        CoroutineScope(Dispatchers.IO).launch {
            insertMatchStateFlows(matches)
        }
    }

    fun addMatch(match: MatchStateFlow) {
        CoroutineScope(Dispatchers.IO).launch {
            insertMatchStateFlow(match)
        }
    }

    fun addMatch(match: MyViMatch) {
        CoroutineScope(Dispatchers.IO).launch {
            insertMatch(match)
        }
    }

    /**
     * Blank ids are ignored. insertFavoriteMatch sets isFavorite = true on the caller's object
     * before queuing it.
     */
    fun addFavoriteMatch(match: MyViMatch) {

        if (match.id.isBlank()) {
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            insertFavoriteMatch(match)
        }

    }


    /**
     * The queued MyViMatch carries only the id; removeFavoriteMatchFromDB reads nothing else from
     * it.
     */
    fun removeFavoriteMatch(matchID: String) {
        CoroutineScope(Dispatchers.IO).launch {
            removeFavoriteMatchTask(matchID)
        }
    }

    /**
     * Queues one task per match and then calls performTask once. A known match is changed in place
     * in allMyViMatches and queued as UPDATE; an unknown one is converted with isFavorite = false
     * and queued as INSERT. Example: three matches where only the second is known give INSERT,
     * UPDATE, INSERT, run in that order.
     */
    fun addCompetitionMatches(matches: List<MatchStateFlow>) {

        CoroutineScope(Dispatchers.IO).launch {

            matches.forEach { match ->

                // already existing favorite match
                val favoriteMatch = allMyViMatches.asSequence().filter {
                    it.id == match.id
                }.firstOrNull()
                if (favoriteMatch != null) {
                    favoriteMatch.isCompetitionFavorite = true
                    val task = DatabaseTask(
                        taskType = UPDATE_TYPE,
                        match = favoriteMatch
                    )
                    taskList.add(task)
                } else {
                    // previously not favorite match
                    val m = match.toMyViMatchDBObject()
                    m.isFavorite = false
                    m.isCompetitionFavorite = true
                    val task = DatabaseTask(
                        taskType = INSERT_TYPE,
                        match = m
                    )
                    taskList.add(task)
                }
            }

            performTask()

        }
    }

    /**
     * Inserts directly without the queue, then, when alertMatch is true, updates notifications for
     * the team after all inserts.
     */
    fun addTeamMatches(
        teamID: String,
        alertMatch: Boolean = false,
        matches: List<MatchStateFlow>
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            insertTeamMatches(matches, teamID, alertMatch)
        }
    }

    /**
     * Runs on the caller's thread. The team id travels in homeTeamID of an otherwise empty
     * MyViMatch. Its handler later clears the favorite flag for both home and away sides.
     */
    fun unFavoriteTeam(teamID: String) {

        if (teamID.isBlank()) {
            return
        }

        val match = MyViMatch()
        match.homeTeamID = teamID

        val task = DatabaseTask(
            taskType = UN_FAVORITE_TEAM,
            match = match
        )
        taskList.add(task)
        performTask()

    }

    /**
     * Direct DAO write: when the row exists, only its favorite flag is set to false, and the row
     * itself stays.
     */
    fun removeFavoriteMyViMatch(matchID: String) {
        CoroutineScope(Dispatchers.IO).launch {
            removeFavoriteMyViMatchTask(matchID)
        }
    }

    /**
     * A null or blank id only logs. Otherwise updateFavoriteTask queues a change only for matches
     * already in the favorites table.
     */
    fun updateMatchFavorite(matchID: String?, isFavorite: Boolean) {

        matchID?.takeIf { it.isNotBlank() }?.let {
            CoroutineScope(Dispatchers.IO).launch {
                updateFavoriteTask(it, isFavorite)
            }
        } ?: log("Unable to update match favorite to my vi matches db, cause: match ID is null")

    }

    /**
     * For an empty list, onTaskCompleted runs at once on the caller's thread. For any other list
     * it runs on IO after the write.
     */
    fun updateMatches(matches: List<MatchStateFlow>, onTaskCompleted: () -> Unit) {

        if (matches.isEmpty()) {
            onTaskCompleted()
            log("Unable to update matches to my vi matches db, cause: matches list is empty")
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            updateMatchesTask(onTaskCompleted, matches)
        }
    }

    /**
     * Null or blank ids are ignored silently, unlike deleteMatchV2, which logs.
     */
    fun deleteMatch(matchID: String?) {

        matchID?.let {

            if (it.isNotBlank()) {
                log("delete match with id: $matchID from database")
                CoroutineScope(Dispatchers.IO).launch {
                    deleteMatchTask(it)
                }
            }
        }
    }

    /**
     * No blank check; the id goes straight to the DAO.
     */
    fun deleteCompetitionMatchesV2(competitionID: String) {
        log("delete matches of competition with ID: $competitionID from database")
        CoroutineScope(Dispatchers.IO).launch {
            deleteCompetitionMatchesTask(competitionID)
        }
    }

    fun deleteMatchV2(matchID: String) {

        if (matchID.isBlank()) {
            log("unable to delete match with ID: $matchID from database")
            return
        }

        log("delete match with ID: $matchID from database")
        CoroutineScope(Dispatchers.IO).launch {
            deleteMatchV2Task(matchID)
        }
    }

    /**
     * Favorite and notification are written as two separate DAO calls, not as one transaction.
     */
    fun updateMatchFavoriteAndNotification(match: Match) {
        CoroutineScope(Dispatchers.IO).launch {
            updateFavoriteAndNotificationTask(match)
        }
    }

    /**
     * Logs and does nothing when init has not run.
     */
    fun clearAll() {

        myViMatchesDao?.let {
            CoroutineScope(Dispatchers.Default).launch {
                clearAllMatches(it)
            }

        } ?: log("Unable clear all data of my vi matches database, cause: myviMatchesDao instance is null")
    }

    private suspend fun loadMatchStateFlows(result: (List<MatchStateFlow>) -> Unit) {
        // first() takes the flow's current emission and stops collecting, so this returns once.
        result(myViMatchesDao?.getAllFavoritesMatchesFlow()?.first()?.map { it.asMatchStateFlow() }.orEmpty())
    }

    private suspend fun updateNotification(isNotificationsEnabled: Boolean, matchID: String) {
        myViMatchesDao?.updateMatchNotification(isNotificationsEnabled, matchID)
    }

    /**
     * Queues inserts only for ids not in allMyViMatches. performTask is still called when nothing
     * was queued; runPendingTask then returns on the empty queue.
     */
    private suspend fun insertStateFlowMatches(matches: List<MatchStateFlow>) {

        matches.forEach { match ->

            val existingMatch = allMyViMatches.asSequence().filter { it.id == match.id }.firstOrNull()

            if (existingMatch == null) {
                val task = DatabaseTask(
                    taskType = INSERT_TYPE,
                    match = match.toMyViMatchDBObject()
                )
                taskList.add(task)
            }
        }

        performTask()
    }

    private suspend fun insertMatchStateFlows(matches: List<MatchStateFlow>) {
        // The list becomes an array and is spread into the DAO's vararg insert.
        myViMatchesDao?.insertMatch(*matches.map { it.toMyViMatchDBObject() }.toTypedArray())
    }

    private suspend fun insertMatchStateFlow(match: MatchStateFlow) {
        val task = DatabaseTask(
            taskType = INSERT_TYPE,
            match = match.toMyViMatchDBObject()
        )
        taskList.add(task)
        performTask()
    }

    private suspend fun insertMatch(match: MyViMatch) {
        val task = DatabaseTask(
            taskType = INSERT_TYPE,
            match = match
        )
        taskList.add(task)
        performTask()
    }

    /**
     * Changes the caller's object before it is queued.
     */
    private suspend fun insertFavoriteMatch(match: MyViMatch) {
        match.isFavorite = true
        val task = DatabaseTask(
            taskType = INSERT_TYPE,
            match = match
        )
        taskList.add(task)
        performTask()
    }

    private suspend fun removeFavoriteMatchTask(matchID: String) {
        val task = DatabaseTask(
            taskType = REMOVE_FAVORITE_MATCH_TYPE,
            match = MyViMatch(id = matchID)
        )
        taskList.add(task)
        performTask()
    }

    private suspend fun deleteCompetitionMatchesTask(competitionID: String) {
        myViMatchesDao?.deleteCompetitionMatches(competitionID)
    }

    private suspend fun updateFavoriteAndNotificationTask(match: Match) {

        val matchID = match.id

        if (matchID.isNullOrBlank()) {
            return
        }

        myViMatchesDao?.updateMatchFavorite(match.isFavorite, matchID)
        updateNotification(match.isNotificationsEnabled, matchID)
    }

    private suspend fun clearAllMatches(dao: MyViMatchesDao) {
        dao.clearAll()
    }

    /**
     * Does not poll. deleteMatchFromDB already removed the task from the queue when it launched
     * this.
     */
    private suspend fun deleteMatchFromDbTask(databaseTask: DatabaseTask) {
        myViMatchesDao?.deleteMatch(databaseTask.match.id)
    }

    /**
     * Polls only after the delete, so the next task waits for it.
     */
    private suspend fun deleteCompetitionMatchesByIdTask(databaseTask: DatabaseTask) {
        myViMatchesDao?.deleteCompetitionMatches(databaseTask.competitionID)

        log("matches of competition with ID: ${databaseTask.competitionID} are deleted from database")
        taskList.poll()
        isPerformingTask = false
        performTask()
    }

    /**
     * Runs in the coroutine started by updateDBMatch. Polling after the write keeps the next task
     * waiting until the update has landed.
     */
    private suspend fun updateMatchTask(databaseTask: DatabaseTask) {
        myViMatchesDao?.updateMyViMatch(databaseTask.match)
        taskList.poll()
        log("pending tasks: ${taskList.size}")
        isPerformingTask = false
        performTask()
    }

    private suspend fun updateFavoriteTask(matchID: String, isFavorite: Boolean) {

        myViMatchesDao?.let { dao ->

            try {

                // The favorites are read fresh from the DAO rather than from allMyViMatches.
                val favoriteMatches = dao.getAllFavoritesMatches()

                val isAlreadyAdded = favoriteMatches.asSequence()
                    .filter { it.id == matchID }.firstOrNull() != null

                // Ids not in the favorites table are ignored, so this can only change rows that
                // are already favorites.
                if (isAlreadyAdded) {
                    val task = DatabaseTask(
                        taskType = UPDATE_MATCH_FAVORITE_STATE,
                        match = MyViMatch(id = matchID, isFavorite = isFavorite)
                    )
                    taskList.add(task)
                    performTask()
                }

            } catch (e: ConcurrentModificationException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * onTaskCompleted runs on the IO coroutine after the write.
     */
    private suspend fun updateMatchesTask(onTaskCompleted: () -> Unit, matches: List<MatchStateFlow>) {

        // Both the write and the count query run before onTaskCompleted.
        myViMatchesDao?.insertMatch(*matches.map { it.toMyViMatchDBObject() }.toTypedArray())
        log("room database total matches count: ${myViMatchesDao?.getAllFavoritesMatches()?.size}")
        onTaskCompleted()
    }

    private suspend fun deleteMatchTask(matchID: String) {

        // deleting match from my vi matches database
        myViMatchesDao?.let {
            // Looks the row up first and deletes only when it exists.
            val match = it.getMyViMatch(matchID)
            match?.let { m ->
                it.deleteMatch(m.id)
            }
        }
    }

    /**
     * Both sides are cleared before the poll, so a match where the team plays at home or away
     * loses that flag before the next task starts.
     */
    private suspend fun unFavoriteTeamTask(teamID: String) {

        myViMatchesDao?.unFavoriteHomeTeam(teamID)
        myViMatchesDao?.unFavoriteAwayTeam(teamID)

        taskList.poll()

        log("pending tasks: ${taskList.size}")
        isPerformingTask = false
        performTask()
    }

    /**
     * Launches a collector that logs the row count on every emission. The DAO query runs on IO
     * through flowOn and the logging runs on Default. The scope is not kept, so nothing here
     * cancels the collector.
     */
    private suspend fun initDatabase(database: MyViMatchesDatabase) {
        database.myViMatchesDao().getAllFavoritesMatchesFlow().map { it.size }.map {
            log("total room database matches count: $it")
        }.flowOn(Dispatchers.IO).launchIn(CoroutineScope(
            Dispatchers.Default + SupervisorJob()
        ))
    }

    /**
     * Same dedupe rule as insertStateFlowMatches, applied to Match objects.
     */
    private suspend fun insertMatchesTask(matches: List<Match>) {

        matches.forEach { m ->

            val match = allMyViMatches.asSequence().filter { it.id == m.id }.firstOrNull()

            if (match == null) {
                val task = DatabaseTask(
                    taskType = INSERT_TYPE,
                    match = m.toMyViMatchDBObject()
                )
                taskList.add(task)
            }
        }

        performTask()
    }

    /**
     * The lookup keeps the update from targeting an id with no row.
     */
    private suspend fun removeFavoriteMyViMatchTask(matchID: String) {

        myViMatchesDao?.let {

            val match = it.getMyViMatch(matchID)
            if (match != null) {
                it.updateMatchFavorite(favorite = false, matchID = matchID)
            }

        }
    }

    /**
     * Runs inside runPendingTask's coroutine and calls the DAO without suspending. Every branch
     * (valid id, blank id, null id) polls, clears the flag and chains, so the queue always moves
     * on.
     */
    internal fun removeFavoriteMatchFromDB(matchID: String?) {

        matchID?.let {

            if (it.isNotBlank()) {

                log("my vi matches room database handler performing an remove task....")
                myViMatchesDao?.deleteFavoriteMatch(it)

                taskList.poll()
                isPerformingTask = false
                performTask()

            } else {
                taskList.poll()
                isPerformingTask = false
                performTask()
            }

        }?: run {
            taskList.poll()
            isPerformingTask = false
            performTask()
        }

    }

    /**
     * A blank id drops the task. Otherwise the write finishes before the poll, so tasks stay in
     * order.
     */
    internal fun updateDBMatchFavoriteState(matchID: String, favoriteState: Boolean) {

        if (matchID.isBlank()) {
            taskList.poll()
            isPerformingTask = false
            performTask()
            return
        }

        myViMatchesDao?.let { dao ->
            dao.updateMatchFavorite(
                favorite = favoriteState,
                matchID = matchID
            )
        }

        taskList.poll()
        log("pending tasks: ${taskList.size}")
        isPerformingTask = false
        performTask()
    }

    /**
     * Only launches the write; updateMatchTask handles the poll and the chaining.
     */
    private fun updateDBMatch(databaseTask: DatabaseTask) {

        log("my vi matches room database handler performing an update task....")

        try {
            CoroutineScope(Dispatchers.IO).launch {
                updateMatchTask(databaseTask)
            }

        } catch (e: ConcurrentModificationException) {
            e.printStackTrace()
        }

    }

    /**
     * The insert runs in a separate coroutine and the task is polled after the row is written,
     * so the next task waits for this insert.
     */
    internal fun insertMatchInDB(databaseTask: DatabaseTask) {

        log("my vi matches room database handler performing an insert task....")

        // The insert is awaited inside this coroutine before the poll.
        CoroutineScope(Dispatchers.Default).launch {
            insertMatchTask(databaseTask)

            log("my vi matches room database handler insert task completed!")
            taskList.poll()
            log("pending tasks: ${taskList.size}")

            isPerformingTask = false
            performTask()
        }

    }

    /**
     * Unlike insert, the task is polled as soon as removeMatchTask is launched, not after the
     * delete.
     */
    private fun removeMatchFromDB(databaseTask: DatabaseTask) {

        log("my vi matches room database handler performing an remove task....")
        CoroutineScope(Dispatchers.IO).launch {
            removeMatchTask(databaseTask)
        }

        taskList.poll()
        log("pending tasks: ${taskList.size}")
        isPerformingTask = false
        performTask()

    }

    /**
     * Favorites and ids unknown to allMyViMatches are never deleted here.
     */
    private suspend fun removeMatchTask(databaseTask: DatabaseTask) {

        val match = allMyViMatches.asSequence().filter { it.id == databaseTask.match.id }.firstOrNull()

        if (match != null && !match.isFavorite) {
            myViMatchesDao?.deleteMatch(match.id)
        }
    }

    /**
     * Existing true flags are kept. Example: with teamID "T", a match with home "T" and away "U"
     * gets homeTeamFavorite = true, and awayTeamFavorite keeps its converted value.
     */
    private suspend fun insertTeamMatches(
        matches: List<MatchStateFlow>,
        teamID: String,
        alertMatch: Boolean
    ) {

        matches.forEach {
            val match = it.toMyViMatchDBObject()
            match.homeTeamFavorite = match.homeTeamFavorite || match.homeTeamID == teamID
            match.awayTeamFavorite = match.awayTeamFavorite || match.awayTeamID == teamID
            myViMatchesDao?.insertMatch(match)
        }

        if (alertMatch) {
            myViMatchesDao?.updateNotifications(teamID = teamID)
        }
    }

    /**
     * The poll and chaining follow cleanTable in the same coroutine.
     */
    internal fun deleteTeamMatches() {
        CoroutineScope(Dispatchers.IO).launch {
            myViMatchesDao?.cleanTable()
            log("team matches are deleted from database...")
            taskList.poll()
            isPerformingTask = false
            performTask()
        }
    }

    /**
     * When the id is not in allMyViMatches, the database is checked and the row deleted if
     * present, yet the "already deleted" message is logged either way.
     */
    private suspend fun deleteMatchV2Task(matchID: String) {

        val query = allMyViMatches.find {
            it.id == matchID
        }

        if (query == null) {

            myViMatchesDao?.getMyViMatch(matchID)?.let { match ->
                myViMatchesDao?.deleteMatch(match.id)
            }

            log("match already deleted from database...")
        } else {
            myViMatchesDao?.deleteMatch(query.id)
            log("match with id: ${query.id} is deleted from database....")
        }
    }

    /**
     * The task's match is written as given; the INSERT callers set its favorite flags beforehand.
     */
    private suspend fun insertMatchTask(databaseTask: DatabaseTask) {

        databaseTask.apply {

            myViMatchesDao?.insertMatch(match)
        }

    }

    /**
     * Fire-and-forget. Extra calls are harmless: the coroutine returns at once if the queue is
     * empty or a task is running.
     */
    internal fun performTask() {

        CoroutineScope(Dispatchers.Default).launch {
            runPendingTask()
        }
    }

    /**
     * Example: with three queued tasks, the first call claims the flag and starts the head. The
     * handler polls it, clears the flag and calls performTask, which starts the second, and so on
     * until the queue is empty.
     */
    private suspend fun runPendingTask() {

        if (taskList.isEmpty()) {
            return
        }

        // waiting to complete current running task
        synchronized(this) {
            if (isPerformingTask) {
                return
            }

            isPerformingTask = true
        }

        // Peeks without removing; removal is the handler's job. firstOrNull can be null if the
        // queue emptied after the isEmpty check.
        taskList.firstOrNull()?.let { databaseTask ->

            when (databaseTask.taskType) {

                UPDATE_MATCH_FAVORITE_STATE -> {

                    updateDBMatchFavoriteState(
                        matchID = databaseTask.match.id,
                        favoriteState = databaseTask.match.isFavorite
                    )
                }

                UPDATE_TYPE -> {
                    updateDBMatch(databaseTask)
                }

                INSERT_TYPE -> {
                    insertMatchInDB(databaseTask)
                }

                REMOVE_FAVORITE_MATCH_TYPE -> {
                    removeFavoriteMatchFromDB(databaseTask.match.id)
                }

                REMOVE_TYPE -> {
                    removeMatchFromDB(databaseTask)
                }

                REMOVE_TEAM_MATCHES -> {
                    deleteTeamMatches()
                }

                UN_FAVORITE_TEAM -> {
                    // Runs on Main only to check the id and launch the work, which then moves to
                    // Default.
                    withContext(Dispatchers.Main) {
                        unFavoriteTeamFromDB(databaseTask.match.homeTeamID)
                    }
                }

                REMOVE_COMPETITION_MATCHES -> {
                    deleteCompetitionMatchesBasedOnCompetitionID(databaseTask)
                }

                DELETE_MATCH -> {
                    deleteMatchFromDB(databaseTask)
                }

                else -> {
                    taskList.poll()
                    isPerformingTask = false
                    performTask()
                }

            }
            // Without this return, the poll below would also remove the task that follows.
            return
        }

        // Reached only when the head disappeared, so the flag is released and the chain continues.
        taskList.poll()
        isPerformingTask = false
        performTask()

    }

    /**
     * Polls as soon as the delete is launched, so the next task does not wait for it.
     */
    internal fun deleteMatchFromDB(databaseTask: DatabaseTask) {

        if (databaseTask.match.id.isBlank()) {
            log("Unable to delete match, cause matchID is blank or null")
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            deleteMatchFromDbTask(databaseTask)
        }
        taskList.poll()
        log("pending tasks: ${taskList.size}")
        isPerformingTask = false
        performTask()

    }

    /**
     * A blank competitionID drops the task. Otherwise the poll happens after the delete, in
     * deleteCompetitionMatchesByIdTask.
     */
    internal fun deleteCompetitionMatchesBasedOnCompetitionID(databaseTask: DatabaseTask) {

        if (databaseTask.competitionID.isBlank()) {
            taskList.poll()
            isPerformingTask = false
            performTask()
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            deleteCompetitionMatchesByIdTask(databaseTask)
        }
    }

    /**
     * Null or blank ids drop the task and keep the queue moving. Otherwise unFavoriteTeamTask
     * polls after both updates.
     */
    private fun unFavoriteTeamFromDB(teamID: String?) {

        if (teamID == null || teamID.isBlank()) {
            taskList.poll()
            log("unable to unfavorite home team since the team ID is null or blank")
            isPerformingTask = false
            performTask()
            return
        }

        CoroutineScope(Dispatchers.Default).launch {
            unFavoriteTeamTask(teamID)
        }
    }

}
