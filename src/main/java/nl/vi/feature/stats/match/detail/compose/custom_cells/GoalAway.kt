/*
 * Draws one match-detail row for a goal event, packed against the row's end edge: the player's
 * name, then an optional extra label read from the event, then the formatted minute. A tap
 * anywhere inside the padded area sends a PlayerDetail click event with the event's player id and
 * name to the caller's callback, so any navigation happens outside this composable. A preview
 * builds three sample events that differ only in goal type and stacks them under captions so the
 * variants can be compared.
 */
package nl.vi.feature.stats.match.detail.compose.custom_cells

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_colors.black_alt
import nl.vi.compose.custom_colors.curious_blue
import nl.vi.compose.custom_colors.lightest_grey
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_13
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.extensions.getSpecialText
import nl.vi.extensions.toFormattedMinute
import nl.vi.feature.stats.match.detail.compose.custom_cells.click_event.MatchDetailClickEvent
import nl.vi.model.match_v2.event.Event
import nl.vi.extensions.playerName

/**
 * The only remembered state is the interaction source. The caller's modifier comes first in the
 * chain, so its sizing or padding is applied outside the fixed height, background and padding set
 * here.
 */
@Composable
fun GoalAway(
    event: Event,
    backgroundColor: Color = Color.Transparent,
    modifier: Modifier = Modifier,
    onClicked: (MatchDetailClickEvent) -> Unit,
) {
    // Remembering the source keeps the same instance across recompositions. Passing it with a null
    // indication makes the row clickable without a ripple or other press feedback.
    val interactionSource = remember { MutableInteractionSource() }

    // The 35dp height minus 8dp at the top and 8dp at the bottom leaves 19dp for the texts. The
    // background comes before the padding, so the colour fills all 35dp. The clickable comes after
    // the padding, so only that inner 19dp band responds to taps.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .height(35.dp)
                .background(backgroundColor)
                .padding(top = padding_8, bottom = padding_8)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onClicked(MatchDetailClickEvent.PlayerDetail(event.playerId, event.playerName())) },
                ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.End,
    ) {
        // Kept to a single line with an ellipsis once it runs out of width. It uses the same
        // playerName extension as the click event, so the label and the event payload match.
        Text(
            text = event.playerName(),
            color = black_alt,
            style = openSansRegular_14,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        // The extra Text is emitted only when getSpecialText returns at least one non-whitespace
        // character. A blank value therefore leaves no 2dp-padded gap between the name and the
        // minute.
        if (event.getSpecialText().isNotBlank()) {
            Text(
                text = event.getSpecialText(),
                color = black_alt,
                style = openSansRegular_14,
                modifier = Modifier.padding(horizontal = 2.dp)
            )}

        // The minute comes last, in the accent colour and bold style. It has 8dp before it to
        // separate it from the name or label, and 2dp after it before the row's end.
        Text(
            text =  event.toFormattedMinute(),
            color = curious_blue,
            style = openSansBold_13,
            modifier = Modifier.padding(start = 8.dp, end = 2.dp)
        )
    }
}

@Preview(showSystemUi = true)
@Composable
fun TestGoalAway() {

    // No goal type is passed here, so whatever default Event declares applies. The id is assigned
    // in apply after construction.
    val event1 = Event(_stageType = 1,
        _type = 10,
        _playerId = "ak48fkypnql8y4n69cvcq5ghc",
        _assistId = "c5ryhn04g9goikd0blmh83aol"
    ).apply {
        this.id = "74A0B7C03DC6A862AEF1B293F8E9CCBF"
    }


    // Identical to event1 except for goal type 2, so any visible difference in its row comes from
    // how the extensions read that field.
    val event4 = Event(_stageType = 1,
        _type = 10,
        _playerId = "ak48fkypnql8y4n69cvcq5ghc",
        _assistId = "c5ryhn04g9goikd0blmh83aol",
        _goalType = 2
    ).apply {
        this.id = "74A0B7C03DC6A862AEF1B293F8E9CCBF"
    }


    // The third variant, with goal type 1 and otherwise the same data as the other two.
    val event5 = Event(_stageType = 1,
        _type = 10,
        _playerId = "ak48fkypnql8y4n69cvcq5ghc",
        _assistId = "c5ryhn04g9goikd0blmh83aol",
        _goalType = 1
    ).apply {
        this.id = "74A0B7C03DC6A862AEF1B293F8E9CCBF"
    }

    // Read once in the composable scope, because LocalContext can only be read there. The click
    // lambdas below capture it to show their toasts.
    val context = LocalContext.current

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Goal away event penalty"
            )
            // Every sample row uses the same handler. A PlayerDetail event shows a short toast
            // with the player id, and any other MatchDetailClickEvent falls into the empty else
            // branch and does nothing.
            GoalAway(
                event = event4,
                backgroundColor = lightest_grey,
                onClicked = {
                    when (it) {
                        is MatchDetailClickEvent.PlayerDetail ->
                            Toast.makeText(
                                context,
                                "Launch player detail with ID: ${it.playerID}",
                                Toast.LENGTH_SHORT
                            ).show()
                        else -> {}
                    }
                }
            )
            Text(
                text = "Goal away event penalty"
            )
            GoalAway(
                event = event5,
                backgroundColor = lightest_grey,
                onClicked = {
                    when (it) {
                        is MatchDetailClickEvent.PlayerDetail ->
                            Toast.makeText(
                                context,
                                "Launch player detail with ID: ${it.playerID}",
                                Toast.LENGTH_SHORT
                            ).show()
                        else -> {}
                    }
                }
            )

            Text(
                text = "Goal away regular event"
            )
            GoalAway(
                event = event1,
                backgroundColor = lightest_grey,
                onClicked = {
                    when (it) {
                        is MatchDetailClickEvent.PlayerDetail ->
                            Toast.makeText(
                                context,
                                "Launch player detail with ID: ${it.playerID}",
                                Toast.LENGTH_SHORT
                            ).show()
                        else -> {}
                    }
                }
            )
        }
    }
}
