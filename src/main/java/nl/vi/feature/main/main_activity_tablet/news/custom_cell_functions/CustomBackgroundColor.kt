/*
 * Maps a grid item's background colour key to the Compose colour painted behind its cell, with
 * transparent as the fallback.
 */
package nl.vi.feature.main.main_activity_tablet.news.custom_cell_functions

import androidx.compose.ui.graphics.Color
import nl.vi.compose.custom_colors.blue
import nl.vi.compose.custom_colors.grid_cell_orange
import nl.vi.compose.custom_colors.lightest_grey
import nl.vi.model.gridblock.GridBlockItem
import nl.vi.shared.repositories.NewsRepository

fun getCellBackgroundColor(newsGridBlockItem: GridBlockItem): Color {
    // The key is compared by equality against the repository's constants. Any value that matches
    // none of them, such as an unknown key, lands in the transparent branch.
    return when (newsGridBlockItem.backgroundColor) {
        NewsRepository.BACKGROUND_COLOR_WHITE -> Color.White
        NewsRepository.BACKGROUND_COLOR_BLUE -> blue
        NewsRepository.BACKGROUND_COLOR_ORANGE -> grid_cell_orange
        NewsRepository.BACKGROUND_COLOR_GREY -> lightest_grey
        NewsRepository.BACKGROUND_COLOR_BLACK -> Color.Black
        else -> Color.Transparent
    }
}
