/*
 * Draws a spinning loading ring. An infinite transition turns an angle from 0 to 360 degrees once
 * every animationDuration milliseconds, and each new angle rotates a modifier that outlines a
 * circle with a 3 dp sweep-gradient border. The CircularProgressIndicator has full progress and a
 * transparent colour, so the visible ring comes from that border.
 */
package nl.vi.compose.custom_views

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_colors.blue

@Composable
fun ViLoadingIndicator(
    indicatorSize: Dp = 40.dp,
    circleColors: List<Color> = listOf(blue, Color.Transparent),
    animationDuration: Int = 1000,
    modifier: Modifier = Modifier
) {
    // animation
    val infiniteTransition = rememberInfiniteTransition()
    // With the default 1000 ms the ring turns once per second; LinearEasing keeps the speed
    // constant, so the jump from 360 back to 0 causes no visible stutter.
    val angle = infiniteTransition.animateFloat(
        initialValue = 0F,
        targetValue = 360F,
        animationSpec = infiniteRepeatable(
            animation = tween(animationDuration, easing = LinearEasing)
        )
    )
    // Draw the rotating gradient ring
    val modifierSize = modifier.size(indicatorSize).rotate(angle.value).border(
        width = 3.dp,
        brush = Brush.sweepGradient(circleColors),
        shape = CircleShape
    )
    CircularProgressIndicator(
        progress = 1.0F,
        modifier = modifierSize,
        color = Color.Transparent,
        strokeWidth = 1.dp
    )
}
