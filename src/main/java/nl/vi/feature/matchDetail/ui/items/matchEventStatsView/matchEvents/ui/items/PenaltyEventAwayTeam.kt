/*
 * Renders one away-side penalty event in a match timeline as a row with the player's name and a
 * penalty icon, inside a MatchEventAwayCell. Tapping the row hands an OnViEventClick.Deeplink to
 * the caller's callback, and the caller decides what happens next. TestPenaltyAwayTeam first
 * registers every player from a test match response with FormationPlayers. It then stacks labelled
 * rows built from several Event variants, and tapping any of them shows a Toast with the deeplink
 * url.
 */
package nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.custom_colors.lightest_grey
import nl.vi.core.constant.padding_0
import nl.vi.core.constant.padding_8
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.extensions.clickableWithBlueRipple
import nl.vi.extensions.playerName
import nl.vi.extensions.retrievePenaltyIcon
import nl.vi.feature.main.mainV2.data.AppNavigationRoute
import nl.vi.feature.stats.match.detail.compose.test_items.testMatchDetailResponse
import nl.vi.model.match_v2.event.Event
import nl.vi.shared.repositories.FormationPlayers

/**
 * The row keeps no state of its own: the caller supplies the event, an optional background (white
 * by default) and the click handler that receives the deeplink.
 */
@Composable
fun PenaltyEventAwayTeam(
    event: Event,
    backgroundColor: Color = Color.White,
    onClicked: (onViEventClick: OnViEventClick) -> Unit,
) {
    // padding_0 goes in by position as the third argument, and the trailing lambda is the content
    // the cell wraps.
    MatchEventAwayCell(
        event = event,
        backgroundColor = backgroundColor,
        padding_0
    ) {
        // The fixed 55dp height gives every row the same height. spacedBy(padding_8,
        // Alignment.End) puts 8dp gaps between children and would push them to the right edge if
        // any width were left over.
        Row(
            modifier = Modifier
                .height(55.dp)
                .fillMaxWidth()
                .clickableWithBlueRipple {
                    // The url is built on each tap from the event's current playerId. For example,
                    // a route "player" and an id "abc" give "player/abc".
                    onClicked(OnViEventClick.Deeplink(
                        "${AppNavigationRoute.PlayerDetail.route}/${event.playerId}"
                    ))
                },
            horizontalArrangement = Arrangement.spacedBy(padding_8, Alignment.End),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This is the only weighted child, so it takes all the width left after the icon and
            // the gap, whatever the weight value. softWrap = false with maxLines = 1 keeps a long
            // name on one line and ends it with an ellipsis.
            Text(
                text = event.playerName(),
                modifier = Modifier.weight(0.5f),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = openSansRegular_14.copy(color = colorResource(id = R.color.black_alt)),
            )
            // The Box fixes the icon slot at 22dp, and the Image fills it. retrievePenaltyIcon
            // picks the drawable from the event's own fields.
            Box(Modifier.size(22.dp)) {
                Image(
                    painter = painterResource(id = event.retrievePenaltyIcon()),
                    contentDescription = stringResource(R.string.text_match_timeline_penalty),
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}

/**
 * Preview-style screen that shows the row with several event setups and reports taps through a
 * Toast instead of navigating.
 */
@Composable
fun TestPenaltyAwayTeam() {
    // run makes the four player lists of matchDetail available without qualification. flatten
    // merges them into one list, which is registered before any row below is composed.
    testMatchDetailResponse.matchDetail.run {
        FormationPlayers.addPlayerList(
            listOf(
                homeStartingPlayers,
                awayStartingPlayers,
                homeBenchPlayers,
                awayBenchPlayers
            ).flatten()
        )
    }

    // Remembered so the scroll position survives recomposition.
    val state = rememberScrollState()
    // The constructor takes the underscore-prefixed parameters, and id is assigned afterwards in
    // apply because it is set as a property, not passed to the constructor.
    val event: Event = Event(
        _stageType = 1,
        _type = 2,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _teamId = "b17tkj4ea4jld8yupekcolall",
    ).apply {
        id = "412654D7A46899079695574A132F9051"
    }

    val disapprovedGoal: Event = Event(
        _stageType = 1,
        _type = 2,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _teamId = "b17tkj4ea4jld8yupekcolall",
    ).apply {
        id = "412654D7A46899079695574A132F9051"
    }

    val disapprovedGoalShootout: Event = Event(
        _stageType = 3,
        _type = 2,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _teamId = "b17tkj4ea4jld8yupekcolall",
    ).apply {
        id = "412654D7A46899079695574A132F9051"
    }

    // This variant sets _scored = true and also fills penaltyShootoutScoreText in apply.
    val missedGoalShootout: Event = Event(
        _stageType = 6,
        _type = 5,
        _scored = true,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _teamId = "b17tkj4ea4jld8yupekcolall",
    ).apply {
        id = "412654D7A46899079695574A132F9051"
        penaltyShootoutScoreText = "1-0"
    }

    // Same as the previous event except that _scored is left at its default.
    val missedGoal: Event = Event(
        _stageType = 6,
        _type = 5,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _teamId = "b17tkj4ea4jld8yupekcolall",
    ).apply {
        id = "412654D7A46899079695574A132F9051"
        penaltyShootoutScoreText = "1-0"
    }

    // The context is read here in composable scope because LocalContext.current cannot be read
    // inside the click lambdas, which run outside composition.
    val context = LocalContext.current
    // verticalScroll lets the five labelled rows scroll when they are taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(state)
            .background(lightest_grey),
    ) {
        Text(
            text = "penalty goal example",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
        // Each handler reacts only to Deeplink and ignores any other OnViEventClick it receives.
        PenaltyEventAwayTeam(
            event = event,
            onClicked = {
                if (it is OnViEventClick.Deeplink) {
                    // The Toast shows the full url so a tap confirms the route and player id the
                    // row produced.
                    Toast.makeText(
                        context,
                        "Deeplink with url: ${it.url}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        )

        Text(
            text = "penalty goal disapproved example",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
        PenaltyEventAwayTeam(
            event = disapprovedGoal,
            onClicked = {
                if (it is OnViEventClick.Deeplink) {
                    Toast.makeText(
                        context,
                        "Deeplink with url: ${it.url}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        )

        Text(
            text = "penalty missed example",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
        PenaltyEventAwayTeam(
            event = disapprovedGoalShootout,
            onClicked = {
                if (it is OnViEventClick.Deeplink) {
                    Toast.makeText(
                        context,
                        "Deeplink with url: ${it.url}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        )

        Text(
            text = "penalty scored penalty shootout example",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
        PenaltyEventAwayTeam(
            event = missedGoalShootout,
            onClicked = {
                if (it is OnViEventClick.Deeplink) {
                    Toast.makeText(
                        context,
                        "Deeplink with url: ${it.url}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        )

        Text(
            text = "penalty missed penalty shootout example",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
        PenaltyEventAwayTeam(
            event = missedGoal,
            onClicked = {
                if (it is OnViEventClick.Deeplink) {
                    Toast.makeText(
                        context,
                        "Deeplink with url: ${it.url}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        )
    }
}
