/*
 * Scroll helpers for Compose. One detects the scroll direction of a lazy list, and the other
 * detects when a plain scroll has reached its last tenth.
 */
package nl.vi.extensions

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun LazyListState.isScrollingUp(): Boolean {
    // The previous position is remembered per list state, so a new state starts fresh.
    val previousIndex = remember(this) { mutableStateOf(firstVisibleItemIndex) }
    val previousScrollOffset = remember(this) { mutableStateOf(firstVisibleItemScrollOffset) }
    return remember(this) {
        derivedStateOf {
            // If the first visible item changed, a smaller index means moving up. Otherwise an
            // offset that did not grow counts as up, so no movement yields true.
            if (previousIndex.value != firstVisibleItemIndex) {
                previousIndex.value > firstVisibleItemIndex
            } else {
                previousScrollOffset.value >= firstVisibleItemScrollOffset
            }.also {
                // The stored position is updated after each comparison, so the next read compares
                // against the latest position.
                previousIndex.value = firstVisibleItemIndex
                previousScrollOffset.value = firstVisibleItemScrollOffset
            }
        }
    }.value
}
/**
 * Checks value divided by maxValue against the range 0.9 to 1.0, so 950 of 1000 gives 0.95 and
 * true. A value of 0 returns false without dividing.
 */
fun ScrollState.isInRangeOf90PercentOfScrolling(): Boolean = if (value != 0) {
    (value.toDouble()/maxValue).let { it in .9..1.0 }
} else {
    false
}
