/*
 * Base class for data accessors that each build their own handle on the Room database "vi_db" and
 * read every DAO from it when constructed. Subclasses supply the data operations (init, getAll,
 * add, clearAll, delete) for one entity type and may override getItem and update, which by default
 * return null and do nothing. itemCacheList is a thread-safe queue subclasses can use as a cache.
 */
package nl.vi.shared.db.base

import androidx.room.Room
import java.util.concurrent.ConcurrentLinkedQueue
import nl.vi.application.App
import nl.vi.application.AppLoggerModule
import nl.vi.shared.base.ObjectLogger
import nl.vi.shared.db.article_read.domain.ArticleReadDao
import nl.vi.shared.db.bookmaker_logo.domain.BookmakerLogoDao
import nl.vi.shared.db.bookmark.domain.BookmarkDao
import nl.vi.shared.db.match_favorite.domain.MatchFavoriteDao
import nl.vi.shared.db.migrator.ViDbMigrator
import nl.vi.shared.db.promo_fingerprint.domain.PromoFingerprintDao

@Suppress("PropertyName")
abstract class BaseViDatabaseAccessor<Entity>: ObjectLogger(), AppLoggerModule {
    /**
     * Nothing in this class fills or reads this queue.
     */
    val itemCacheList: ConcurrentLinkedQueue<Entity> = ConcurrentLinkedQueue()
    /**
     * Must stay above database: it is not const, so if it were declared below, the builder would
     * receive null.
     */
    private val VI_ROOM_DATABASE_NAME = "vi_db"

    /**
     * Each subclass instance runs this initializer and so builds its own database handle. Stored
     * versions with no migration path to 7 (1 to 6: there is no 6 to 7 step) are wiped and
     * recreated, not migrated.
     */
    protected var database: ViRoomDatabase = Room.databaseBuilder(App.appContext, ViRoomDatabase::class.java, VI_ROOM_DATABASE_NAME)
        .addMigrations(ViDbMigrator())
        .fallbackToDestructiveMigration()
        .build()



    /**
     * Set from database during construction, so replacing database later does not change these
     * DAOs; a subclass must reassign them too.
     */
    var matchFavoriteDao: MatchFavoriteDao = database.matchFavoriteDao()
        protected set

    var bookmakerLogoDao: BookmakerLogoDao = database.bookmakerLogoDao()
        protected set

    var bookmarkDao: BookmarkDao = database.bookmarkDao()
        protected set

    var articleReadDao: ArticleReadDao = database.articleReadDao()
        protected set

    var promoFingerprintDao: PromoFingerprintDao = database.promoFingerprintDao()
        protected set



    abstract fun init()
    abstract fun getAll():List<Entity>?
    open fun getItem(id: String):Entity? = null
    abstract fun add(item: Entity)
    abstract fun clearAll()
    abstract fun delete(item: Entity)
    open fun update(item: Entity) {}

    /**
     * The distinct JVM name keeps this extension from clashing with an inherited log method that
     * takes one argument.
     */
    @JvmName("logText")
    protected fun String.log() = log(this)

}
