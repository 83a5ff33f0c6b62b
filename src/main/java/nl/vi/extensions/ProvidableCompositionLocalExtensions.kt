/*
 * Computes the video player height in dp from the current Configuration, as the width divided by
 * 1.7777….
 */
package nl.vi.extensions

import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.vi.compose.util.isTablet

@Composable
fun ProvidableCompositionLocal<Configuration>.calculateJwPlayerHeight(): Dp {
    return if (isTablet()) {
        // On tablets in landscape only two thirds of the width is used. Integer division happens
        // first: 1280 / 3 = 426, times 2 = 852, and 852 / 1.7778 ≈ 479.3dp. Phones and portrait
        // tablets use the full width, so 800 gives 450dp.
        val maxWidth = current.screenWidthDp / 3 * 2

        if (current.orientation == ORIENTATION_LANDSCAPE) {
            (maxWidth / 1.7777777777777777777f).dp
        } else {
            ((current.screenWidthDp) / 1.7777777777777777777f).dp
        }
    } else {
        ((current.screenWidthDp) / 1.7777777777777777777f).dp
    }
}
