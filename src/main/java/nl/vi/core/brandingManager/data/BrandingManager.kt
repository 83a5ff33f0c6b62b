/*
 * Supplies partner branding images and partner page links for two fixed competition IDs, but only
 * while adsDisplayConfig.mustShowAds() is true and the ID is not blank. getCompetitionBranding
 * gives the overview logo, getBrandingData gives detail-screen backgrounds and icons, and
 * isBranded answers membership. Detail lookups choose a tablet or mobile table on every call
 * through isTablet(). Every table, brandingCompetitions and getPartnerWebpageUrl are keyed by the
 * same two IDs, so adding a competition means adding it to all of them.
 */
package nl.vi.core.brandingManager.data

import nl.vi.R
import nl.vi.compose.util.adsDisplayConfig
import nl.vi.compose.util.isTablet
import nl.vi.model.competition.BrandingPartner

object BrandingManager {
    private const val hankookURL = "https://www.partner-one.example/nl/nl/tire/ion/evo.html"
    private const val laufennURL = "https://www.partner-two.example/nl"

    const val uefaEuropaLeagueId = "4c1nfi2j1m731hcay25fcgndq"
    const val uefaEuropaConferenceLeagueId = "c7b8o53flg36wbuevfzy3lb10"

    /**
     * Logos for the competition overview, read by getCompetitionBranding(competitionID) and handed
     * out whole by the no-argument overload.
     */
    private val competitionBranding = hashMapOf(
        uefaEuropaLeagueId to R.drawable.competition_overview_hankook_logo,
        uefaEuropaConferenceLeagueId to R.drawable.laufenn_logo_purple
    )

    private val competitionDetailMobileBranding = hashMapOf(
        uefaEuropaLeagueId to R.mipmap.hankook_competition_detail,
        uefaEuropaConferenceLeagueId to R.mipmap.promo_green
    )

    private val competitionDetailTabletBranding = hashMapOf(
        uefaEuropaLeagueId to R.mipmap.hankook_competition_detail_tablet,
        uefaEuropaConferenceLeagueId to R.mipmap.promo_green_tablet
    )

    /**
     * Icon table shared by both BrandingViewType branches of getBrandingData.
     */
    private val matchDetailBrandingIcon = hashMapOf(
        uefaEuropaLeagueId to R.drawable.hankook_logo,
        uefaEuropaConferenceLeagueId to R.drawable.laufenn_logo
    )

    private val matchDetailTabletBranding = hashMapOf(
        uefaEuropaLeagueId to R.mipmap.hankook_background_tablet,
        uefaEuropaConferenceLeagueId to R.mipmap.green_promo_background_tablet
    )

    private val matchDetailMobileBranding = hashMapOf(
        uefaEuropaLeagueId to R.mipmap.hankook_background,
        uefaEuropaConferenceLeagueId to R.mipmap.green_promo_background
    )

    /**
     * Only isBranded reads this list, so it must hold the same IDs as the maps for isBranded and
     * the lookups to agree.
     */
    private val brandingCompetitions = listOf(uefaEuropaLeagueId, uefaEuropaConferenceLeagueId)

    /**
     * Matches against the same two ID constants used as map keys; any other ID gets an empty link.
     */
    private fun getPartnerWebpageUrl(competitionID: String): String {
        return when (competitionID) {
            uefaEuropaLeagueId -> hankookURL
            uefaEuropaConferenceLeagueId -> laufennURL
            else -> ""
        }
    }

    fun getCompetitionBranding(competitionID: String): BrandingPartner? {
        return when {
            // Blank IDs and ad-free sessions return null before any map lookup.
            adsDisplayConfig.mustShowAds() && competitionID.isNotBlank() -> {
                val brandingImg = competitionBranding[competitionID]

                if (brandingImg != null)
                    BrandingPartner(logo = brandingImg, url = getPartnerWebpageUrl(competitionID))
                else
                    null
            }

            else -> null
        }
    }

    fun getBrandingData(type: BrandingViewType, competitionID: String): BrandingPartner? {
        return when {
            adsDisplayConfig.mustShowAds() && competitionID.isNotBlank() -> {
                val webpageLink = getPartnerWebpageUrl(competitionID)
                // The when over the sealed type needs no else; a new BrandingViewType subtype must
                // get its own branch here.
                when (type) {
                    is BrandingViewType.CompetitionDetail -> {
                        val imgBranding =
                            if (isTablet()) competitionDetailTabletBranding else competitionDetailMobileBranding
                        val logo = imgBranding[competitionID]
                        val icon = matchDetailBrandingIcon[competitionID]

                        // A partner is returned if either image exists, and a missing one becomes
                        // resource ID 0. For example, an ID with only an icon entry yields
                        // backgroundImage 0 with the icon as logo.
                        if (logo != null || icon != null) {
                            BrandingPartner(
                                backgroundImage = logo ?: 0,
                                logo = icon ?: 0,
                                url = webpageLink
                            )
                        } else
                            null
                    }

                    is BrandingViewType.MatchDetail -> {
                        // Same rule as CompetitionDetail, but read from the match background
                        // tables.
                        val imgBranding =
                            if (isTablet()) matchDetailTabletBranding else matchDetailMobileBranding
                        val logo = imgBranding[competitionID]
                        val icon = matchDetailBrandingIcon[competitionID]

                        if (logo != null || icon != null) {
                            BrandingPartner(
                                backgroundImage = logo ?: 0,
                                logo = icon ?: 0,
                                url = webpageLink
                            )
                        } else
                            null
                    }
                }
            }

            else -> null
        }
    }

    fun isBranded(competitionID: String): Boolean {
        return when {
            competitionID.isBlank() -> false
            // Ads must be shown; then a true result needs the ID in brandingCompetitions, since
            // indexOf gives -1 when it is absent.
            adsDisplayConfig.mustShowAds() && competitionID.isNotBlank() -> {
                brandingCompetitions.indexOf(competitionID) != -1
            }

            else -> false
        }
    }

    /**
     * Returns the backing map itself, with no ads or blank-ID check.
     */
    fun getCompetitionBranding(): HashMap<String, Int> {
        return competitionBranding
    }
}
