package nl.vi.core.livePulse

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import nl.vi.R

/**
 * The live marker of a playing match: a solid dot inside a pulsing halo.
 */
@Composable
fun LivePulseView(modifier: Modifier = Modifier) {
    Box(modifier = modifier.size(16.dp), contentAlignment = Alignment.Center) {
        PulsatingView(content = ComposableSingletonsLivePulseViewKt.pulseHalo)
        Box(Modifier.size(8.dp).background(colorResource(R.color.live_indicator), CircleShape))
    }
}

/**
 * The live marker over a live stream: a red dot that fades in and out.
 */
@Composable
fun LiveIconView(modifier: Modifier = Modifier) {
    Box(modifier = modifier.size(12.dp)) {
        PulsatingView(animateAlpha = true, content = ComposableSingletonsLiveIconViewKt.redDot)
    }
}
