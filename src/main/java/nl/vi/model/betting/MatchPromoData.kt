/*
 * Carries a match read from the "match" JSON key, together with click callbacks, a display mode
 * and layout numbers, so one object holds what a match promo needs to be drawn.
 */
package nl.vi.model.betting

import com.google.gson.annotations.SerializedName

import nl.vi.R
import nl.vi.feature.stats.match.detail.OnTeamSelectedCallback
import nl.vi.model.base.BaseResource
import nl.vi.model.match_v2.Match
import nl.vi.shared.module.betting.betting_handler.OnBettingOddsClicked
import nl.vi.shared.module.dimen_cache.AppCustomDimen
import nl.vi.shared.wrapper.betting.match.DisplayMode

data class MatchPromoData(
    @SerializedName("match") private val _match: Match? = Match(),
    var onTeamSelectedCallback: OnTeamSelectedCallback? = null,
    var onBettingOddsClicked: OnBettingOddsClicked? = null,
    var viewMode: DisplayMode = DisplayMode.DarkMode,
    var contentContainerHeight: Int = AppCustomDimen.getDimension(R.dimen.match_detail_header_expanded),
    var selectedSPAN: Int = 2
): BaseResource() {
    /**
     * This is never null: a missing match yields a new empty Match on every read, so changes made
     * to it are not kept.
     */
    val match: Match get() = _match ?: Match()
}
