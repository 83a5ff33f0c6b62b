/*
 * Shared UI timing and border-width constants, read through the companion object without creating
 * an instance.
 */
package nl.vi.core.constant

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class AppConstant {
    companion object {
        const val appAnimationDuration: Int = 500
        /**
         * Same 500 ms as the animation duration, as a Duration.
         */
        val taskDelayInMilli: Duration = appAnimationDuration.milliseconds

        val ProScreenTabBorderWidth: Dp = 1.dp
    }
}
