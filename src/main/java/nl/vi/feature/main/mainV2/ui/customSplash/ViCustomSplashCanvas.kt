/*
 * Plays a splash animation in which three thick strokes grow diagonally from below the bottom-left
 * toward the top-right, then calls onCompletion. A single Animatable runs from 0 to 1, and the
 * composable and Canvas read it so each frame redraws all lines from one shared progress value. An
 * 800 ms tween is followed by a 700 ms pause before the callback.
 */
package nl.vi.feature.main.mainV2.ui.customSplash

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import nl.vi.R
import kotlin.time.Duration.Companion.milliseconds

@Composable
fun ViCustomSplashCanvas(onCompletion: () -> Unit) {
    val lineDarkRedColor = colorResource(id = R.color.splash_red_line)
    val lineBlueColor = colorResource(id = R.color.splash_blue_line)

    val animationProgress = remember { Animatable(0f) }
    val scale = LocalDensity.current.density
    // Converts screenWidthDp to pixels by multiplying by density.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp.value * scale
    // The extra 350 px places the start points below the visible bottom edge.
    val screenHeight = (LocalConfiguration.current.screenHeightDp.dp.value * scale) + 350f

    // For example, progress 0.5 on a 1080 px wide screen gives 540 px.
    val lineLength = (animationProgress.value * screenWidth)

    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        drawLine(
            color = Color.Transparent,
            start = Offset(x = 0f, y = screenHeight),
            end = Offset(
                x = lineLength,
                y = screenHeight - (animationProgress.value * screenHeight)
            ),
            strokeWidth = 60f,
        )
        drawLine(
            color = lineDarkRedColor,
            start = Offset(x = -69f, y = screenHeight),
            end = Offset(
                x = (lineLength - 69f),
                y = screenHeight - (animationProgress.value * screenHeight)
            ),
            strokeWidth = 60f,
        )
        drawLine(
            color = lineBlueColor,
            start = Offset(x = 69f, y = screenHeight),
            end = Offset(
                x = lineLength + 69f,
                y = screenHeight - (animationProgress.value * screenHeight)
            ),
            strokeWidth = 60f,
        )
    }

    // A constant key runs this once while the composable stays in composition, so recompositions
    // do not restart the animation.
    LaunchedEffect(key1 = true) {
        animationProgress.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = 800,
                easing = FastOutLinearInEasing,
            )
        )

        // Holds the finished frame before the callback fires.
        delay(700.milliseconds)
        onCompletion()
    }
}
