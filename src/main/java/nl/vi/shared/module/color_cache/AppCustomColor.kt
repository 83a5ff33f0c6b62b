/*
 * Resolves a fixed set of color resources to color ints and caches each in this singleton, using
 * the appContext that AppGlobalContext supplies. Each property calls getCustomColor once, on first
 * read, and keeps that value for the life of the process.
 */
package nl.vi.shared.module.color_cache

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import kotlin.LazyThreadSafetyMode
import nl.vi.R
import nl.vi.application.AppGlobalContext

/*
    Caching app color resources
 */
object AppCustomColor : AppGlobalContext {

    /**
     * ContextCompat.getColor resolves the color against the resources of appContext at the moment
     * it is called.
     */
    private fun getCustomColor(@ColorRes id: Int) = ContextCompat.getColor(appContext, id)

    /**
     * With PUBLICATION, concurrent first reads may each run the initializer, but only the first
     * result is stored.
     */
    val colorPrimary by lazy(LazyThreadSafetyMode.PUBLICATION) { getCustomColor(R.color.colorPrimary) }

    val colorAccent by lazy(LazyThreadSafetyMode.PUBLICATION) { getCustomColor(R.color.colorAccent) }

    val warmGray by lazy(LazyThreadSafetyMode.PUBLICATION) { getCustomColor(R.color.warm_gray) }

    val black by lazy(LazyThreadSafetyMode.PUBLICATION) { getCustomColor(R.color.black) }

    val blackAlt by lazy(LazyThreadSafetyMode.PUBLICATION) { getCustomColor(R.color.black_alt) }

    val lightBlue by lazy(LazyThreadSafetyMode.PUBLICATION) { getCustomColor(R.color.light_blue) }

    val cherryRed by lazy(LazyThreadSafetyMode.PUBLICATION) { getCustomColor(R.color.cherry_red) }

    val white by lazy(LazyThreadSafetyMode.PUBLICATION) { getCustomColor(R.color.white) }

    val white_30 by lazy(LazyThreadSafetyMode.PUBLICATION) { getCustomColor(R.color.white_30) }

    val whiteAlt by lazy(LazyThreadSafetyMode.PUBLICATION) { getCustomColor(R.color.white_alt) }

    val lightestGrey by lazy(LazyThreadSafetyMode.PUBLICATION) { getCustomColor(R.color.lightest_grey) }

    /**
     * This property is read from black_alt_10, not from a resource named after it.
     */
    val dividerColor by lazy(LazyThreadSafetyMode.PUBLICATION) { getCustomColor(R.color.black_alt_10) }

    val statusBarColorLollipop by lazy(LazyThreadSafetyMode.PUBLICATION) { getCustomColor(R.color.statusbar_l) }
}
