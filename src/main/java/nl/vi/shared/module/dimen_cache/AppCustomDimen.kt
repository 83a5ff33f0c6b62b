/*
 * Caches a few dimension resources as whole pixels. Each value is read from the app context's
 * resources on first access and then kept in this object.
 */
package nl.vi.shared.module.dimen_cache

import nl.vi.R
import nl.vi.application.AppGlobalContext

object AppCustomDimen : AppGlobalContext {

    /**
     * PUBLICATION mode lets concurrent first reads each run the initializer, but only the first
     * result is stored; every run reads the same resource id.
     */
    val matchFavoriteSectionMarginExpanded by lazy(LazyThreadSafetyMode.PUBLICATION) {
        getDimension(R.dimen.match_favorite_section_margin_expanded)
    }

    val matchFavoriteSectionMarginCollapse by lazy(LazyThreadSafetyMode.PUBLICATION) {
        getDimension(R.dimen.match_favorite_section_margin_collapse)
    }

    val matchMinuteTextViewMarginEndExpanded by lazy(LazyThreadSafetyMode.PUBLICATION) {
        getDimension(R.dimen.match_minute_textview_margin_end_expanded)
    }

    val matchMinuteTextViewMarginEndCollapse by lazy(LazyThreadSafetyMode.PUBLICATION) {
        getDimension(R.dimen.match_minute_textview_margin_end_collapse)
    }

    val statusBar24 by lazy(LazyThreadSafetyMode.PUBLICATION) {
        getDimension(R.dimen.status_bar)
    }

    val dividerHeight by lazy(LazyThreadSafetyMode.PUBLICATION) {
        getDimension(R.dimen.divider_height)
    }

    /**
     * Resources.getDimension returns pixels as a float, and toInt truncates, so 12.75 px becomes
     * 12; getDimensionFloat keeps the fraction.
     */
    fun getDimension(id: Int): Int = appContext.resources.getDimension(id).toInt()
    fun getDimensionFloat(id: Int): Float = appContext.resources.getDimension(id)
}
