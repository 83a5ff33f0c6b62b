/*
 * Draws one right-aligned timeline row for an away-team goal event: the player's name, any special
 * text for the event, then its formatted minute. The row does not navigate on its own. A tap hands
 * an OnViEventClick.Deeplink aimed at the player detail route to the caller's onClicked, and the
 * caller decides what to do with it. A second composable lays out three sample events in a column
 * and shows each emitted deeplink as a Toast.
 */
package nl.vi.feature.matchDetail.ui.items.goalScoredView

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.core.constant.padding_10
import nl.vi.core.constant.padding_2
import nl.vi.core.constant.padding_8
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_13
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.extensions.clickableWithBlack70Ripple
import nl.vi.extensions.getSpecialText
import nl.vi.extensions.toFormattedMinute
import nl.vi.feature.main.mainV2.data.AppNavigationRoute
import nl.vi.model.match_v2.event.Event
import nl.vi.extensions.playerName

/**
 * The default colours are read from resources during composition. Because onClicked is the last
 * parameter, callers can pass it as a trailing lambda.
 */
@Composable
fun MatchDetailGoalScoredAwayTeamListItem(
    event: Event,
    modifier: Modifier = Modifier,
    minuteTextColor: Color = colorResource(id = R.color.light_blue),
    textColor: Color = Color.White,
    backgroundColor: Color = colorResource(id = R.color.black_alt),
    onClicked: (OnViEventClick) -> Unit
) {
    // Arrangement.End pushes the content to the right edge. The background is applied before the
    // padding, so it fills the whole 35dp height. The clickable comes after the padding, so the
    // touch area and ripple cover only the region inside the 8dp vertical padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(35.dp)
            .background(backgroundColor)
            .padding(vertical = padding_8)
            .clickableWithBlack70Ripple {
                // The URL is the route plus a slash plus the event's playerId. For example, a
                // route "player" and playerId "42" give "player/42".
                onClicked(
                    OnViEventClick.Deeplink(
                        url = "${AppNavigationRoute.PlayerDetail.route}/${event.playerId}"
                    )
                )
            },
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The name is kept to one line and is cut with an ellipsis when space runs out.
        Text(
            text = event.playerName(),
            style = openSansRegular_14.copy(color = textColor),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // getSpecialText() is called again for the displayed value. When it returns a blank
        // string, the Text and its 2dp horizontal padding are left out, and the minute follows the
        // name directly.
        if (event.getSpecialText().isNotBlank()) {
            Text(
                modifier = Modifier
                    .padding(horizontal = padding_2),
                text = event.getSpecialText(),
                style = openSansRegular_14.copy(color = textColor)
            )
        }

        // The minute is always shown. Its 8dp start padding separates it from the text before it.
        Text(
            modifier = Modifier
                .padding(start = padding_8, end = padding_2),
            text = event.toFormattedMinute(),
            style = openSansBold_13.copy(color = minuteTextColor)
        )
    }
}

/**
 * Builds three events that differ only in _type (2, 1 and the constructor default) and stacks a
 * labelled row for each. This lets the row be checked for each event type.
 */
@Composable
fun TestMatchDetailGoalScoredAwayTeamListItem() {
    val event = Event(
        _minute = 10,
        _teamId = "c5ryhn04g9goikd0blmh83aol",
        _type = 2
    ).apply {
        id = "74A0B7C03DC6A862AEF1B293F8E9CCBF"
    }

    val eventPenalty = Event(
        _minute = 10,
        _teamId = "c5ryhn04g9goikd0blmh83aol",
        _type = 1
    ).apply {
        id = "74A0B7C03DC6A862AEF1B293F8E9CCBF"
    }

    // _type is omitted here, so this event takes whatever default the Event constructor supplies.
    val otherEvent = Event(
        _minute = 10,
        _teamId = "c5ryhn04g9goikd0blmh83aol"
    ).apply {
        id = "74A0B7C03DC6A862AEF1B293F8E9CCBF"
    }

    // The context is read during composition because LocalContext.current cannot be called inside
    // the non-composable click lambdas below.
    val context = LocalContext.current

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = padding_10)
        ) {
            Text(text = "Goal away event penalty")
            // This handler only reacts to Deeplink clicks and shows the URL in a short Toast.
            // Every other OnViEventClick variant falls into the empty else branch and is ignored.
            MatchDetailGoalScoredAwayTeamListItem(event = event) {
                when (it) {
                    is OnViEventClick.Deeplink -> {
                        Toast.makeText(context, "Launch player detail with ID: ${it.url}", Toast.LENGTH_SHORT).show()
                    }
                    else -> {}
                }
            }

            Text(text = "Goal away event penalty")
            MatchDetailGoalScoredAwayTeamListItem(event = eventPenalty) {
                when (it) {
                    is OnViEventClick.Deeplink -> {
                        Toast.makeText(context, "Launch player detail with ID: ${it.url}", Toast.LENGTH_SHORT).show()
                    }
                    else -> {}
                }
            }

            Text(text = "Goal away regular event")
            MatchDetailGoalScoredAwayTeamListItem(event = otherEvent) {
                when (it) {
                    is OnViEventClick.Deeplink -> {
                        Toast.makeText(context, "Launch player detail with ID: ${it.url}", Toast.LENGTH_SHORT).show()
                    }
                    else -> {}
                }
            }
        }
    }
}
