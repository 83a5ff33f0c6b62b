/*
 * Draws a back arrow from ic_back_button_web at 24 dp, tinted with the blue color resource and
 * inset by padding_8 at the start. Tapping the icon calls the supplied callback through
 * clickableWithNoIndication.
 */
package nl.vi.feature.media.ui.items

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.core.constant.padding_8
import nl.vi.extensions.clickableWithNoIndication

/**
 * The composable holds no state, so the caller decides what the back action does.
 */
@Composable
fun MediaListBackButton(
    onBackButtonClicked: () -> Unit,
) {
    // The row takes no modifier from the caller and wraps the icon. Only the start padding shapes
    // its layout.
    Row(
        modifier = Modifier
            .padding(
                start = padding_8,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The click modifier is on the Image after size, so only the 24 dp icon responds to taps,
        // not the row's padding.
        Image(
            painter = painterResource(R.drawable.ic_back_button_web),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clickableWithNoIndication(onBackButtonClicked),
            colorFilter = ColorFilter.tint(color = colorResource(R.color.blue))
        )
    }
}
