/*
 * Collects the shared database accessors and handlers behind default getters, so any class
 * declaring this interface reaches the match, log, favorite, bookmaker, bookmark, article read and
 * promo fingerprint stores plus the general database handler.
 */
package nl.vi.application

import nl.vi.shared.db.article_read.domain.ArticleReadDatabaseAccessor
import nl.vi.shared.db.bookmaker_logo.domain.BookMakerDataDatabaseAccessor
import nl.vi.shared.db.bookmark.domain.BookmarkDatabaseAccessor
import nl.vi.shared.db.handler.ViDatabaseHandler
import nl.vi.shared.db.logger_v2.domain.LoggerDatabaseAccessor
import nl.vi.shared.db.match_favorite.domain.MatchFavoriteDatabaseAccessor
import nl.vi.shared.db.my_vi_matches.domain.MyViMatchesRoomDatabaseHandler
import nl.vi.shared.db.promo_fingerprint.domain.PromoFingerprintDatabaseAccessor

/**
 * Members keep their names as written, mixing underscores and camel case; renaming one changes the
 * property every implementor and caller uses.
 */
interface AppDatabases {
    val myViDatabase get() = MyViMatchesRoomDatabaseHandler
    val logDatabase get() = LoggerDatabaseAccessor
    val matchFavoriteDatabaseAccessor get() = MatchFavoriteDatabaseAccessor
    val bookmaker_databaseAccessor get() = BookMakerDataDatabaseAccessor

    val bookmark_databaseAccessor get() = BookmarkDatabaseAccessor
    val articleReadDatabaseAccessor get() = ArticleReadDatabaseAccessor
    val promoFingerprintDatabaseAccessor get() = PromoFingerprintDatabaseAccessor

    val viDatabaseHandler get() = ViDatabaseHandler
}
