/*
 * Holds one shared AppColors instance, whose white2 defaults to white_alt.
 */
package nl.vi.compose.theme

import androidx.compose.ui.graphics.Color
import nl.vi.compose.custom_colors.white_alt

object AppTheme {
    val colors = AppColors()
}

class AppColors(
    val white2: Color = white_alt
)
