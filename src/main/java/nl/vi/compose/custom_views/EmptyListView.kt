/*
 * Shows a centred, padded empty-state message on a light background, in two versions. The version
 * with no arguments fills all available space and takes taps through a clickable with no ripple,
 * so touches don't reach content underneath. The version with a modifier leaves size and touch
 * handling to the caller and only adds the background.
 */
package nl.vi.compose.custom_views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.custom_colors.black_alt_50
import nl.vi.compose.custom_colors.white_alt
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_16
import nl.vi.compose.util.getAppString

@Composable
public fun EmptyListView() {
    // Remembered so the same source survives recomposition; passing it to clickable with a null
    // indication absorbs taps without drawing a ripple.
    val source = remember { MutableInteractionSource() }

    Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = white_alt)
                .clickable(indication = null, interactionSource = source) {},

            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = getAppString(R.string.empty_state_label),
            modifier = Modifier.padding(32.dp),
            color = black_alt_50,
            textAlign = TextAlign.Center,
            style = openSansRegular_16
        )
    }
}

@Composable
public fun EmptyListView(modifier: Modifier) {
    // The caller's modifier comes first, so the background is drawn inside whatever size and
    // padding it sets; nothing here makes the view fill its space or catch touches.
    Column(
            modifier = modifier.background(color = white_alt),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = getAppString(R.string.empty_state_label),
            modifier = Modifier.padding(32.dp),
            color = black_alt_50,
            textAlign = TextAlign.Center,
            style = openSansRegular_16
        )
    }
}
