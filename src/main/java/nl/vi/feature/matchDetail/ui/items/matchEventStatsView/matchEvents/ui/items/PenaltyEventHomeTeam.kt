/*
 * Renders a clickable match timeline row for a penalty event on the home side, and offers a
 * preview that draws five sample penalty events. PenaltyEventHomeTeam places a penalty icon and
 * the player name inside MatchEventHomeCell, and turns a tap into an OnViEventClick.Deeplink for
 * that player's detail route, which the caller's onClicked handles. The preview first registers
 * the test match's players in FormationPlayers, then builds the sample events and shows each
 * click's URL in a Toast.
 */
package nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import nl.vi.R
import nl.vi.compose.custom_colors.lightest_grey
import nl.vi.core.constant.padding_5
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
 * Composable row for one home-team penalty event; it only reports a tap through onClicked and does
 * no navigation of its own.
 */
@Composable
fun PenaltyEventHomeTeam(
    event: Event,
    backgroundColor: Color = Color.White,
    onClicked: (OnViEventClick) -> Unit
) {
    // MatchEventHomeCell hosts the row with the given event and background, and hands its content
    // lambda a value that is used below as end padding.
    MatchEventHomeCell(
        event = event,
        backgroundColor = backgroundColor
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = it)
                .clickableWithBlueRipple(
                    onClick = {
                        onClicked.invoke(
                            OnViEventClick.Deeplink(
                                url = AppNavigationRoute.PlayerDetail.route + "/" + event.playerId
                            )
                        )
                    }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // retrievePenaltyIcon picks the drawable from the event itself, which is how the
            // different sample events below can show different icons through the same row.
            Image(
                modifier = Modifier
                    .padding(
                        start = padding_5,
                        end = padding_8
                    ),
                painter = painterResource(id = event.retrievePenaltyIcon()),
                contentDescription = stringResource(id = R.string.text_match_timeline_penalty)
            )

            // One line with an ellipsis keeps long player names from wrapping and changing the row
            // height.
            Text(
                text = event.playerName(),
                style = openSansRegular_14.copy(
                    color = colorResource(id = R.color.black_alt)
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Design-time preview that lays out every sample event in one scrolling column with a caption
 * above each.
 */
@Preview
@Composable
fun TestPenaltyHomeTeam() {
    // The players are registered before any row is composed, and this call runs again on each
    // recomposition of the preview.
    FormationPlayers.addPlayerList(
        formationPlayers = testMatchDetailResponse.matchDetail.run {
            // Home and away starters and bench players are gathered into four lists, then flatten
            // merges them into one list.
            return@run listOf(
                homeStartingPlayers,
                awayStartingPlayers,
                homeBenchPlayers,
                awayBenchPlayers
            )
        }.flatten()
    )

    val scrollState = rememberScrollState()

    val goalEvent = Event(
        1, null, 2, 59, null, null,
        "9l4imoomrnyceg5u3kdxf5l5r", null, "b17tkj4ea4jld8yupekcolall",
        null, null, null, null, null, 2
    ).also { event ->
        event.id = "412654D7A46899079695574A132F9051"
    }

    // Identical to goalEvent except that the thirteenth argument is true instead of null.
    val disapprovedEvent = Event(
        1, null, 2, 59, null, null,
        "9l4imoomrnyceg5u3kdxf5l5r", null, "b17tkj4ea4jld8yupekcolall",
        null, null, null, true, null, 2
    ).also { event ->
        event.id = "412654D7A46899079695574A132F9051"
    }

    // Differs from goalEvent only in its first argument, 3 instead of 1.
    val missedEvent = Event(
        3, null, 2, 59, null, null,
        "9l4imoomrnyceg5u3kdxf5l5r", null, "b17tkj4ea4jld8yupekcolall",
        null, null, null, null, null, 2
    ).also { event ->
        event.id = "412654D7A46899079695574A132F9051"
    }

    // Only nine arguments are passed, so the remaining constructor parameters take their defaults.
    val shootoutScoredEvent = Event(
        6, null, 5, null, null, true,
        "9l4imoomrnyceg5u3kdxf5l5r", null, "b17tkj4ea4jld8yupekcolall"
    ).also { event ->
        event.id = "412654D7A46899079695574A132F9051"
        // The score text is not a constructor argument, so it is set after construction inside
        // also.
        event.penaltyShootoutScoreText = "1-0"
    }

    // Differs from shootoutScoredEvent only in its sixth argument, null instead of true.
    val shootoutMissedEvent = Event(
        6, null, 5, null, null, null,
        "9l4imoomrnyceg5u3kdxf5l5r", null, "b17tkj4ea4jld8yupekcolall"
    ).also { event ->
        event.id = "412654D7A46899079695574A132F9051"
        event.penaltyShootoutScoreText = "1-0"
    }

    // The context is read here in composable scope, because the click lambdas below are not
    // composable and cannot read LocalContext themselves.
    val context = LocalContext.current

    // Vertical scrolling lets the five rows and their captions fit in a preview smaller than their
    // total height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .background(
                color = lightest_grey
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "penalty goal example")
        PenaltyEventHomeTeam(
            event = goalEvent
        ) { action ->
            when (action) {
                is OnViEventClick.Deeplink -> {
                    // The Toast shows the URL the row would open, and the else branch ignores
                    // every other OnViEventClick type.
                    Toast.makeText(context, "Deeplink with url: ${action.url}", Toast.LENGTH_SHORT)
                        .show()
                }
                else -> {}
            }
        }

        Text(text = "penalty goal disapproved example")
        PenaltyEventHomeTeam(
            event = disapprovedEvent
        ) { action ->
            when (action) {
                is OnViEventClick.Deeplink -> {
                    Toast.makeText(context, "Deeplink with url: ${action.url}", Toast.LENGTH_SHORT)
                        .show()
                }
                else -> {}
            }
        }

        Text(text = "penalty missed example")
        PenaltyEventHomeTeam(
            event = missedEvent
        ) { action ->
            when (action) {
                is OnViEventClick.Deeplink -> {
                    Toast.makeText(context, "Deeplink with url: ${action.url}", Toast.LENGTH_SHORT)
                        .show()
                }
                else -> {}
            }
        }

        Text(text = "penalty scored penalty shootout example")
        PenaltyEventHomeTeam(
            event = shootoutScoredEvent
        ) { action ->
            when (action) {
                is OnViEventClick.Deeplink -> {
                    Toast.makeText(context, "Deeplink with url: ${action.url}", Toast.LENGTH_SHORT)
                        .show()
                }
                else -> {}
            }
        }

        Text(text = "penalty missed penalty shootout example")
        PenaltyEventHomeTeam(
            event = shootoutMissedEvent
        ) { action ->
            when (action) {
                is OnViEventClick.Deeplink -> {
                    Toast.makeText(context, "Deeplink with url: ${action.url}", Toast.LENGTH_SHORT)
                        .show()
                }
                else -> {}
            }
        }
    }
}
