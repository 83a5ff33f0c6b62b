/*
 * Renders one card event as a home-side row in a match event list, plus a preview screen that
 * stacks six such rows. CardEventHomeTeam places its row inside MatchEventHomeCell, shows an icon
 * picked from the event and the player's name, and turns a tap into a player-detail deeplink for
 * the caller. TestCardHomeTeam first fills FormationPlayers with every player of a sample match.
 * It then builds Event values that differ only in event type and disapproved flag, and shows each
 * under a label with a Toast as its click handler.
 */
package nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import nl.vi.R
import nl.vi.compose.custom_colors.lightest_grey
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_5
import nl.vi.core.constant.padding_8
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.extensions.clickableWithBlueRipple
import nl.vi.extensions.playerName
import nl.vi.extensions.retrieveCardIcon
import nl.vi.feature.main.mainV2.data.AppNavigationRoute
import nl.vi.feature.stats.match.detail.compose.test_items.testMatchDetailResponse
import nl.vi.model.match_v2.event.Event
import nl.vi.shared.repositories.FormationPlayers

/**
 * The row does no navigation itself: every tap is reported through onClicked as an
 * OnViEventClick.Deeplink, and the caller decides what to do with it. backgroundColor is passed
 * through to MatchEventHomeCell.
 */
@Composable
fun CardEventHomeTeam(
    event: Event,
    backgroundColor: Color = Color.White,
    onClicked: (deeplink: OnViEventClick) -> Unit
) {
    // MatchEventHomeCell hands its content an endPadding, which is applied as the row's end
    // padding so the content keeps clear of whatever the cell draws on that side.
    MatchEventHomeCell(event, backgroundColor) { endPadding ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = endPadding)
                .clickableWithBlueRipple {
                    // The link is the player-detail route, a slash, and the event's playerId. For
                    // a playerId of 42 it is that route followed by "/42".
                    onClicked(OnViEventClick.Deeplink("${AppNavigationRoute.PlayerDetail.route}/${event.playerId}"))
                }
        ) {
            // Which icon is drawn is decided entirely by retrieveCardIcon on the event. The start
            // and end padding set the icon apart from the cell edge and from the name.
            Image(
                painterResource(id = event.retrieveCardIcon()),
                contentDescription = stringResource(R.string.card_event_content_description),
                modifier = Modifier.padding(
                    start = padding_5,
                    end = padding_8
                )
            )

            // Long names are cut to a single line and end in an ellipsis rather than wrapping, so
            // every row keeps the same height.
            Text(
                text = event.playerName(),
                style = openSansRegular_14.copy(color = colorResource(id = R.color.black_alt)),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Preview screen: each example is a label followed by a CardEventHomeTeam row, in one vertically
 * scrolling column on a light grey background.
 */
@Composable
fun TestCardHomeTeam() {
    val matchDetail = testMatchDetailResponse.matchDetail
    // Runs before any row is built. The starting and bench lists of both teams are flattened into
    // one list, in the order home start, away start, home bench, away bench.
    FormationPlayers.addPlayerList(
        listOf(
            matchDetail.homeStartingPlayers,
            matchDetail.awayStartingPlayers,
            matchDetail.homeBenchPlayers,
            matchDetail.awayBenchPlayers
        ).flatten()
    )

    // The scroll state is remembered, so the scroll position survives recomposition of the column.
    val state = rememberScrollState()

    // All six events share stage type 2, minute 59 and the same id, so the rows differ only by
    // _eventType (0, 1 or 2) and _disapproved.
    val yellowCard = Event(
        _stageType = 2,
        _minute = 59,
        _eventType = 0
    ).apply { id = "412654D7A46899079695574A132F9051" }

    val doubleYellowCard = Event(
        _stageType = 2,
        _minute = 59,
        _eventType = 1
    ).apply { id = "412654D7A46899079695574A132F9051" }

    // Same event type as doubleYellowCard but with _disapproved set, to show how the flag changes
    // the rendered row.
    val doubleYellowCardDisapproved = Event(
        _stageType = 2,
        _minute = 59,
        _disapproved = true,
        _eventType = 1
    ).apply { id = "412654D7A46899079695574A132F9051" }

    val redCard = Event(
        _stageType = 2,
        _minute = 59,
        _eventType = 2
    ).apply { id = "412654D7A46899079695574A132F9051" }

    val redCardDisapproved = Event(
        _stageType = 2,
        _minute = 59,
        _disapproved = true,
        _eventType = 2
    ).apply { id = "412654D7A46899079695574A132F9051" }

    val yellowCardDisapproved = Event(
        _stageType = 2,
        _minute = 59,
        _disapproved = true,
        _eventType = 0
    ).apply { id = "412654D7A46899079695574A132F9051" }

    // The context is read once here and captured by every click lambda below, since Toast.makeText
    // needs it.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(state)
            .background(lightest_grey)
    ) {
        Text(
            text = "Yellow card example",
            modifier = Modifier.padding(start = padding_4)
        )
        // Each handler only reacts to the Deeplink case and shows its url briefly. Any other
        // OnViEventClick is ignored.
        CardEventHomeTeam(yellowCard, onClicked = {
            if (it is OnViEventClick.Deeplink) {
                Toast.makeText(context, "Deeplink with url: ${it.url}", Toast.LENGTH_SHORT).show()
            }
        })

        Text(
            text = "Yellow card disapproved example",
            modifier = Modifier.padding(start = padding_4)
        )
        CardEventHomeTeam(yellowCardDisapproved, onClicked = {
            if (it is OnViEventClick.Deeplink) {
                Toast.makeText(context, "Deeplink with url: ${it.url}", Toast.LENGTH_SHORT).show()
            }
        })

        Text(
            text = "double yellow card example",
            modifier = Modifier.padding(start = padding_4)
        )
        CardEventHomeTeam(doubleYellowCard, onClicked = {
            if (it is OnViEventClick.Deeplink) {
                Toast.makeText(context, "Deeplink with url: ${it.url}", Toast.LENGTH_SHORT).show()
            }
        })

        Text(
            text = "double yellow card disapproved example",
            modifier = Modifier.padding(start = padding_4)
        )
        CardEventHomeTeam(doubleYellowCardDisapproved, onClicked = {
            if (it is OnViEventClick.Deeplink) {
                Toast.makeText(context, "Deeplink with url: ${it.url}", Toast.LENGTH_SHORT).show()
            }
        })

        Text(
            text = "red card example",
            modifier = Modifier.padding(start = padding_4)
        )
        CardEventHomeTeam(redCard, onClicked = {
            if (it is OnViEventClick.Deeplink) {
                Toast.makeText(context, "Deeplink with url: ${it.url}", Toast.LENGTH_SHORT).show()
            }
        })

        Text(
            text = "red card disapproved example",
            modifier = Modifier.padding(start = padding_4)
        )
        CardEventHomeTeam(redCardDisapproved, onClicked = {
            if (it is OnViEventClick.Deeplink) {
                Toast.makeText(context, "Deeplink with url: ${it.url}", Toast.LENGTH_SHORT).show()
            }
        })
    }
}
