/*
 * Draws the match-progress section heading as one full-width line of bold, light-blue text.
 */
package nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import nl.vi.R
import nl.vi.compose.util.getAppString
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_4
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_17

@Composable
fun MatchProgressTitle() {
    // The two padding calls stack: padding_16 on top and bottom, then padding_4 at the start and
    // padding_16 at the end. fillMaxWidth comes after them, so the text fills the width that
    // remains.
    Text(
        getAppString(R.string.text_match_progress),
        Modifier
            .padding(vertical = padding_16)
            .padding(start = padding_4, end = padding_16)
            .fillMaxWidth(),
        style = openSansBold_17.copy(color = colorResource(R.color.light_blue))
    )
}
