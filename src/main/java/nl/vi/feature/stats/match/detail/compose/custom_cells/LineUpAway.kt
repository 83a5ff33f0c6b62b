/*
 * Draws one away-side lineup row in Jetpack Compose: the player's name and, when known, the shirt
 * number, both pushed to the right edge, on a background that can alternate between neighbouring
 * rows. Tapping anywhere on the row hands a player-detail event, built from the row's id and name,
 * to the caller's callback, so navigation is handled outside this file. A preview composable
 * renders two rows on a gray backdrop, one per background variant, and answers taps with a toast.
 */
package nl.vi.feature.stats.match.detail.compose.custom_cells

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_colors.curious_blue
import nl.vi.compose.custom_colors.spanish_gray
import nl.vi.compose.custom_colors.white_alt
import nl.vi.compose.util.isTablet
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_4
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.feature.stats.match.detail.compose.custom_cells.click_event.MatchDetailClickEvent
import nl.vi.model.lineup.LineupV2

/**
 * The caller chooses the stripe through alternativeBackground, for example passing true on every
 * other row of a list.
 */
@Composable
fun LineUpAway(
    lineUp: LineupV2,
    modifier: Modifier = Modifier,
    alternativeBackground: Boolean,
    onClicked: (MatchDetailClickEvent) -> Unit,
) {
    // Remembered so the clickable modifier keeps one interaction source across recompositions;
    // together with indication = null, a tap shows no ripple or highlight.
    val source = remember { MutableInteractionSource() }
    Row(
        modifier = modifier
            .background(
                if (alternativeBackground) white_alt
                else Color.White
            )
            .clickable(
                interactionSource = source,
                indication = null
            ) {
                // Fires once per tap with the playerId and playerName of the lineup entry this row
                // was composed with.
                onClicked(
                    MatchDetailClickEvent.PlayerDetail(
                        lineUp.playerId,
                        lineUp.playerName
                    )
                )
            },
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // player name and shirt number
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding_16),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            isTablet()
            // Weight with fill = false lets a long name shrink and end in an ellipsis on one line,
            // leaving room for the shirt number box after it instead of pushing that box out of
            // the row.
            Text(
                text = lineUp.playerName,
                modifier = Modifier.weight(1f, fill = false),
                color = Color.Black,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = openSansRegular_14
            )

            // A shirt number of 0 is treated as unknown, so no box is drawn and the name sits
            // against the end padding; 23 shows "23", while 0 shows nothing.
            if (lineUp.shirtNumber != 0) {
                // The fixed 25 dp width, including 4 dp of start padding, keeps one- and two-digit
                // numbers in the same column from row to row.
                Box(
                    modifier = Modifier
                        .width(25.dp)
                        .padding(start = padding_4)
                        .fillMaxHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    // End-aligned inside the box so that "3" and "23" share a right edge.
                    Text(
                        text = lineUp.shirtNumber.toString(),
                        modifier = Modifier.fillMaxSize(),
                        textAlign = TextAlign.End,
                        color = curious_blue,
                        maxLines = 1,
                        style = openSansBold_14
                    )
                }
            }
        }
    }
}

/**
 * Preview only; compares both background variants using shirt numbers with different digit counts.
 */
@Preview
@Composable
fun TestLineUpAway() {
    // Read here because LocalContext is only available during composition, not inside the click
    // lambdas that show the toast.
    val context = LocalContext.current
    val lineUp = LineupV2(
        _playerId = "3zl1q2gk6tdmzirsyfgm38no5",
        _playerName = "E. Martínez",
        _shirtNumber = 23
    )
    // Same player with a one-digit number, to check alignment against the two-digit row above.
    val lineUp1 = LineupV2(
        _playerId = "3zl1q2gk6tdmzirsyfgm38no5",
        _playerName = "E. Martínez",
        _shirtNumber = 3
    )
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(spanish_gray),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "Line up component with alternative background")
        LineUpAway(
            lineUp = lineUp,
            alternativeBackground = true,
            onClicked = {
                Toast.makeText(context, "launch player detail view", Toast.LENGTH_SHORT).show()
            }
        )
        Text(text = "Line up component without alternative background")
        LineUpAway(
            lineUp = lineUp1,
            alternativeBackground = false,
            onClicked = {
                Toast.makeText(context, "launch player detail view", Toast.LENGTH_SHORT).show()
            }
        )
    }
}
