/*
 * A closed set of rows a match list can show: competition headers, ad slots and matches. Each is
 * Parcelable through @Parcelize, so lists of them can be stored in parcel-backed state.
 */
package nl.vi.core.matches.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import nl.vi.model.competition.BrandingPartner
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow
import nl.vi.shared.module.ads.prebid.AdUnits

sealed class MatchListDisplayItem : Parcelable {
    /**
     * brandingPartner is nullable, so code that draws a header must handle a missing partner.
     */
    @Parcelize
    data class Header(
        val index: Int,
        val title: String,
        val competitionID: String,
        val competitionCountryName: String,
        val brandingPartner: BrandingPartner?
    ) : MatchListDisplayItem()

    @Parcelize
    data class MatchesAds(
        val adUnit: AdUnits,
        val position: Int
    ): MatchListDisplayItem()

    @Parcelize
    data class MatchItem(
        val match: MatchStateFlow,
    ): MatchListDisplayItem()
}
