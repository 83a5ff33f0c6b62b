/*
 * Serializes writes to five local stores (favorite matches and their notifications, bookmaker
 * logos, bookmarks, articles read and promo fingerprints) through one queue, while reads go
 * straight to the accessors. Each public write method wraps its entity in a ViDatabaseTask tagged
 * with an integer code, appends it to taskList and calls startTask. executeTask claims the shared
 * isPerformingTask flag under a lock on this object, polls one task and dispatches on its code to
 * an accessor call. It then clears the flag and, after a 50 ms pause, launches itself again until
 * the queue is empty. Because reads skip the queue, a read issued just after an enqueue may not
 * see that write yet.
 */
package nl.vi.shared.db.handler

import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import nl.vi.application.AppDatabases
import nl.vi.application.AppLoggerModule
import nl.vi.application.AppPreference
import nl.vi.compose.util.authentication
import nl.vi.core.notification.domain.SnsHandler
import nl.vi.model.db.ViDatabaseTask
import nl.vi.shared.base.ObjectLogger
import nl.vi.shared.db.article_read.data.ArticleReadDataEntity
import nl.vi.shared.db.bookmaker_logo.data.BookmakerDataEntity
import nl.vi.shared.db.bookmark.data.BookmarkDataEntity
import nl.vi.shared.db.match_favorite.data.MatchFavoriteEntity
import nl.vi.shared.db.promo_fingerprint.data.PromoFingerprintDataEntity
import repositories.ViRepositories

/**
 * The accessors used below come from the implemented interfaces. Being an object, one queue and
 * one flag serve the whole process.
 */
object ViDatabaseHandler : ObjectLogger(), AppDatabases, AppPreference, ViRepositories, AppLoggerModule {

    /**
     * Set while a coroutine owns the queue. It is volatile so startTask on any thread sees the
     * latest value, while claiming it happens only inside the synchronized block in executeTask.
     */
    @Volatile
    private var isPerformingTask : Boolean = false
    /**
     * A lock-free FIFO, so callers on any thread can enqueue without the lock, and tasks run in
     * insertion order.
     */
    private val taskList: ConcurrentLinkedQueue<ViDatabaseTask> = ConcurrentLinkedQueue<ViDatabaseTask>()
    /**
     * Pause between consecutive tasks of one chain.
     */
    private const val TASK_DELAY_IN_MILLI: Long = 50

    /**
     * Task codes read by executeTask. Each must stay distinct, because the when there matches on
     * them and an unmatched code falls to its else branch, which drops the task.
     */
    internal const val INSERT_NOTIFICATION = 1
    internal const val INSERT_FAVORITE_MATCH = 2
    internal const val INSERT_FAVORITE_MATCHES = 3
    internal const val UPDATE_FAVORITE_MATCH = 4
    internal const val DELETE_NOTIFICATION = 5
    internal const val DELETE_FAVORITE_MATCH = 6
    internal const val DELETE_TEAM_ID = 7
    internal const val DELETE_TEAM_IDB = 8
    internal const val DELETE_ALL_NOTIFICATION = 9
    internal const val DELETE_ALL_FAVORITE_MATCH = 10
    internal const val UPDATE_SHOW_IN_MY_VI = 11
    internal const val UPDATE_SNS_STATE = 12
    internal const val DELETE_ALL_COMPETITION_MATCH = 13
    internal const val INSERT_BOOKMAKER_LOGO = 14
    internal const val UPDATE_BOOKMAKER_LOGO = 15
    internal const val DELETE_BOOKMAKER_LOGO = 16
    internal const val CLEAR_ALL_BOOKMAKER_LOGOS = 17
    internal const val INSERT_BOOKMARK = 18
    internal const val UPDATE_BOOKMARK = 19
    internal const val DELETE_BOOKMARK = 20
    internal const val CLEAR_ALL_BOOKMARK = 21
    internal const val INSERT_ARTICLE_READ = 22
    internal const val DELETE_ARTICLE_READ = 23
    internal const val CLEAR_ALL_ARTICLE_READ = 24
    internal const val INSERT_PROMO_FINGERPRINT = 25
    internal const val DELETE_PROMO_FINGERPRINT = 26
    internal const val CLEAR_ALL_PROMO_FINGERPRINT = 27

    /**
     * Calls init on each of the five accessors in turn. It enqueues nothing, so it does not go
     * through the task queue.
     */
    fun loadInitialData() {
        matchFavoriteDatabaseAccessor.init()
        bookmaker_databaseAccessor.init()
        bookmark_databaseAccessor.init()
        articleReadDatabaseAccessor.init()
        promoFingerprintDatabaseAccessor.init()
    }

    /**
     * Non-pro users get false without a read. Otherwise every bookmark is scanned for a uuid equal
     * to articleID, stopping at the first hit. For uuids a, b, c and articleID b, the loop stops
     * at the second item and yields true. An empty list yields false.
     */
    fun isArticleBookmark(articleID: String) = run {
        if(authentication.isPro()) {
            val bookmarks = bookmark_databaseAccessor.getAll()
            if (bookmarks.isNotEmpty()) {
                var isBookmark = false

                for (item in bookmarks) {
                    if (item.uuid == articleID) {
                        isBookmark = true
                        break
                    }
                }

                isBookmark
            } else false
        } else false
    }

    fun checkForPendingMatchesSubscriptionIfNeeded() {

        // sns_subscription is nullable, so a match with notifications on counts as pending whether
        // its subscription state is null or false.
        val matchesPendingForSubscriptions =
            getAllFavoriteMatches().asSequence()
                .filter { matchFavorite -> matchFavorite.notification && (matchFavorite.sns_subscription != true) }
                .toList()

        // Each pending match goes to SnsHandler by matchID. No subscription state is written to
        // the database here.
        if(matchesPendingForSubscriptions.isNotEmpty()) {
            matchesPendingForSubscriptions.forEach { matchFavorite ->
                SnsHandler.subscribeToMatchAlerts(matchFavorite.matchID)
            }
        }
    }

    // db handler operations
    fun addMatchNotification(matchFavorite: MatchFavoriteEntity) {
        // Enqueue-then-start pattern shared by the write methods. The task is added before
        // startTask so that a chain already running can pick it up.
        taskList.add(ViDatabaseTask(INSERT_NOTIFICATION, matchFavorite))
        startTask()
    }

    fun deleteMatchNotification(matchFavorite: MatchFavoriteEntity) {
        taskList.add(ViDatabaseTask(DELETE_NOTIFICATION, matchFavorite))
        startTask()
    }

    fun deleteBookmark(bookmarkDataEntity: BookmarkDataEntity) {
        taskList.add(ViDatabaseTask(DELETE_BOOKMARK, bookmarkDataEntity = bookmarkDataEntity))
        startTask()
    }

    fun deleteTeamID(matchFavorite: MatchFavoriteEntity) {
        taskList.add(ViDatabaseTask(DELETE_TEAM_ID, matchFavorite))
        startTask()
    }
    fun deleteTeamIDB(matchFavorite: MatchFavoriteEntity) {
        taskList.add(ViDatabaseTask(DELETE_TEAM_IDB, matchFavorite))
        startTask()
    }

    fun addMatchFavorite(matchFavorite: MatchFavoriteEntity) {
        // The flag is set on the caller's own entity before queuing, so the caller sees the change
        // at once even though the insert runs later.
        matchFavorite.matchFavorite = true
        taskList.add(ViDatabaseTask(INSERT_FAVORITE_MATCH, matchFavorite))
        startTask()
    }

    fun addFavoriteMatches(favoriteMatchesList: List<MatchFavoriteEntity>) {
        // An empty list queues nothing.
        if(favoriteMatchesList.isEmpty()) return
        taskList.add(ViDatabaseTask(INSERT_FAVORITE_MATCHES, matchFavoriteEntities = favoriteMatchesList))
        startTask()
    }

    fun removeFavoriteMatch(matchFavorite: MatchFavoriteEntity) {
        taskList.add(ViDatabaseTask(DELETE_FAVORITE_MATCH, matchFavorite))
        startTask()
    }

    fun addBookmakerLogo(bookmakerDataEntity: BookmakerDataEntity) {
        taskList.add(
            ViDatabaseTask(
                INSERT_BOOKMAKER_LOGO,
                bookmakerDataEntity = bookmakerDataEntity
            )
        )
        startTask()
    }

    fun addBookmark(bookmarkDataEntity: BookmarkDataEntity) {
        taskList.add(ViDatabaseTask(INSERT_BOOKMARK, bookmarkDataEntity = bookmarkDataEntity))
        startTask()
    }

    fun addArticleRead(articleReadDataEntity: ArticleReadDataEntity) {
        // Blank article ids are dropped silently, with no task queued.
        if(articleReadDataEntity.articleID.isNotBlank()) {
            taskList.add(ViDatabaseTask(INSERT_ARTICLE_READ, articleReadDataEntity = articleReadDataEntity))
            startTask()
        }
    }

    fun addPromoFingerprint(promoFingerprintDataEntity: PromoFingerprintDataEntity) {
        // A blank fingerprint queues nothing.
        if(promoFingerprintDataEntity.fingerPrint.isNotBlank()) {
            taskList.add(ViDatabaseTask(INSERT_PROMO_FINGERPRINT, promoFingerprintDataEntity = promoFingerprintDataEntity))
            startTask()
        }
    }

    fun updateMatchFavorite(matchFavorite: MatchFavoriteEntity) {
        taskList.add(ViDatabaseTask(UPDATE_FAVORITE_MATCH, matchFavorite))
        startTask()
    }

    fun updateShowInMyVi(matchFavorite: MatchFavoriteEntity) {
        taskList.add(ViDatabaseTask(UPDATE_SHOW_IN_MY_VI, matchFavorite))
        startTask()
    }

    fun deleteMatchFavorite(matchFavorite: MatchFavoriteEntity) {
        // Clears the flag on the caller's entity, then queues the same DELETE_FAVORITE_MATCH code
        // that removeFavoriteMatch uses.
        matchFavorite.matchFavorite = false
        taskList.add(ViDatabaseTask(DELETE_FAVORITE_MATCH, matchFavorite))
        startTask()
    }

    fun deletePromoFingerprintItem(promoFingerprintDataEntity: PromoFingerprintDataEntity) {
        taskList.add(ViDatabaseTask(DELETE_PROMO_FINGERPRINT, promoFingerprintDataEntity = promoFingerprintDataEntity))
        startTask()
    }

    fun deleteAllCompetitionFavoriteMatches(competitionID: String) {
        // Tasks carry entities rather than bare ids, so competitionID is wrapped in a new
        // MatchFavoriteEntity with its other fields at their defaults.
        val matchFavoriteEntity = MatchFavoriteEntity(
            competitionID = competitionID
        )
        taskList.add(ViDatabaseTask(DELETE_ALL_COMPETITION_MATCH, matchFavoriteEntity))
        startTask()
    }

    fun updateMatchSnsState(matchFavorite: MatchFavoriteEntity) {
        taskList.add(ViDatabaseTask(UPDATE_SNS_STATE, matchFavorite))
        startTask()
    }
    fun clearAllBookmakerLogos() {
        // A new BookmakerDataEntity fills the entity slot. The clear branch in executeTask does
        // not read it.
        taskList.add(ViDatabaseTask(CLEAR_ALL_BOOKMAKER_LOGOS, bookmakerDataEntity = BookmakerDataEntity()))
        startTask()
    }
    fun clearAllBookmarks() {
        taskList.add(ViDatabaseTask(CLEAR_ALL_BOOKMARK, bookmakerDataEntity = BookmakerDataEntity()))
        startTask()
    }

    /**
     * Reads like this one bypass the queue, so they return the stored state and not writes still
     * waiting in taskList.
     */
    fun getFavoriteMatch(matchID: String) : MatchFavoriteEntity? = matchFavoriteDatabaseAccessor.getItem(matchID)

    /**
     * True when the accessor returns any item for matchID.
     */
    fun isMatchFavorite(matchID: String) : Boolean = matchFavoriteDatabaseAccessor.getItem(matchID) != null
    fun getAllMatchNotification() : List<MatchFavoriteEntity> = matchFavoriteDatabaseAccessor.allNotification
    fun getAllPromoFingerprintsBlacklisted() : List<PromoFingerprintDataEntity> {
        return promoFingerprintDatabaseAccessor.getAll()
    }

    fun getBookmakerLogo(bookmakerID: String) : BookmakerDataEntity? {
        return bookmaker_databaseAccessor.getItem(bookmakerID)
    }

    fun isBookmakerDataEmpty() : Boolean {
        return bookmaker_databaseAccessor.getAll().isEmpty()
    }

    fun getAllFavoriteMatches() : List<MatchFavoriteEntity> = matchFavoriteDatabaseAccessor.getAll()

    fun getAllFavoriteMatchesFlow() : Flow<List<MatchFavoriteEntity>>? = matchFavoriteDatabaseAccessor.allFavoriteMatchesFlow()

    /**
     * Unlocked fast check. When a chain is running, its own delayed relaunch reaches the new task.
     * A stale false only launches a coroutine that loses the claim in executeTask and ends.
     */
    private fun startTask() {
        if(!isPerformingTask) {
            executeTask()
        }
    }

    /**
     * Waits 50 ms in the current coroutine, then launches a fresh coroutine for the next task, so
     * a chain moves forward by relaunching rather than by looping.
     */
    private suspend fun executeTaskIfNeeded() {
        delay(TASK_DELAY_IN_MILLI)
        executeTask()
    }

    // Takes the next queued task and runs it on the IO dispatcher, one task at a time
    private fun executeTask() {
        CoroutineScope(Dispatchers.IO).launch {
            // Test-and-set under the object's lock. Only one of several racing coroutines sees the
            // flag false and sets it; the rest get false and finish without touching the queue.
            val performTask = synchronized(this@ViDatabaseHandler) {
                (!isPerformingTask).also { if (it) isPerformingTask = true }
            }
            if(performTask) {
                // The flag is already true from the claim above, and this write sets it again.
                setPerformingTaskState(true)
                // poll returns null on an empty queue, which leads to the else branch below.
                val task = taskList.poll()
                if(task != null) {
                    // Most branches clear the flag, directly or in a helper, before
                    // executeTaskIfNeeded. During the 50 ms pause startTask can therefore launch a
                    // competing coroutine, and the lock above decides which one takes the next
                    // task.
                    when(task.taskType) {
                        // The three insert codes share insertItem, which switches on the code
                        // again to pick the accessor call.
                        INSERT_FAVORITE_MATCH, INSERT_NOTIFICATION, INSERT_FAVORITE_MATCHES -> {
                            insertItem(task)
                            executeTaskIfNeeded()
                        }

                        DELETE_FAVORITE_MATCH, DELETE_NOTIFICATION -> {
                            removeItem(task)
                            executeTaskIfNeeded()
                        }

                        DELETE_ALL_FAVORITE_MATCH, DELETE_ALL_NOTIFICATION -> {
                            clearAllItem(task)
                            executeTaskIfNeeded()
                        }

                        UPDATE_FAVORITE_MATCH -> {
                            updateItem(task)
                            executeTaskIfNeeded()
                        }

                        UPDATE_SHOW_IN_MY_VI  -> {
                            updateItem(task)
                            executeTaskIfNeeded()
                        }

                        DELETE_ALL_COMPETITION_MATCH -> {
                            deleteAllCompetitionMatches(task)
                            executeTaskIfNeeded()
                        }

                        // The bookmaker, bookmark, article-read and promo branches call their
                        // accessor inline and clear the flag here rather than in a helper.
                        INSERT_BOOKMAKER_LOGO -> {
                            bookmaker_databaseAccessor.add(task.bookmakerDataEntity)
                            setPerformingTaskState(false)
                            executeTaskIfNeeded()
                        }

                        UPDATE_BOOKMAKER_LOGO -> {
                            bookmaker_databaseAccessor.update(task.bookmakerDataEntity)
                            setPerformingTaskState(false)
                            executeTaskIfNeeded()
                        }

                        CLEAR_ALL_BOOKMAKER_LOGOS -> {
                            bookmaker_databaseAccessor.clearAll()
                            setPerformingTaskState(false)
                            executeTaskIfNeeded()
                        }

                        DELETE_BOOKMAKER_LOGO -> {
                            bookmaker_databaseAccessor.delete(task.bookmakerDataEntity)
                            setPerformingTaskState(false)
                            executeTaskIfNeeded()
                        }

                        INSERT_BOOKMARK -> {
                            bookmark_databaseAccessor.add(task.bookmarkDataEntity)
                            setPerformingTaskState(false)
                            executeTaskIfNeeded()
                        }

                        UPDATE_BOOKMARK -> {
                            bookmark_databaseAccessor.update(task.bookmarkDataEntity)
                            setPerformingTaskState(false)
                            executeTaskIfNeeded()
                        }

                        DELETE_BOOKMARK -> {
                            bookmark_databaseAccessor.delete(task.bookmarkDataEntity)
                            setPerformingTaskState(false)
                            executeTaskIfNeeded()
                        }

                        // Routed through clearAllItem, which handles the bookmark clear alongside
                        // the match clears.
                        CLEAR_ALL_BOOKMARK -> {
                            clearAllItem(task)
                            executeTaskIfNeeded()
                        }

                        INSERT_ARTICLE_READ -> {
                            articleReadDatabaseAccessor.add(task.articleReadDataEntity)
                            setPerformingTaskState(false)
                            executeTaskIfNeeded()
                        }
                        // Both team codes go to updateTeamID, which picks the accessor call by
                        // code.
                        DELETE_TEAM_ID, DELETE_TEAM_IDB ->{
                            updateTeamID(task)
                            executeTaskIfNeeded()
                        }

                        DELETE_ARTICLE_READ -> {
                            articleReadDatabaseAccessor.delete(task.articleReadDataEntity)
                            setPerformingTaskState(false)
                            executeTaskIfNeeded()
                        }

                        CLEAR_ALL_ARTICLE_READ -> {
                            articleReadDatabaseAccessor.clearAll()
                            setPerformingTaskState(false)
                            executeTaskIfNeeded()
                        }

                        UPDATE_SNS_STATE -> {
                            updateSnsState(task)
                            executeTaskIfNeeded()
                        }

                        INSERT_PROMO_FINGERPRINT -> {
                            promoFingerprintDatabaseAccessor.add(task.promoFingerprintDataEntity)
                            setPerformingTaskState(false)
                            executeTaskIfNeeded()
                        }

                        DELETE_PROMO_FINGERPRINT -> {
                            promoFingerprintDatabaseAccessor.delete(task.promoFingerprintDataEntity)
                            setPerformingTaskState(false)
                            executeTaskIfNeeded()
                        }

                        CLEAR_ALL_PROMO_FINGERPRINT -> {
                            promoFingerprintDatabaseAccessor.clearAll()
                            executeTaskIfNeeded()
                        }

                        else -> {
                            // An unknown code discards the polled task, and the chain continues.
                            setPerformingTaskState(false)
                            executeTaskIfNeeded()
                        }
                    }
                } else {
                    // The queue is empty, so the flag is cleared and the chain ends. A task enqueued
                    // meanwhile starts a new chain here, otherwise the next enqueue starts one through startTask.
                    isPerformingTask = false
                    if (taskList.isNotEmpty()) executeTask()
                }
            }
        }
    }

    /**
     * Switches on the code once more. A code outside the three inserts does nothing but still
     * clears the flag, and INSERT_FAVORITE_MATCHES with an empty list skips addMatches.
     */
    private fun insertItem(task: ViDatabaseTask) {
        when(task.taskType) {
            INSERT_FAVORITE_MATCH -> { matchFavoriteDatabaseAccessor.add(task.matchFavoriteEntity) }
            INSERT_FAVORITE_MATCHES -> {  if(task.matchFavoriteEntities.isNotEmpty()) matchFavoriteDatabaseAccessor.addMatches(task.matchFavoriteEntities) }
            INSERT_NOTIFICATION -> { matchFavoriteDatabaseAccessor.addNotification(task.matchFavoriteEntity) }
        }

        setPerformingTaskState(false)
    }

    /**
     * A code other than the two deletes writes nothing but still releases the flag.
     */
    private fun removeItem(task: ViDatabaseTask) {
        when(task.taskType) {
            DELETE_FAVORITE_MATCH -> { matchFavoriteDatabaseAccessor.delete(task.matchFavoriteEntity) }
            DELETE_NOTIFICATION -> { matchFavoriteDatabaseAccessor.removeNotification(task.matchFavoriteEntity) }
        }

        setPerformingTaskState(false)
    }

    private fun updateItem(task: ViDatabaseTask) {
        // Looks up the stored favorite by the task entity's matchID before writing.
        val isMyMatch = getFavoriteMatch(task.matchFavoriteEntity.matchID) != null
        if(isMyMatch) matchFavoriteDatabaseAccessor.update(task.matchFavoriteEntity) else matchFavoriteDatabaseAccessor.update(task.matchFavoriteEntity)

        setPerformingTaskState(false)
    }
    /**
     * Dispatches by code to the accessor's deleteTeamID or deleteTeamIDB, then releases the flag.
     */
    private fun updateTeamID(task: ViDatabaseTask) {
        when(task.taskType) {
            DELETE_TEAM_ID -> { matchFavoriteDatabaseAccessor.deleteTeamID(task.matchFavoriteEntity) }
            DELETE_TEAM_IDB -> { matchFavoriteDatabaseAccessor.deleteTeamIDB(task.matchFavoriteEntity) }
        }

        setPerformingTaskState(false)
    }
    /**
     * Passes the whole entity to the accessor, then releases the flag for the next task.
     */
    private fun updateSnsState(task: ViDatabaseTask) {
        matchFavoriteDatabaseAccessor.updateMatchSnsState(task.matchFavoriteEntity)
        setPerformingTaskState(false)
    }
    /**
     * Handles three of the clear codes. Any other code only clears the flag.
     */
    private fun clearAllItem(task: ViDatabaseTask) {
        when(task.taskType) {
            DELETE_ALL_FAVORITE_MATCH -> { matchFavoriteDatabaseAccessor.clearAll() }
            DELETE_ALL_NOTIFICATION -> { matchFavoriteDatabaseAccessor.clearAllNotification() }
            CLEAR_ALL_BOOKMARK -> { bookmark_databaseAccessor.clearAll() }
        }

        setPerformingTaskState(false)
    }

    /**
     * The accessor receives the entity built in deleteAllCompetitionFavoriteMatches, whose only
     * set field is competitionID.
     */
    private fun deleteAllCompetitionMatches(task: ViDatabaseTask) {
        matchFavoriteDatabaseAccessor.deleteCompetitionFavoriteMatches(task.matchFavoriteEntity)
        setPerformingTaskState(false)
    }

    /**
     * A plain volatile write with no lock, used both to mark the claim and to release it.
     */
    private fun setPerformingTaskState(state: Boolean) {
        isPerformingTask = state
    }
}
