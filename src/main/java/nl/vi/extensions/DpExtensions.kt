package nl.vi.extensions

import androidx.compose.ui.unit.Dp
import nl.vi.application.App

/**
 * Null gives 0; e.g. 10 dp at density 2.0 gives 20 px, truncated.
 */
fun Dp?.toPx(): Int {
    return this?.let {
        val scaleDensity = App.appContext.resources.displayMetrics.density
        (it.value * scaleDensity).toInt()
    } ?: 0
}
