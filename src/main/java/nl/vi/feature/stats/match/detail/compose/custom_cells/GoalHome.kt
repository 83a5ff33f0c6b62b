/*
 * Draws one row of a match-detail event list for a goal event: the formatted minute, the player
 * name and, when present, extra special text, left to right. A tap anywhere in the row's inset
 * area sends a PlayerDetail click event carrying the event's player id and name back through
 * onClicked, and the caller decides what to launch. The preview below stacks three such rows and
 * answers each PlayerDetail click with a toast.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_colors.black_alt
import nl.vi.compose.custom_colors.curious_blue
import nl.vi.compose.custom_colors.lightest_grey
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_13
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.extensions.getSpecialText
import nl.vi.extensions.toFormattedMinute
import nl.vi.feature.stats.match.detail.compose.custom_cells.click_event.MatchDetailClickEvent
import nl.vi.feature.stats.match.detail.compose.custom_cells.click_event.MatchDetailClickEvent.PlayerDetail
import nl.vi.model.match_v2.event.Event
import nl.vi.extensions.playerName

/**
 * The row has a fixed 35dp height. The caller's modifier comes first, so the caller's settings are
 * applied before the row's own full width, height and background.
 */
@Composable
internal fun GoalHome(
    event: Event,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Transparent,
    onClicked: (MatchDetailClickEvent) -> Unit
) {

    // The background is set before padding, so the colour fills the whole 35dp band. There is no
    // start padding, so the minute text begins at the left edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(35.dp)
            .background(backgroundColor)
            .padding(top = padding_8, end = padding_16, bottom = padding_8)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // The name is worked out from the event at tap time. The remembered interaction
                // source survives recomposition, and null indication means a tap shows no ripple.
                onClicked(
                    PlayerDetail(
                        playerID = event.playerId,
                        name = event.playerName()
                    )
                )
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = event.toFormattedMinute(),
            color = curious_blue,
            style = openSansBold_13,
            modifier = Modifier.padding(end = 8.dp)
        )

        // maxLines = 1 keeps a long name from wrapping past the fixed row height.
        Text(
            text = event.playerName(),
            style = openSansRegular_14,
            color = black_alt,
            maxLines = 1,
            modifier = Modifier.padding(end = 8.dp)
        )

        // The text is only added when it has non-whitespace characters, so an empty or
        // whitespace-only result adds no Text and no extra 2dp padding.
        if (event.getSpecialText().isNotBlank()) {
            Text(
                text = event.getSpecialText(),
                style = openSansRegular_14,
                maxLines = 1,
                color = black_alt,
                modifier = Modifier.padding(horizontal = 2.dp)
            )
        }
    }
}


/**
 * The device spec gives a 411dp by 410dp canvas, tall enough for three captioned rows.
 */
@Preview(
    name = "Default Goal Home",
    device = "spec:width=411dp,height=410dp,dpi=420"
)
@Composable
fun TestGoalHome() {

    // These are sample events built with the Event constructor; apply sets id after construction.
    val event1 = Event(
        1,
        _teamId = "c5ryhn04g9goikd0blmh83aol",
        _minute = 10).apply { id = "74A0B7C03DC6A862AEF1B293F8E9CCBF" }

    val event2 = Event(
        1,
        _teamId = "c5ryhn04g9goikd0blmh83aol",
        _minute = 10).apply { id = "74A0B7C03DC6A862AEF1B293F8E9CCBF" }

    val event3 = Event(
        1,
        _teamId = "c5ryhn04g9goikd0blmh83aol",
        _minute = 10,
    ).apply { id = "74A0B7C03DC6A862AEF1B293F8E9CCBF" }

    // LocalContext can only be read during composition, so the context is captured here for use
    // inside the click lambdas later.
    val context = LocalContext.current

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text("Goal home event penalty")

            // This handler reacts only to PlayerDetail, showing the received playerID in a short
            // toast.
            GoalHome(
                event = event1,
                backgroundColor = lightest_grey,
                onClicked = { clickEvent ->
                    when (clickEvent) {
                        is PlayerDetail -> {
                            Toast.makeText(
                                context,
                                "Launch player detail with ID: ${clickEvent.playerID}",
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        else -> {
                            // Any other MatchDetailClickEvent type falls through to Unit, so the
                            // tap is ignored.
                            Unit
                        }
                    }
                })

            Text("Goal home event penalty")

            // Same handler as above; each row gets its own lambda instance.
            GoalHome(
                event = event2,
                backgroundColor = lightest_grey,
                onClicked = { clickEvent ->
                    when (clickEvent) {
                        is PlayerDetail -> {
                            Toast.makeText(
                                context,
                                "Launch player detail with ID: ${clickEvent.playerID}",
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        else -> {
                            Unit
                        }
                    }
                })

            Text("Goal home regular event")

            // Third row, captioned as a regular goal, wired to the same toast behaviour.
            GoalHome(
                event = event3,
                backgroundColor = lightest_grey,
                onClicked = { clickEvent ->
                    when (clickEvent) {
                        is PlayerDetail -> {
                            Toast.makeText(
                                context,
                                "Launch player detail with ID: ${clickEvent.playerID}",
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        else -> {
                            Unit
                        }
                    }
                })
        }
    }
}
