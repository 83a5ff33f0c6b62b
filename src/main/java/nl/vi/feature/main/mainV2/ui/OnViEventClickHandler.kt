/*
 * Intercepts click events before they reach the given callback. A request to go to the matches tab
 * is handled here by writing index 1 into the shared Compose selected-index state. Every other
 * event is forwarded to the callback unchanged.
 */
package nl.vi.feature.main.mainV2.ui

import androidx.compose.runtime.MutableIntState
import nl.vi.core.onViEventClick.OnViEventClick

internal class OnViEventClickHandler(
    private val selectedItemIndex: MutableIntState,
    private val onViEventClick: (OnViEventClick) -> Unit,
) : (OnViEventClick) -> Unit {
    override fun invoke(it: OnViEventClick) {
        if (it is OnViEventClick.NavigateToMatchesTab) {
            // Switch to the matches tab instead of forwarding the event
            selectedItemIndex.intValue = 1
        } else {
            onViEventClick(it)
        }
    }
}
