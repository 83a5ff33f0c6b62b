/*
 * Draws one match statistic as a titled row: the home value on the left, a bar whose blue part
 * grows to the home share of the home-plus-away total, and the away value on the right. An
 * Animatable remembered at 0 scales the blue width, so the bar starts empty. When
 * matchStatistic.animate.value is true, an effect animates it to 1 and only then reveals both
 * numbers. The preview feeds 6 against 4 and calls animate() after a delay.
 */
package nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchStats.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.seconds
import nl.vi.R
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_4
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16
import nl.vi.extensions.getTitle
import nl.vi.model.match_v2.statistics.MatchStatistic

@Composable
fun MatchStatProgressBarElement(matchStatistic: MatchStatistic) {
    // Bar height; the end-cap image is sized to it so the cap matches the bar's thickness.
    val progressHeight = 9.dp
    val segmentWidth = 38.dp
    // Full-bar length in dp as an Int, taken from the current screen width; the blue segment is a
    // fraction of it. With the preview's widthDp of 320 this gives 232.
    val width = LocalConfiguration.current.screenWidthDp - 88
    // Remembered, so animation progress survives recomposition instead of restarting at 0 each
    // time the statistic changes.
    val animation = remember { Animatable(0f) }
    var showValue by remember { mutableStateOf(false) }

    val homeValue = matchStatistic.homeValue
    val awayValue = matchStatistic.awayValue
    // When both values are 0 the total is 0, and the check below yields an empty bar instead of
    // dividing by zero.
    val total = homeValue.plus(awayValue)
    // Share of the home value, rounded to whole percents
    val percentage = if (total == 0f) 0.0 else ((homeValue.div(total)).times(100.0)).let {
        it.roundToInt().div(100.0)
    }

    // The fraction from the two-decimal rounding applied to the width. For example, 6 and 4 give
    // 0.6 of 232, which is 139.2 dp.
    val defaultWidth = width.times(percentage)
    // Runs from 0 to defaultWidth as the Animatable goes from 0 to 1, so it is 0 until the effect
    // at the bottom has run.
    val segmentAnimation = animation.value.times(defaultWidth)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = padding_16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = matchStatistic.getTitle(),
            modifier = Modifier.fillMaxWidth(),
            style = openSansBold_16.copy(Color.Black),
            textAlign = TextAlign.Center
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(25.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier
                    .width(segmentWidth)
                    .fillMaxHeight(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {

                // Values stay hidden until showValue is set after the bar animation finishes.
                // toInt truncates, so 4.7 is shown as 4.
                AnimatedVisibility(visible = showValue, enter = fadeIn()) {
                    Text(
                        text = homeValue.toInt().toString(),
                        style = openSansBold_14.copy(Color.Black)
                    )
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .weight(1f)
                    .padding(padding_4),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // The black background spans the whole bar. Whatever the blue box does not cover
                // reads as the away share.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(progressHeight)
                        .background(Color.Black),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(segmentAnimation.dp)
                            .background(colorResource(R.color.light_blue))
                    )
                    // Placed right after the blue box in the Row, so the end cap moves with the
                    // tip of the growing segment.
                    Image(
                        painter = painterResource(R.drawable.stats_end_symbol),
                        modifier = Modifier.height(progressHeight),
                        contentDescription = null
                    )

                }
            }

            Column(
                modifier = Modifier
                    .width(segmentWidth)
                    .fillMaxHeight(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                AnimatedVisibility(visible = showValue, enter = fadeIn()) {
                    Text(
                        text = awayValue.toInt().toString(),
                        style = openSansBold_14.copy(Color.Black)
                    )
                }
            }
        }
    }
    // The effect is only entered while animate.value is true. It is keyed on that value, so it
    // does not restart on recompositions where the value stays true.
    if (matchStatistic.animate.value) {
        LaunchedEffect(key1 = matchStatistic.animate.value) {
            // Suspends for the full 500 ms tween, so showValue flips only after the bar reaches
            // its final width.
            animation.animateTo(1f, animationSpec = tween(500, easing = LinearOutSlowInEasing))
            showValue = true
        }
    }
}

/**
 * Preview with a home value of 6 and an away value of 4, so the blue segment ends at 0.6 of the
 * bar.
 */
@Composable
@Preview(widthDp = 320)
fun TestMatchStatProgressBarElement() {
    val stats = MatchStatistic(
        _homeValue = 6f,
        _awayValue = 4f
    )
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        MatchStatProgressBarElement(stats)
    }
    // For two seconds the bar stays at zero width and the values stay hidden. After that,
    // stats.animate() is called.
    LaunchedEffect(key1 = true) {
        delay(2.seconds)

        stats.animate()
    }
}
