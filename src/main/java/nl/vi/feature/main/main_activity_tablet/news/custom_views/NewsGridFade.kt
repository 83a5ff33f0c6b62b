/*
 * Draws vertical gradient overlays that fill the box their modifier sizes, starting transparent at
 * the top and ending in a solid color at the bottom, or running through a caller-supplied color
 * list. fadeCanvasHeight picks a height from the screen density, reading the app context anew on
 * each access.
 */
package nl.vi.feature.main.main_activity_tablet.news.custom_views

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.vi.application.App

/**
 * Defaults to black, so content beneath darkens toward the bottom edge.
 */
@Composable
fun NewsGridFade(modifier: Modifier = Modifier, customColor: Color = Color.Black) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            drawRect(
                brush = Brush.verticalGradient(
                    colors = listOf(Color.Transparent, customColor),
                ),
            )

        }
    }
}

@Composable
fun NewsGridFade(modifier: Modifier = Modifier, colors: List<Color>) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            drawRect(
                brush = Brush.verticalGradient(
                    colors = colors,
                ),
            )

        }
    }
}

/**
 * Example: a 420 dpi screen falls in 320..479 and gets 83.dp, and any density up to 160 gets
 * 20.dp.
 */
val fadeCanvasHeight: Dp get() {
    return when (App.appContext.resources.displayMetrics.densityDpi) {
        in Int.MIN_VALUE..160 -> 20.dp   // mdpi
        in 161..319 -> 37.dp   // hdpi
        in 320..479 -> 83.dp   // xhdpi
        in 480..639 -> 174.dp  // xxhdpi
        else -> 266.dp  // xxxhdpi
    }
}
