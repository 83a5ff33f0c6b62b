/*
 * Hides a bottom sheet in a new coroutine on the receiver scope, then runs a dismiss callback.
 */
package nl.vi.extensions

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import nl.vi.shared.module.logger.AppLogger

fun CoroutineScope.hideSheet(state: SheetState, onDismissed: () -> Unit = {}) {
    launch {
        try {
            state.hide()
            // onDismissed runs only after hide() completes and a 100 ms pause; any exception,
            // including cancellation, is logged and the callback is skipped.
            delay(100.toDuration(DurationUnit.MILLISECONDS))
            onDismissed()
        } catch (e: Exception) {
            AppLogger.log("[Coroutine extension - hide sheet] - Unable to hide sheet, cause: ${e.message}")
        }
    }
}
