/*
 * Shows an uppercase playing label in white on a blue background, with the font size chosen by
 * whether the device is a tablet.
 */
package nl.vi.feature.main.main_activity_tablet.news.custom_views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import nl.vi.R
import nl.vi.compose.custom_colors.blue
import nl.vi.compose.util.isTablet
import nl.vi.core.constant.padding_6
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_12
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14

@Composable
fun VideoPlayingView() {
    // With wrapContentWidth, the blue background spans only the label and its horizontal padding.
    // Centred arrangement only has an effect when the parent gives the column extra height.
    Column(
        modifier = Modifier.wrapContentWidth().background(blue),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The resource string is uppercased each time this composes. isTablet() picks 14 over 12
        // on the same pass, so both follow the current resources.
        Text(
            text = stringResource(id = R.string.playing_label).uppercase(),
            modifier = Modifier.padding(horizontal = padding_6),
            color = Color.White,
            style = if(isTablet()) openSansBold_14 else openSansBold_12
        )
    }
}
