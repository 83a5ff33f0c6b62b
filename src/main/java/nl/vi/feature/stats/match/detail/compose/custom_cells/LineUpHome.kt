/*
 * Draws one lineup row for the home side: an optional shirt number next to the player's name on a
 * white or alternate background. Tapping anywhere on the row hands a PlayerDetail event to the
 * caller's callback, which decides what to open. A preview shows the row with both backgrounds,
 * and each tap shows a Toast.
 */
package nl.vi.feature.stats.match.detail.compose.custom_cells

import android.content.Context
import android.widget.Toast

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_4
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.feature.stats.match.detail.compose.custom_cells.click_event.MatchDetailClickEvent
import nl.vi.model.lineup.LineupV2

/**
 * The caller chooses the stripe: alternativeBackground picks white_alt over plain white, so a list
 * can alternate rows by index. The given modifier applies to the outer Row only.
 */
@Composable
fun LineUpHome(
    lineUp: LineupV2,
    modifier: Modifier = Modifier,
    alternativeBackground: Boolean,
    onClicked: (MatchDetailClickEvent) -> Unit,
) {
    // The interaction source is remembered so the same instance survives recomposition, and with
    // indication set to null a tap shows no ripple or press highlight.
    val interationSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier
            .background(if (alternativeBackground) white_alt else Color.White)
            .clickable(
                interactionSource = interationSource,
                indication = null
            ) {
                // The event reads the player's id and name from lineUp when the tap happens, so
                // the handler gets the values of the current lineUp.
                onClicked(MatchDetailClickEvent.PlayerDetail(lineUp.playerId, lineUp.playerName))
            }
    ) {
        // The 16dp padding sits inside the clickable outer Row, so the padded margin also accepts
        // taps. The name is kept to one line and cut with an ellipsis when it is too long.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding_16)
        ) {
            // Shirt number
            if (lineUp.shirtNumber != 0) {
                // A shirt number of 0 counts as absent, so the fixed 25dp column is skipped and
                // the name starts at the left edge. In that case the name no longer lines up with
                // names in numbered rows.
                Text(
                    modifier = Modifier
                        .width(25.dp)
                        .padding(end = padding_4),
                    text = lineUp.shirtNumber.toString(),
                    style = openSansBold_14,
                    color = curious_blue,
                    textAlign = TextAlign.Start,
                    maxLines = 1
                )
            }
            // playerName
            Text(
                text = lineUp.playerName,
                style = openSansRegular_14,
                color = Color.Black,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * The context is read once so both onClicked lambdas can show a Toast in place of opening a player
 * screen.
 */
@Preview
@Composable
fun TestLineUpHome() {
    val context = LocalContext.current
    // The shirt number 23 is nonzero, so both preview rows show the number column.
    val lineup = LineupV2(
        _playerId = "3zl1q2gk6tdmzirsyfgm38no5",
        _playerName = "E. Martínez",
        _shirtNumber = 23
    )
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(spanish_gray)
    ) {
        Text(text = "Line up component with alternative background")
        // With true, this first row is drawn on white_alt.
        LineUpHome(
            lineUp = lineup,
            alternativeBackground = true,
            onClicked = {
                Toast.makeText(context, "launch player detail view", Toast.LENGTH_SHORT).show()
            }
        )
        Text(text = "Line up component without alternative background")
        // With false, the same lineup is drawn on plain white so the two stripes can be compared
        // side by side.
        LineUpHome(
            lineUp = lineup,
            alternativeBackground = false,
            onClicked = {
                Toast.makeText(context, "launch player detail view", Toast.LENGTH_SHORT).show()
            }
        )
    }
}
