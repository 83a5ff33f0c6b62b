/*
 * Draws one coach row for a team selection. A bold blue role label and the coach's name sit side
 * by side, each taking half the width, on a background chosen by the caller's flag.
 */
package nl.vi.compose.custom_cell.team_detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import nl.vi.R
import nl.vi.compose.custom_colors.curious_blue
import nl.vi.compose.custom_colors.white_alt
import nl.vi.compose.util.getAppString
import nl.vi.core.constant.padding_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.model.player.SelectionPlayer

@Composable
fun TeamSelectionCoachListItem(
    alternativeBackground: Boolean,
    coach: SelectionPlayer,
) {
    // The flag picks white_alt when true and plain white when false. It is the only input that
    // changes the row's colour.
    val backgroundColor = if(alternativeBackground) white_alt else Color.White

    Row(modifier = Modifier
        .fillMaxWidth()
        .background(backgroundColor),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        // The inner row applies the 16 padding and centres both texts vertically. The outer row
        // only paints the full-width background.
        Row(modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(padding_16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            // The role must match one of two lowercase strings exactly. Any other value, including
            // a different casing, leaves the label empty, but the name is still shown.
            val playerRole = when(coach.type) {
                "coach" -> {
                    getAppString(R.string.head_coach)
                }
                "assistant coach" -> {
                    getAppString(R.string.assistent_coach)
                }
                else -> {
                    ""
                }
            }
            // The two texts each have a weight of .5f, so they split the width evenly. A long role
            // or name wraps inside its own half.
            Text(modifier = Modifier
                .weight(.5f),
                text = playerRole,
                color = curious_blue,
                style = openSansBold_14)
            Text(modifier = Modifier
                .weight(.5f),
                text = coach.name,
                color = Color.Black,
                style = openSansRegular_14)
        }
    }
}
