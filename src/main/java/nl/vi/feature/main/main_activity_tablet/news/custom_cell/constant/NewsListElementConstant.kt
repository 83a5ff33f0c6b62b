/*
 * Shared sizing for news grid cells: a 400 dp minimum height and a half-dp border.
 */
package nl.vi.feature.main.main_activity_tablet.news.custom_cell.constant

import androidx.compose.ui.unit.dp

val gridCellMinimumHeight = 400.dp
val gridCellBorderWidth = 0.5.dp
