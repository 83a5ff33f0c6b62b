/*
 * Shows a bold, horizontally centred "postponed" label for a match, and shows nothing unless the
 * match state reports that it is postponed. The preview builds a match state from a status of 5
 * and places the view in a 150dp row on a dark full-screen background.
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
import nl.vi.extensions.isPostponed
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

@Composable
fun MatchStatusPostponedView(match: MatchStateFlow, textColor: Color = Color.White) {
    // Returning early emits no layout at all, so callers can place this view unconditionally.
    if (!match.isPostponed())
        return

    Row(
        Modifier.fillMaxWidth(),
        Arrangement.Center,
        Alignment.CenterVertically
    ) {
        // The caller's textColor, white by default, replaces the colour in the bold 28 style.
        Text(getAppString(R.string.postponed_label),
            style =  openSansBold_28.copy(color = textColor))
    }
}

@Composable
@Preview
fun TestMatchStatusPostponedView() {
    // init() is called on the new state before it is passed to the view.
    val matchStatePostponed = MatchStateFlow(
        status = MutableStateFlow(5)
    ).init()

    Column(
        Modifier
            .fillMaxSize()
            .background(colorResource(R.color.black_alt)),
        Arrangement.Center,
        Alignment.CenterHorizontally
    ) {
        // The row's fixed width lets the preview show the label centred within a narrow space.
        Row(Modifier.width(150.dp),
            Arrangement.Start,
            Alignment.Top) {
            MatchStatusPostponedView(match = matchStatePostponed)
        }
    }
}
