/*
 * Holds one shared composable lambda that fills its parent's bounds with a circle coloured from
 * the live_indicator_20 resource, resolved anew on each composition.
 */
package nl.vi.core.livePulse

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import nl.vi.R

internal object ComposableSingletonsLivePulseViewKt {
	internal val pulseHalo: @Composable () -> Unit = {
		Box(
			Modifier.fillMaxSize().background(colorResource(R.color.live_indicator_20), CircleShape),
		)
	}
}
