/*
 * Draws one away-team card event as a fixed-height Compose row inside MatchEventAwayCell. A
 * ConstraintLayout places the player name at the top start, a secondary line from the
 * FormationPlayers lookup at the bottom start, the card icon at the top end, and an optional
 * disapproved label at the bottom end. The icon is chosen by checking isSecondYellow first, then
 * isRed, with yellow as the fallback. The preview fills the shared FormationPlayers store from
 * test match data before composing any row, so the lookups by player id find the mocked players.
 */
package nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import nl.vi.compose.custom_colors.lightest_grey
import nl.vi.R
import nl.vi.core.constant.padding_0
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.clickableWithBlueRipple
import nl.vi.extensions.playerName
import nl.vi.feature.main.mainV2.data.AppNavigationRoute
import nl.vi.feature.stats.match.detail.compose.test_items.testMatchDetailResponse
import nl.vi.model.match_v2.event.Event
import nl.vi.shared.repositories.FormationPlayers

/**
 * Renders one card event for the away team. Tapping the whole row sends a Deeplink to the
 * player's detail and nothing else.
 */
@Composable
fun CardEventAwayTeam(
    event: Event,
    backgroundColor: Color = Color.White,
    onClicked: (OnViEventClick) -> Unit,
) {
    // The cell receives the event, the background colour and a zero padding, and the
    // ConstraintLayout below is its content.
    MatchEventAwayCell(event, backgroundColor, padding_0) {
        // The row is fixed at 55dp, so the name and the secondary line each hold one edge of that
        // height. The click builds "<PlayerDetail route>/<playerId>" from the raw playerId: a
        // playerId of "abc" gives ".../abc".
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .height(55.dp)
                .clickableWithBlueRipple { onClicked(OnViEventClick.Deeplink("${AppNavigationRoute.PlayerDetail.route}/${event.playerId}")) },
        ) {
            // Every margin except the disapproved label's 16dp end margin reads this one value.
            // Changing it moves the name, the secondary line and the icon together.
            val defaultPadding = padding_0
            // disapprovedText is only bound to a composable when event.disapproved is true. In
            // every other case the reference stays unused.
            val (player, imageCard, meta, disapprovedText) = createRefs()
            val playerModifier = Modifier.constrainAs(player) {
                start.linkTo(parent.start, margin = defaultPadding)
                // The player name sits at the top of the row and ends at the card icon's start.
                top.linkTo(parent.top, margin = defaultPadding)
                end.linkTo(imageCard.start)
            }

            PlayerText(
                modifier = playerModifier,
                text = event.playerName(),
            )

            // The secondary line is anchored only at start and bottom. It has no end constraint,
            // so its width follows its text.
            val secondaryModifier = Modifier.constrainAs(meta) {
                start.linkTo(parent.start, margin = defaultPadding)
                bottom.linkTo(parent.bottom, margin = defaultPadding)
            }

            // An unknown player shows the unknown-player name with shirt number 0.
            val formationPlayer = FormationPlayers.getPlayerInstance(event.playerId)
            // The note joins the looked-up name and shirt number with " | ". For example, a name
            // "Keeper" with shirt number 1 gives "Keeper | 1".
            val note: String =
                formationPlayer.name + " | " + formationPlayer.shirtNumber
            SecondaryPlayerText(
                modifier = secondaryModifier,
                text = note,
            )

            // The icon is pinned to the top end with no top margin. It is 42dp wide, and its
            // height comes from IntrinsicSize.Min rather than the row height.
            val imageCardModifier = Modifier
                .constrainAs(imageCard) {
                    end.linkTo(parent.end, margin = defaultPadding)
                    top.linkTo(parent.top)
                }
                .height(intrinsicSize = IntrinsicSize.Min)
                .width(42.dp)

            // isSecondYellow is tested before isRed. An event that reports both shows the
            // yellow-red drawable.
            if (event.isSecondYellow) {
                ViResIcon(
                    viRes = ViRes.DrawableRes(R.drawable.yellow_red_card),
                    modifier = imageCardModifier,
                    contentDescription = "Card"
                )
            } else {
                // Only the red and yellow drawables remain here, chosen by isRed. Any event that
                // is not red falls back to yellow.
                ViResIcon(
                    viRes = if (event.isRed) {
                        ViRes.DrawableRes(R.drawable.red_card)
                    } else {
                        ViRes.DrawableRes(R.drawable.yellow_card)
                    },
                    modifier = imageCardModifier,
                    contentDescription = "Card"
                )
            }

            // The label shares the bottom edge with the secondary line but sits at the end with a
            // fixed 16dp margin. Its 10sp size keeps it small under the icon.
            if (event.disapproved) {
                Text(
                    text = stringResource(id = R.string.match_detail_card_disapproved),
                    modifier = Modifier.constrainAs(disapprovedText) {
                        end.linkTo(parent.end, margin = 16.dp)
                        bottom.linkTo(parent.bottom, margin = defaultPadding)
                    },
                    fontSize = 10.sp
                )
            }
        }
    }
}

/**
 * The preview stacks six labelled rows so each icon and disapproved combination can be checked
 * side by side.
 */
@Composable
@Preview(showBackground = true)
fun TestCardEventAwayTeam() {
    //Mocks player data
    val testMatchDetail = testMatchDetailResponse.matchDetail

    // Despite its name, the list holds the home and away starting players and the home and away
    // bench players, flattened in that order.
    val homePlayers = listOf(
        testMatchDetail.homeStartingPlayers,
        testMatchDetail.awayStartingPlayers,
        testMatchDetail.homeBenchPlayers,
        testMatchDetail.awayBenchPlayers,
    ).flatten()
    // This must run before the rows compose, because each row reads FormationPlayers by playerId
    // while composing.
    FormationPlayers.addPlayerList(homePlayers)

    // The scroll state lets six rows and their headings scroll when they exceed the preview
    // height.
    val scrollState = rememberScrollState()
    // All six events share the event type, stage type, minute, player id and id. They differ only
    // in _severity and _disapproved, so the rows isolate the icon and label choices.
    val yellowCardEvent = Event(
        _eventType = 4,
        _stageType = 2,
        _minute = 59,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _severity = 0,
    ).apply { id = "412654D7A46899079695574A132F9051" }
    val doubleYellowCardEvent = Event(
        _eventType = 4,
        _stageType = 2,
        _minute = 59,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _severity = 1,
    ).apply { id = "412654D7A46899079695574A132F9051" }
    val doubleYellowCardDisapprovedEvent = Event(
        _eventType = 4,
        _stageType = 2,
        _minute = 59,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _disapproved = true,
        _severity = 1,
    ).apply { id = "412654D7A46899079695574A132F9051" }
    val redCardEvent = Event(
        _eventType = 4,
        _stageType = 2,
        _minute = 59,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _severity = 2,
    ).apply { id = "412654D7A46899079695574A132F9051" }
    val redCardDisapprovedEvent = Event(
        _eventType = 4,
        _stageType = 2,
        _minute = 59,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _disapproved = true,
        _severity = 2,
    ).apply { id = "412654D7A46899079695574A132F9051" }
    val yellowCardDisapprovedEvent = Event(
        _eventType = 4,
        _stageType = 2,
        _minute = 59,
        _playerId = "9l4imoomrnyceg5u3kdxf5l5r",
        _disapproved = true,
        _severity = 0,
    ).apply { id = "412654D7A46899079695574A132F9051" }
    // The context is read here, in composition, because LocalContext.current cannot be read inside
    // the click lambdas.
    val context = LocalContext.current
    // The column lays out top-start over a light grey background, with each heading placed
    // directly above the row it names.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .background(lightest_grey),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each heading is a full-width centred Text, so it spans the row under it.
        Text(text = "Yellow card example", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
        // The row only ever emits a Deeplink, so every tap in these previews shows a toast.
        CardEventAwayTeam(event = yellowCardEvent, onClicked = {
            if (it is OnViEventClick.Deeplink) {
                Toast.makeText(context, "Deeplink with url: ${it.url}", Toast.LENGTH_SHORT).show()
            }
        })
        Text(text = "Yellow card disapproved example", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
        // This row uses severity 0 with disapproved set, so it shows the bottom-end label next to
        // a non-red icon.
        CardEventAwayTeam(event = yellowCardDisapprovedEvent, onClicked = {
            if (it is OnViEventClick.Deeplink) {
                Toast.makeText(context, "Deeplink with url: ${it.url}", Toast.LENGTH_SHORT).show()
            }
        })
        Text(text = "double yellow card example", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
        // This row uses severity 1 without the disapproved label.
        CardEventAwayTeam(event = doubleYellowCardEvent, onClicked = {
            if (it is OnViEventClick.Deeplink) {
                Toast.makeText(context, "Deeplink with url: ${it.url}", Toast.LENGTH_SHORT).show()
            }
        })
        Text(text = "double yellow card disapproved example", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
        // This row uses severity 1 with the disapproved label.
        CardEventAwayTeam(event = doubleYellowCardDisapprovedEvent, onClicked = {
            if (it is OnViEventClick.Deeplink) {
                Toast.makeText(context, "Deeplink with url: ${it.url}", Toast.LENGTH_SHORT).show()
            }
        })
        Text(text = "red card example", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
        // This row uses severity 2 without the disapproved label.
        CardEventAwayTeam(event = redCardEvent, onClicked = {
            if (it is OnViEventClick.Deeplink) {
                Toast.makeText(context, "Deeplink with url: ${it.url}", Toast.LENGTH_SHORT).show()
            }
        })
        Text(text = "red card disapproved example", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
        // This last row uses severity 2 with disapproved set. The toast shows the same url as
        // every other row, because all six rows share one playerId.
        CardEventAwayTeam(event = redCardDisapprovedEvent, onClicked = {
            if (it is OnViEventClick.Deeplink) {
                Toast.makeText(context, "Deeplink with url: ${it.url}", Toast.LENGTH_SHORT).show()
            }
        })
    }
}
