/*
 * Defines an empty composable lambda that can be passed where content is optional.
 */
package nl.vi.core.favorites.ui.bottomSheetComponents

import androidx.compose.runtime.Composable

internal val emptyContent: @Composable () -> Unit = {
}
