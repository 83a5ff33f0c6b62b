/*
 * Maps a nullable promo response to a Promo holding article promo data and the selected match.
 */
package nl.vi.extensions

import nl.vi.model.betting.ArticlePromoData
import nl.vi.model.betting.MatchPromoData
import nl.vi.model.betting.Odds
import nl.vi.model.betting.Promo

import unnamed.MatchPromoResponse

fun MatchPromoResponse?.asPromo(): Promo {
    // A null response gives a default Promo instead of failing.
    if (this == null)
        return Promo()

    return Promo(
        ArticlePromoData(
            image,
            description,
            titleMobile,
            odd,
            url,
            description,
            Odds(odd.asFloat(), ""),
            bookmaker,
            true
        ),
        MatchPromoData(this.selectedMatch)
    )
}
