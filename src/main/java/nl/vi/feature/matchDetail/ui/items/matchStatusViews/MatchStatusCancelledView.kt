/*
 * Shows a centered "cancelled" label only when the given match state reports cancellation, and
 * draws nothing otherwise. The preview builds a match state with status value 4 and shows the
 * label on a dark background inside a 150dp-wide row.
 */
package nl.vi.feature.matchDetail.ui.items.matchStatusViews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.flow.MutableStateFlow

import nl.vi.R
import nl.vi.compose.util.getAppString
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_28
import nl.vi.extensions.isCancelled
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

@Composable
fun MatchStatusCancelledView(match: MatchStateFlow, textColor: Color = Color.White) {
    // Returning early emits no layout at all, so callers can place this view unconditionally.
    if (!match.isCancelled()) return

    // Filling the width and centering the row keeps the label centered in whatever width the
    // parent allows.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = getAppString(R.string.cancelled_label),
            style = openSansBold_28.copy(color = textColor),
        )
    }
}

@Preview
@Composable
fun TestMatchStatusCancelledView() {
    val previewFlow = MatchStateFlow(status = MutableStateFlow(4))
        .init()

    Column(Modifier.fillMaxSize().background(colorResource(R.color.black_alt)), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        // The fixed 150dp width shows how the label centers inside a narrow container.
        Row(modifier = Modifier.width(150.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            MatchStatusCancelledView(previewFlow)
        }
    }
}
