package nl.vi.core.appDialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal
/**
 * Row content that shows a fixed test label.
 */
val lambda1: @Composable RowScope.() -> Unit = {
    Text(text = "Test dialog")
}
