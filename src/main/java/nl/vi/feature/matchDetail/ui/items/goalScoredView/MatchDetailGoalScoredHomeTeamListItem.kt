/*
 * Renders one row of a match's home-team goal list: the event's formatted minute, the player's
 * name and, when present, the event's special text, placed left to right in a fixed-height row.
 * Tapping the row does not navigate by itself; it passes a deeplink to the player detail route,
 * built from the event's player id, to the caller through onClicked. A preview composable builds
 * three sample events that differ only in goal type and shows a row for each, turning the reported
 * deeplink into a toast.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.core.constant.padding_16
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
 * The color defaults are resolved from resources during composition, so callers may override any
 * of them.
 */
@Composable
fun MatchDetailGoalScoredHomeTeamListItem(
    event: Event,
    modifier: Modifier = Modifier,
    minuteTextColor: Color = colorResource(R.color.light_blue),
    textColor: Color = Color.White,
    backgroundColor: Color = colorResource(R.color.black_alt),
    onClicked: (OnViEventClick) -> Unit
) {
    // The 35dp height minus 8dp of vertical padding on each side leaves 19dp for the texts. Top
    // alignment and Arrangement.Start keep all three texts against the row's top-left edge, with
    // 16dp kept free at the end.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .fillMaxWidth()
            .height(35.dp)
            .background(backgroundColor)
            .padding(end = padding_16)
            .padding(vertical = padding_8)
            .clickableWithBlack70Ripple {
                // The url joins the route and the player id with a slash; for a route "player" and
                // playerId "42" it would be "player/42".
                onClicked(OnViEventClick.Deeplink(AppNavigationRoute.PlayerDetail.route + "/" + event.playerId))
            }
    ) {
        // The minute has its own bold style and color, and its 8dp end padding separates it from
        // the name.
        Text(
            text = event.toFormattedMinute(),
            style = openSansBold_13.copy(color = minuteTextColor),
            modifier = Modifier.padding(end = padding_8)
        )

        // With maxLines = 1 and no overflow setting, a long name is clipped instead of wrapping,
        // so it cannot grow the fixed-height row.
        Text(
            text = event.playerName(),
            style = openSansRegular_14.copy(color = textColor),
            maxLines = 1,
            modifier = Modifier.padding(end = padding_8)
        )

        // Display the special text of the event, if any
        if (event.getSpecialText().isNotBlank()) {
            // getSpecialText is evaluated twice, once for the check and once for display; an empty
            // or whitespace-only result skips this Text altogether.
            Text(
                text = event.getSpecialText(),
                style = openSansRegular_14.copy(color = textColor),
                maxLines = 1,
                modifier = Modifier.padding(horizontal = padding_2)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun TestMatchDetailGoalScoredHomeTeamListItem() {
    // Sample goal event
    val event = Event(
        _teamId = "c5ryhn04g9goikd0blmh83aol",
        _playerId = "ak48fkypnql8y4n69cvcq5ghc",
        _goalType = 2,
        _minute = 10
    ).apply {
        // The id is set after construction through apply because it is not one of the constructor
        // parameters used here.
        id = "74A0B7C03DC6A862AEF1B293F8E9CCBF"
    }

    // Sample goal event with another goal type
    val event1 = Event(
        _teamId = "c5ryhn04g9goikd0blmh83aol",
        _playerId = "ak48fkypnql8y4n69cvcq5ghc",
        _goalType = 1,
        _minute = 10
    ).apply {
        id = "74A0B7C03DC6A862AEF1B293F8E9CCBF"
    }

    // Sample goal event without goal type
    val event2 = Event(
        _teamId = "c5ryhn04g9goikd0blmh83aol",
        _playerId = "ak48fkypnql8y4n69cvcq5ghc",
        _minute = 10
    ).apply {
        id = "74A0B7C03DC6A862AEF1B293F8E9CCBF"
    }

    // The context is read during composition because the click lambdas run later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 10.dp)
        ) {
            Text("Goal home event penalty")
            // Only Deeplink clicks produce a toast, showing the built url; any other
            // OnViEventClick falls into the empty branch.
            MatchDetailGoalScoredHomeTeamListItem(event) {
                when (it) {
                    is OnViEventClick.Deeplink -> {
                        Toast.makeText(context, "Launch player detail with ID: ${it.url}", Toast.LENGTH_SHORT).show()
                    }
                    else -> {}
                }
            }
            Text("Goal home event penalty")
            MatchDetailGoalScoredHomeTeamListItem(event1) {
                when (it) {
                    is OnViEventClick.Deeplink -> {
                        Toast.makeText(context, "Launch player detail with ID: ${it.url}", Toast.LENGTH_SHORT).show()
                    }
                    else -> {}
                }
            }
            Text("Goal home regular event")
            // This event omits _goalType, so the row shows whatever the constructor default gives
            // getSpecialText.
            MatchDetailGoalScoredHomeTeamListItem(event2) {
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
