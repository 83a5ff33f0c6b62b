package nl.vi.shared.module.view_measurement

import kotlin.math.ceil
import nl.vi.application.AppGlobalContext

object ViewMeasurement : AppGlobalContext {

    /**
     * Get status bar height in in PIXEL
     */
    val statusbarHeight: Double by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // Fixed 25dp estimate, not measured; density 2.75 gives ceil(68.75) = 69 px.
        ceil((25 * appContext.resources.displayMetrics.density).toDouble())
    }

    /**
     * Get status bar height in in DP
     */
    val statusBarHeightInDp: Double by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // Rounding up above makes this slightly over 25, e.g. 69 / 2.75 ≈ 25.09.
        statusbarHeight.div(appContext.resources.displayMetrics.density)
    }

}
