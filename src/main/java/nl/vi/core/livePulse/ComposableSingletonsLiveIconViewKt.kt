/*
 * Holds one shared composable lambda that draws a red circle filling its parent's bounds, so every
 * caller reuses the same instance.
 */
package nl.vi.core.livePulse

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsLiveIconViewKt {
	internal val redDot: @Composable () -> Unit = {
		Box(
			Modifier.fillMaxSize().background(Color.Red, CircleShape),
		)
	}
}
