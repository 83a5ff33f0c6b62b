/*
 * Carries an integer task type plus one slot per database entity kind. Every slot defaults to an
 * entity built with no arguments, or to an empty list, so callers fill only what their task uses.
 */
package nl.vi.model.db

import nl.vi.shared.db.article_read.data.ArticleReadDataEntity
import nl.vi.shared.db.bookmaker_logo.data.BookmakerDataEntity
import nl.vi.shared.db.bookmark.data.BookmarkDataEntity
import nl.vi.shared.db.match_favorite.data.MatchFavoriteEntity
import nl.vi.shared.db.promo_fingerprint.data.PromoFingerprintDataEntity

/**
 * As a data class, copy can replace one entity while keeping the other fields.
 */
data class ViDatabaseTask (
    val taskType: Int,
    val matchFavoriteEntity: MatchFavoriteEntity = MatchFavoriteEntity(),
    val matchFavoriteEntities: List<MatchFavoriteEntity> = listOf(),
    val bookmakerDataEntity: BookmakerDataEntity = BookmakerDataEntity(),
    val bookmarkDataEntity: BookmarkDataEntity = BookmarkDataEntity(),
    val articleReadDataEntity: ArticleReadDataEntity = ArticleReadDataEntity(),
    val promoFingerprintDataEntity: PromoFingerprintDataEntity = PromoFingerprintDataEntity()
)
