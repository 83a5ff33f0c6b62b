/*
 * Defines two fixed composable lambdas for the matches date picker dialog, one that draws nothing
 * and one with a fixed label.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.calendarDialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val emptyConfirmButton: @Composable () -> Unit = {
}

/**
 * Runs in a RowScope, so the text is laid out inside the caller's row.
 */
internal val openDatePickerLabel: @Composable (RowScope.() -> Unit) = {
    Text(text = "Open date picker")
}
