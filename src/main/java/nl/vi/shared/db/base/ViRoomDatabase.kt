/*
 * Room schema at version 7 with five entity tables. Room generates the implementation, and each
 * abstract method returns the DAO for one table. Changing any entity's columns needs a higher
 * version and a matching migration.
 */
package nl.vi.shared.db.base

import androidx.room.Database
import androidx.room.RoomDatabase
import nl.vi.shared.db.article_read.data.ArticleReadDataEntity
import nl.vi.shared.db.article_read.domain.ArticleReadDao
import nl.vi.shared.db.bookmaker_logo.data.BookmakerDataEntity
import nl.vi.shared.db.bookmaker_logo.domain.BookmakerLogoDao
import nl.vi.shared.db.bookmark.data.BookmarkDataEntity
import nl.vi.shared.db.bookmark.domain.BookmarkDao
import nl.vi.shared.db.match_favorite.data.MatchFavoriteEntity
import nl.vi.shared.db.match_favorite.domain.MatchFavoriteDao
import nl.vi.shared.db.promo_fingerprint.data.PromoFingerprintDataEntity
import nl.vi.shared.db.promo_fingerprint.domain.PromoFingerprintDao

/**
 * With exportSchema set, Room writes the schema as JSON when the build gives it a location.
 */
@Database(entities = [MatchFavoriteEntity::class, BookmakerDataEntity::class, BookmarkDataEntity::class, ArticleReadDataEntity::class, PromoFingerprintDataEntity::class], version = 7, exportSchema = true)
abstract class ViRoomDatabase: RoomDatabase() {
    abstract fun matchFavoriteDao(): MatchFavoriteDao
    abstract fun bookmakerLogoDao(): BookmakerLogoDao
    abstract fun bookmarkDao(): BookmarkDao
    abstract fun articleReadDao(): ArticleReadDao
    abstract fun promoFingerprintDao(): PromoFingerprintDao

}
