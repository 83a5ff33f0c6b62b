/*
 * Sealed palette for betting topic lists: each object fixes the background colour, three text
 * colours and a light-placeholder flag. The defaults form the dark scheme, so Black keeps them all
 * and Blue and Orange change only the background.
 */
package nl.vi.feature.main.main_activity_tablet.news.custom_cell.element

import androidx.compose.ui.graphics.Color

import nl.vi.compose.custom_colors.black_alt
import nl.vi.compose.custom_colors.blue
import nl.vi.compose.custom_colors.grid_cell_orange
import nl.vi.compose.custom_colors.lightest_grey
import nl.vi.compose.custom_colors.spanish_gray

sealed class BettingTopicListColor(
    val backgroundColor: Color = black_alt,
    val titleTextColor: Color = Color.White,
    val descriptionTextColor: Color = spanish_gray,
    val bettingListItemTextColor : Color = Color.White,
    val lightPlaceHolder: Boolean = false
) {
    object Blue : BettingTopicListColor(blue)

    object Orange : BettingTopicListColor(grid_cell_orange)

    object Black : BettingTopicListColor()

    /**
     * All five values are passed by position in constructor order, giving dark text on a light
     * background with lightPlaceHolder set to true.
     */
    object White : BettingTopicListColor(Color.White,Color.Black, spanish_gray, Color.Black, true)

    object Grey : BettingTopicListColor(lightest_grey,Color.Black, spanish_gray, Color.Black, true)
}
