/*
 * Selects which detail-screen image tables getBrandingData reads from.
 */
package nl.vi.core.brandingManager.data

sealed class BrandingViewType {
    object CompetitionDetail : BrandingViewType()
    object MatchDetail : BrandingViewType()
}
