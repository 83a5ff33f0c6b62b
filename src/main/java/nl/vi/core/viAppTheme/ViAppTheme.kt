/*
 * Wraps Compose content in a MaterialTheme whose color scheme follows the system dark-mode
 * setting, with shared shapes and typography, and sets the system bar colors on each composition
 * before the content is drawn.
 */
package nl.vi.core.viAppTheme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import nl.vi.core.viAppTheme.ui.shapes.Shapes
import nl.vi.core.viAppTheme.ui.typoGraphy.themeTypography

/**
 * Slots not set here take darkColorScheme defaults; unlike the light scheme, this one also sets
 * onTertiary.
 */
private val ViDarkColorScheme = darkColorScheme(
    primary = Color.White,
    secondary = Color.Black,
    tertiary = Color.Black,
    onTertiary = Color.Black,
    background = Color.White,
    surface = Color.White,
)

private val ViLightColorScheme = lightColorScheme(
    primary = Color.White,
    secondary = Color.Black,
    tertiary = Color.Black,
    background = Color.White,
    surface = Color.White,
)

@Composable
fun ViAppCustomTheme(content: @Composable () -> Unit) {
    val systemUiController = rememberSystemUiController()
    val useDarkTheme = isSystemInDarkTheme()
    // Both branches give Transparent, so the bars get the same color in either mode.
    val color = if (useDarkTheme) Color.Transparent else Color.Transparent

    // Icons stay dark in both modes because darkIcons is fixed to true.
    systemUiController.setSystemBarsColor(
        color = color,
        darkIcons = true
    )

    MaterialTheme(
        colorScheme = if (useDarkTheme) ViDarkColorScheme else ViLightColorScheme,
        shapes = Shapes,
        typography = themeTypography,
        content = content
    )
}
