/*
 * Draws one row of a team's player selection list, with a flag and name on the left and five stat
 * columns on the right, and the whole row can be tapped. TeamSelectionPlayerListItem builds the
 * nested rows and hands each stat cell to SelectionItemText. The caller sets alternativeBackground
 * for each row to alternate the row colours, and receives the tapped SelectionPlayer through
 * onClick.
 */
package nl.vi.compose.custom_cell.team_detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_colors.white_alt
import nl.vi.compose.custom_colors.warm_gray
import nl.vi.compose.util.countryFlagRepository
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.model.player.SelectionPlayer

@Composable
fun TeamSelectionPlayerListItem(
    alternativeBackground: Boolean,
    player: SelectionPlayer,
    onClick: (SelectionPlayer) -> Unit,
) {
    // remember keeps the same interaction source across recompositions; with indication set to
    // null, taps show no ripple or highlight.
    val interactionSource = remember { MutableInteractionSource() }
    // The background is chained after clickable on the outer row, so the colour covers the full
    // width of the row.
    Row(
        modifier =
        Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                // The entire row is the tap target, and it reports back the same player object
                // that this item displays.
                onClick(player)
            }.background(if (alternativeBackground) white_alt else Color.White),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // SpaceBetween pushes the flag and name group to the start and the stats group to the end;
        // the end padding uses padding_8 while the other sides use padding_16.
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(start = padding_16, top = padding_16, end = padding_8, bottom = padding_16),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The end padding is applied after the 18 dp width, so it sits inside that width
                // and shrinks the drawn flag instead of adding space after it; a null description
                // means screen readers skip the flag.
                Image(
                    painter = painterResource(countryFlagRepository.getFlagIcon(player.countryCode)),
                    contentDescription = null,
                    modifier = Modifier.width(18.dp).height(12.dp).padding(end = padding_8),
                )
                Text(
                    text = player.name,
                    color = Color.Black,
                    overflow = TextOverflow.Ellipsis,
                    style = openSansRegular_14,
                )
            }

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Goals is the only cell that overrides the defaults, showing in bold black while
                // the other four use warm gray regular text.
                SelectionItemText(data = player.stats.appearances)
                SelectionItemText(data = player.stats.assists)
                SelectionItemText(
                    data = player.stats.goals,
                    style = openSansBold_14,
                    textColor = Color.Black,
                )
                SelectionItemText(data = player.stats.yellowCards)
                SelectionItemText(data = player.stats.redCards)
            }
        }
    }
}

/**
 * Every stat cell has the same fixed 28 dp width with centred text, so a value of 3 in one row and
 * 12 in the next line up in the same column.
 */
@Composable
private fun SelectionItemText(
    data: Int,
    style: TextStyle = openSansRegular_14,
    textColor: Color = warm_gray,
) {
    Text(
        text = "$data",
        modifier = Modifier.width(28.dp),
        color = textColor,
        textAlign = TextAlign.Center,
        style = style,
    )
}
