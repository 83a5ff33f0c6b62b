/*
 * Chooses foreground colours for a grid item from its background key: white on blue, orange and
 * black, and black_alt otherwise.
 */
package nl.vi.feature.main.main_activity_tablet.news.custom_cell_functions

import androidx.compose.ui.graphics.Color
import nl.vi.compose.custom_colors.black_alt
import nl.vi.compose.custom_colors.warm_gray
import nl.vi.model.gridblock.GridBlockItem
import nl.vi.shared.repositories.NewsRepository

fun getTextColor(newsGridBlockItem: GridBlockItem): Color {
    return when (newsGridBlockItem.backgroundColor) {
        NewsRepository.BACKGROUND_COLOR_WHITE -> black_alt
        NewsRepository.BACKGROUND_COLOR_BLUE -> Color.White
        NewsRepository.BACKGROUND_COLOR_ORANGE -> Color.White
        NewsRepository.BACKGROUND_COLOR_GREY -> black_alt
        NewsRepository.BACKGROUND_COLOR_BLACK -> Color.White
        else -> black_alt
    }
}

/**
 * Same table as getTextColor except for the black key, which gives warm_gray. A change to one
 * table is not reflected in the other.
 */
fun getDescriptionTextColor(newsGridBlockItem: GridBlockItem): Color {
    return when (newsGridBlockItem.backgroundColor) {
        NewsRepository.BACKGROUND_COLOR_WHITE -> black_alt
        NewsRepository.BACKGROUND_COLOR_BLUE -> Color.White
        NewsRepository.BACKGROUND_COLOR_ORANGE -> Color.White
        NewsRepository.BACKGROUND_COLOR_GREY -> black_alt
        NewsRepository.BACKGROUND_COLOR_BLACK -> warm_gray
        else -> black_alt
    }
}
