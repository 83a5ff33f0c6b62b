/*
 * Draws a short light-blue horizontal line, centred in a full-width row with padding_8 on every
 * side. It takes no input.
 */
package nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.core.constant.padding_8

/**
 * Closes a period with the same 32x1 dp divider the period title uses.
 */
@Composable
fun PeriodEndEvent() {
    // The padding comes after fillMaxWidth, so it sits inside the full width and adds height above
    // and below the line rather than narrowing the row.
    Column(
        modifier = Modifier.fillMaxWidth().padding(padding_8),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Spacer has no content; its fixed size together with its background is what makes the
        // visible line.
        Spacer(
            Modifier
                .size(width = 32.dp, height = 1.dp)
                .background(colorResource(id = R.color.light_blue))
        )
    }
}
