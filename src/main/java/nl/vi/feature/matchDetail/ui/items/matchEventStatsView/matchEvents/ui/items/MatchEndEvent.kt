/*
 * Renders the match-end marker as one bold black label, centred across the full width of the row.
 * It takes no parameters and holds no state, so every call draws the same row.
 */
package nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import nl.vi.R
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16

/**
 * Marks the end of the match, styled like a period title.
 */
@Composable
fun MatchEndEvent() {
    // Full width plus horizontal centring keeps the label in the middle of the list row, whatever
    // the length of the translated text.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The label comes from the match_detail_match_end string resource, and padding_8 on every
        // side gives it room above and below.
        Text(
            text = stringResource(id = R.string.match_detail_match_end),
            modifier = Modifier.padding(padding_8),
            style = openSansBold_16.copy(color = Color.Black)
        )
    }
}
