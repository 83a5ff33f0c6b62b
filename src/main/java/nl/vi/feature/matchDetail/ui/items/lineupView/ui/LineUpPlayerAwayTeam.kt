/*
 * Draws one away-team lineup row with the player's name on the left, filling the free width, and
 * the shirt number in a fixed-width slot on the right. Tapping the row reports an
 * OnViEventClick.Deeplink whose url points at the player-detail route for that player's id. The
 * preview stacks two such rows, one with and one without alternativeBackground, and shows each
 * emitted url in a Toast.
 */
package nl.vi.feature.matchDetail.ui.items.lineupView.ui

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_4
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.extensions.alternativeBackground
import nl.vi.extensions.clickableWithBlueRipple
import nl.vi.feature.main.mainV2.data.AppNavigationRoute
import nl.vi.model.lineup.LineupV2

@Composable
fun LineUpPlayerAwayTeam(
    lineUp: LineupV2,
    modifier: Modifier = Modifier,
    alternativeBackground: Boolean,
    onClicked: (event: OnViEventClick) -> Unit
) {
    // The caller's modifier is extended with the background and click behaviour here, on the outer
    // row, so the inner row's padding is part of the tappable area.
    Row(
        modifier = modifier
            .alternativeBackground(alternate = alternativeBackground)
            .clickableWithBlueRipple {
                // The url is the PlayerDetail route, a slash, then playerId, so playerId "42"
                // gives "<route>/42".
                onClicked(OnViEventClick.Deeplink(url = "${AppNavigationRoute.PlayerDetail.route}/${lineUp.playerId}"))
            },
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The inner row carries the 16 padding and fills the width, so the name's weight is
        // measured against the padded width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding_16),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives the name all width left after the number slot, so a long name is cut
            // to one ellipsized line instead of pushing the number off the row.
            Text(
                modifier = Modifier.weight(1f),
                text = lineUp.playerName,
                style = openSansRegular_14.copy(color = Color.Black),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // A shirtNumber of 0 counts as no number: the slot is left out and the name takes the
            // whole width. Otherwise the slot is always 25dp wide, with its start padding inside
            // that width, so numbers line up from row to row.
            if (lineUp.shirtNumber != 0) Box(
                modifier = Modifier
                    .width(25.dp)
                    .padding(start = padding_4),
                contentAlignment = Alignment.Center
            ) {
                // End alignment inside the slot keeps one-digit and two-digit numbers, such as 3
                // and 23 in the preview, flush on the right edge.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = lineUp.shirtNumber.toString(),
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    style = openSansBold_14.copy(color = colorResource(id = R.color.light_blue))
                )
            }
        }
    }
}

@Preview
@Composable
fun TestLineUpAwayTeam() {
    val context = LocalContext.current
    // The two sample players share id and name and differ only in shirt number, so the rows
    // compare a two-digit number with a one-digit one.
    val lineUp : LineupV2 = LineupV2(
        _playerId = "3zl1q2gk6tdmzirsyfgm38no5",
        _playerName = "E. Martínez",
        _shirtNumber = 23
    )
    val secondLineUp : LineupV2 = LineupV2(
        _playerId = "3zl1q2gk6tdmzirsyfgm38no5",
        _playerName = "E. Martínez",
        _shirtNumber = 3
    )
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.spanish_gray)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "Line up component with alternative background")
        LineUpPlayerAwayTeam(
            lineUp = lineUp,
            alternativeBackground = true,
            onClicked = {
                if(it is OnViEventClick.Deeplink) {
                    // Only Deeplink events show a toast; any other event kind is ignored here.
                    Toast.makeText(
                        context,
                        "launch deeplink with url: ${it.url}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        )
        Text(text = "Line up component without alternative background")
        // Same handler as above, with alternativeBackground false, to set the plain row beside the
        // alternate one.
        LineUpPlayerAwayTeam(
            lineUp = secondLineUp,
            alternativeBackground = false,
            onClicked = {
                if(it is OnViEventClick.Deeplink) {
                    Toast.makeText(
                        context,
                        "launch deeplink with url: ${it.url}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        )
    }
}
