/*
 * Room migration from schema version 5 to 6. It first copies the rows of five old tables into
 * lists held by the companion object. It then drops match_favorite and recreates it with a new
 * layout: an autoincrement id, non-null defaulted text columns and a new team_id_b column. Only
 * match_favorite is rebuilt here. migrateIfNeeded must be called later in the same process to hand
 * the kept rows to viDatabaseHandler, because the backups live only in memory.
 */
package nl.vi.shared.db.migrator

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import android.database.SQLException
import nl.vi.compose.util.viDatabaseHandler
import nl.vi.shared.db.article_read.data.ArticleReadDataEntity
import nl.vi.shared.db.bookmaker_logo.data.BookmakerDataEntity
import nl.vi.shared.db.bookmark.data.BookmarkDataEntity
import nl.vi.shared.db.match_favorite.data.MatchFavoriteEntity
import nl.vi.shared.db.promo_fingerprint.data.PromoFingerprintDataEntity

/**
 * Room calls migrate when it opens a version-5 database with a version-6 configuration.
 */
class ViDbMigrator : Migration(5, 6) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Back up the old tables' rows so they can be re-inserted after the schema change
        val matchFavoriteBackupDataResult by MatchFavoriteDataRetrievalDelegate(database)
        matchFavoriteBackupData.addAll(matchFavoriteBackupDataResult)
        val articleReadBackupDataResult by ArticleReadDataRetrievalDelegate(database)
        articleReadBackupData.addAll(articleReadBackupDataResult)
        val bookmakerBackupDataResult by BookmakerDataRetrievalDelegate(database)
        bookmakerBackupData.addAll(bookmakerBackupDataResult)
        val bookmarksBackupDataResult by BookmarksDataRetrievalDelegate(database)
        bookmarksBackupData.addAll(bookmarksBackupDataResult)
        val promoFingerPrintBackupDataResult by PromoFingerDataRetrievalDelegate(database)
        promoFingerPrintBackupData.addAll(promoFingerPrintBackupDataResult)
        // Only the drop and create are guarded; a SQLException is printed and migrate still
        // returns normally.
        try {
            database.execSQL("DROP TABLE match_favorite;")
            // team_id_b is new in this schema and every text column defaults to an empty string.
            database.execSQL("CREATE TABLE IF NOT EXISTS match_favorite( id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, match_id TEXT NOT NULL DEFAULT '', competition_id TEXT NOT NULL DEFAULT '', team_id TEXT NOT NULL DEFAULT '', team_id_b TEXT NOT NULL DEFAULT '', show_in_my_vi INTEGER NOT NULL DEFAULT 0, notification INTEGER NOT NULL DEFAULT 0, subscribe_sns INTEGER NOT NULL DEFAULT 0, matchFavorite INTEGER NOT NULL DEFAULT 0);")
        } catch (e: SQLException) {
            e.printStackTrace()
        }
    }

    /**
     * Static lists carry the backed-up rows from migrate to migrateIfNeeded across instances.
     */
    companion object {
        private val matchFavoriteBackupData = ArrayList<MatchFavoriteEntity>()
        private val articleReadBackupData = ArrayList<ArticleReadDataEntity>()
        private val bookmakerBackupData = ArrayList<BookmakerDataEntity>()
        private val bookmarksBackupData = ArrayList<BookmarkDataEntity>()
        private val promoFingerPrintBackupData = ArrayList<PromoFingerprintDataEntity>()
        /**
         * Replays each non-empty backup list through viDatabaseHandler one row at a time and then
         * empties it, so a second call does nothing.
         */
        fun migrateIfNeeded() {
            matchFavoriteBackupData.let {
                if (it.isNotEmpty()) {
                    for (mf in it) {
                        viDatabaseHandler.addMatchFavorite(mf)
                    }
                    // The list is cleared only after every row was added. If an add throws, the
                    // list keeps all its rows and a later call replays them from the first one.
                    it.clear()
                }
            }
            articleReadBackupData.let {
                if (it.isNotEmpty()) {
                    for (ad in it) {
                        viDatabaseHandler.addArticleRead(ad)
                    }
                    it.clear()
                }
            }
            bookmakerBackupData.let {
                if (it.isNotEmpty()) {
                    for (bd in it) {
                        viDatabaseHandler.addBookmakerLogo(bd)
                    }
                    it.clear()
                }
            }
            bookmarksBackupData.let {
                if (it.isNotEmpty()) {
                    for (bd in it) {
                        viDatabaseHandler.addBookmark(bd)
                    }
                    it.clear()
                }
            }
            // Fingerprint rows come last, after match favorites, read articles, bookmaker logos
            // and bookmarks.
            promoFingerPrintBackupData.let {
                if (it.isNotEmpty()) {
                    for (pf in it) {
                        viDatabaseHandler.addPromoFingerprint(pf)
                    }
                    it.clear()
                }
            }
        }
    }

}
