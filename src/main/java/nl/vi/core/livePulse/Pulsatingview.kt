/*
 * Wraps composable content in a box that pulses forever, either fading its alpha between 1 and 0
 * or scaling it between 0.5 and pulseFraction. Each sweep lasts animationDurationInMilli, and
 * RepeatMode.Reverse swings the value back instead of jumping.
 */
package nl.vi.core.livePulse

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale

@Composable
fun PulsatingView(
    pulseFraction: Float = 1f,
    animateAlpha: Boolean = false,
    animationDurationInMilli: Int = 1000,
    content: @Composable () -> Unit
) {
    val infiniteTransition = rememberInfiniteTransition(label = "")

    // The animated value serves as alpha when animateAlpha is true, otherwise as a scale factor;
    // pulseFraction is ignored in alpha mode.
    val scale by if (animateAlpha) {
        infiniteTransition.animateFloat(
            initialValue = 1f,
            targetValue = 0f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = animationDurationInMilli),
                repeatMode = RepeatMode.Reverse
            ), label = ""
        )
    } else {
        // With the default pulseFraction of 1 the content grows from half size to full size and
        // back; a value below 0.5 makes it shrink instead.
        infiniteTransition.animateFloat(
            initialValue = 0.5f,
            targetValue = pulseFraction,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = animationDurationInMilli),
                repeatMode = RepeatMode.Reverse
            ), label = ""
        )
    }

    Box(
        modifier = Modifier
            .then(if (animateAlpha) Modifier.alpha(scale) else Modifier.scale(scale)),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}
