/*
 * Wraps an article promo and a match promo, and each is replaced by a new default when it is
 * missing.
 */
package nl.vi.model.betting

import nl.vi.model.base.BaseResource

data class Promo(
    private val _articlepromo: ArticlePromoData? = ArticlePromoData(),
    private val _matchpromo: MatchPromoData? = MatchPromoData()
): BaseResource() {
    /**
     * A null field is never equal to its default object, so such a Promo is not empty.
     */
    fun isEmpty() = this == Promo()

    val articlePromo: ArticlePromoData get() = _articlepromo ?: ArticlePromoData()
    val matchpromo: MatchPromoData get() = _matchpromo ?: MatchPromoData()
}
