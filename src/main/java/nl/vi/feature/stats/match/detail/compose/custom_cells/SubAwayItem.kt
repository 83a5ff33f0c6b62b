/*
 * Draws an away-side substitution inside MatchEventAwayCell as two right-aligned rows: the ingoing
 * player above and the outgoing player below, each name followed by its in or out icon. Tapping a
 * row reports a PlayerDetail click with that player's id and name to onClicked. Both rows share
 * one remembered interaction source and show no press indication.
 */
package nl.vi.feature.stats.match.detail.compose.custom_cells

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import nl.vi.R
import nl.vi.compose.custom_colors.warm_gray
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.extensions.substitutionInName
import nl.vi.extensions.substitutionOutName
import nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items.MatchEventAwayCell
import nl.vi.feature.stats.match.detail.compose.custom_cells.click_event.MatchDetailClickEvent
import nl.vi.model.match_v2.event.Event

@Composable
fun SubAwayItem(
    event: Event,
    backgroundColor: Color = Color.White,
    onClicked: (MatchDetailClickEvent) -> Unit
) {
    // remember keeps one interaction source across recompositions, and both clickable rows use it,
    // so a press on either row updates the same source.
    val interactionSource = remember { MutableInteractionSource() }

    // The cell's lambda receives a value that each row below applies as its start padding.
    MatchEventAwayCell(event, backgroundColor) {
        // Arrangement.End pushes name and icon to the right edge, with the name first so the icon
        // sits outermost. Each tap sends an event, whatever name substitutionInName returns.
        Row(
            modifier = Modifier
                .padding(start = it)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        onClicked(MatchDetailClickEvent.PlayerDetail(event.ingoingPlayerId, event.substitutionInName()))
                    }
                ),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Cut to one line with an ellipsis, so long names never make the row taller.
            Text(
                text = event.substitutionInName(),
                color = Color.Black,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = openSansRegular_14
            )
            // The content description joins the name and "in", so a name X is read as "X in".
            Image(
                painter = painterResource(R.drawable.icn_matchevent_sub_in),
                contentDescription = "${event.substitutionInName()} in",
                modifier = Modifier.padding(start = padding_8)
            )
        }
        // padding_4 on top separates this row from the ingoing row; a tap here sends the outgoing
        // player's id and name.
        Row(
            modifier = Modifier
                .padding(top = padding_4, start = it)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        onClicked(MatchDetailClickEvent.PlayerDetail(event.outgoingPlayerId, event.substitutionOutName()))
                    }
                ),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // warm_gray here is a Compose colour constant, not a resource looked up through
            // colorResource.
            Text(
                text = event.substitutionOutName(),
                color = warm_gray,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = openSansRegular_14
            )
            // Uses the same start padding as the ingoing icon, so the two icons line up in one
            // column.
            Image(
                painter = painterResource(R.drawable.icn_matchevent_sub_out),
                contentDescription = "${event.substitutionOutName()} out",
                modifier = Modifier.padding(start = padding_8)
            )
        }
    }
}
