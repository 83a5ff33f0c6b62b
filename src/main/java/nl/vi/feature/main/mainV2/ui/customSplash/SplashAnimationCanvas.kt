/*
 * Full-screen splash that centres the app's round icon over a custom canvas animation and passes
 * the canvas's completion callback on to the caller. The Box stacks its children in declaration
 * order, so the icon is drawn on top of the canvas.
 */
package nl.vi.feature.main.mainV2.ui.customSplash

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import nl.vi.R

@Composable
fun ViCustomSplash(
    onCompletion: () -> Unit
) {

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {

        // Declared first, so it is drawn beneath the icon. The lambda passes the canvas's
        // completion straight on to onCompletion.
        ViCustomSplashCanvas { onCompletion() }

        // A null contentDescription marks the icon as decorative for accessibility. Because the
        // elevation is positive, shadow also clips the 100 dp image to a circle.
        Image(
            painter = painterResource(R.drawable.vi_rounded_icon),
            contentDescription = null,
            modifier = Modifier
                .size(100.dp)
                .shadow(
                    elevation = 8.dp,
                    shape = CircleShape
                )
        )

    }
}
