/*
 * Draws the heading of the match statistics section as bold, light-blue, centered text taken from
 * the app's string resources.
 */
package nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchStats.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign

import nl.vi.R
import nl.vi.compose.util.getAppString
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_17

@Composable
fun MatchStatisticTitle() {
    val statsTitle = getAppString(R.string.text_match_stats_title)
    // The text fills the row's full width, so TextAlign.Center centers it across the whole row.
    // Padding comes before fillMaxWidth, so the 16 horizontal padding insets the text on both
    // sides.
    Text(
        statsTitle,
        modifier = Modifier
            .padding(horizontal = padding_16, vertical = padding_8)
            .fillMaxWidth(),
        style = openSansBold_17.copy(color = colorResource(id = R.color.light_blue)),
        textAlign = TextAlign.Center
    )
}
