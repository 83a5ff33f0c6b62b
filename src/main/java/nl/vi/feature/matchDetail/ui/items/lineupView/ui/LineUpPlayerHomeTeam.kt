/*
 * Renders one home-team line-up entry as a composable row and provides a sample screen that shows
 * it twice with the same player. The row takes a LineupV2 and a background flag and sends click
 * events out through onClicked instead of navigating itself. The sample screen handles those
 * events by showing a Toast with the deeplink URL.
 */
package nl.vi.feature.matchDetail.ui.items.lineupView.ui

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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

/* Shows a home team line-up row: the shirt number (when set) and the player name.
Clicking the row reports a deeplink to the player detail screen. */

@Composable
fun LineUpPlayerHomeTeam(
    lineUp: LineupV2,
    modifier: Modifier = Modifier,
    alternativeBackground: Boolean,
    onClicked: (OnViEventClick) -> Unit,
){

    // The caller's modifier is extended here, so the alternating background and the click target
    // cover the whole row, including the inner 16 dp padding.
    Row(
        modifier = modifier
            .alternativeBackground(alternativeBackground)
            .clickableWithBlueRipple {
                // The route is the base PlayerDetail route, a slash and the player id. For
                // example, playerId "abc" gives "<PlayerDetail route>/abc".
                onClicked(OnViEventClick.Deeplink(AppNavigationRoute.PlayerDetail.route + "/" + lineUp.playerId))
            },

        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The inner row fills the width and holds the padding, so the text is inset while the
        // outer row stays fully clickable.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding_16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,

            ) {
            // A shirt number of 0 counts as unset. The number slot is then dropped and the name
            // starts right at the left padding.
            if (lineUp.shirtNumber!= 0) {
                // A fixed 25 dp width (4 dp of it end padding) keeps names lined up across rows
                // with one- or two-digit numbers, such as 7 and 23.
                Text(
                    modifier = Modifier
                        .width(25.dp)
                        .padding(end = padding_4),
                    text = "${lineUp.shirtNumber}",
                    style = openSansBold_14.copy(
                        color = colorResource(id = R.color.light_blue)

                    ),
                    textAlign = TextAlign.Start,
                    maxLines = 1
                )
            }

            // A long name stays on one line and is cut off with an ellipsis.
            Text(
                text = lineUp.playerName,
                style = openSansRegular_14.copy(
                    color = Color.Black
                ),

                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }

    }
}


@Composable
fun TestLineUpHomeTeam() {
    // The Context is read during composition because the click lambda runs later, outside
    // composition, and Toast needs it.
    val context = LocalContext.current
    val lineUpHomeTeam = LineupV2(
        _playerId = "3zl1q2gk6tdmzirsyfgm38no5",
        _playerName = "E. Martínez",
        _shirtNumber = 23
    )
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.spanish_gray)),
        verticalArrangement =Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(text = "Line up component with alternative background")
        // The trailing lambda is onClicked. Deeplink events show their URL, and any other event
        // type is ignored.
        LineUpPlayerHomeTeam(lineUp = lineUpHomeTeam, alternativeBackground = true) { event ->
            when(event){
                is OnViEventClick.Deeplink -> Toast.makeText(
                    context,
                    "launch deeplink with url: ${event.url}",
                    Toast.LENGTH_SHORT
                ).show()

                else -> ""
            }
        }

        Text(text = "Line up component without alternative background")
        // Same handler as above, showing the row without the alternating background for
        // comparison.
        LineUpPlayerHomeTeam(lineUp = lineUpHomeTeam, alternativeBackground = false) { event ->
            when(event){
                is OnViEventClick.Deeplink -> Toast.makeText(
                    context,
                    "launch deeplink with url: ${event.url}",
                    Toast.LENGTH_SHORT
                ).show()

                else -> ""

            }
        }
    }
}
