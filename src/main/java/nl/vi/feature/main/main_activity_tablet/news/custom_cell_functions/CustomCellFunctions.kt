/*
 * Picks the Compose colour for a news grid from its background colour key and gives transparent
 * for any other key.
 */
package nl.vi.feature.main.main_activity_tablet.news.custom_cell_functions

import androidx.compose.ui.graphics.Color
import nl.vi.compose.custom_colors.blue
import nl.vi.compose.custom_colors.grid_cell_orange
import nl.vi.compose.custom_colors.lightest_grey
import nl.vi.model.gridblock.GridBlockItem
import nl.vi.shared.repositories.NewsRepository

fun getNewsGridBackgroundColor(newsGridBlock: GridBlockItem): Color {
    return when (newsGridBlock.backgroundColor) {
        // Unqualified keys resolve to the package-level constants beside this file, while the
        // white key comes from the repository. A value takes the first branch it equals, checked
        // top to bottom.
        BACKGROUND_COLOR_GREY -> {
            lightest_grey
        }
        NewsRepository.BACKGROUND_COLOR_WHITE -> {
            Color.White
        }
        BACKGROUND_COLOR_BLUE -> {
            blue
        }
        BACKGROUND_COLOR_BLACK -> {
            Color.Black
        }
        BACKGROUND_COLOR_ORANGE -> {
            grid_cell_orange
        }
        else -> {
            Color.Transparent
        }
    }
}
