/*
 * Holds a shared frame width for team selection data items.
 */
package nl.vi.feature.teamDetail.ui.teamSelection.data

import androidx.compose.ui.unit.dp

val teamSelectionDataItemFrameWith = 28.dp
