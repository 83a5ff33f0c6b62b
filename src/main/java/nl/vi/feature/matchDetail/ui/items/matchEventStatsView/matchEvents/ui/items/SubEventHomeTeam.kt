/*
 * Draws a home-team substitution as two rows inside MatchEventHomeCell: the incoming player on top
 * and the outgoing player below. Each row becomes clickable only when its resolved name differs
 * from the unknown-player string. A click sends a Deeplink to onClicked, built from the
 * player-detail route and that player's id. The preview first registers the test match's starting
 * and bench players with FormationPlayers, then builds a sample event and shows a Toast for each
 * Deeplink it receives.
 */
package nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import nl.vi.core.constant.padding_3
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_5
import nl.vi.core.constant.padding_8
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.extensions.clickableWithBlueRipple
import nl.vi.extensions.substitutionInName
import nl.vi.extensions.substitutionOutName
import nl.vi.feature.main.mainV2.data.AppNavigationRoute
import nl.vi.feature.stats.match.detail.compose.test_items.testMatchDetailResponse
import nl.vi.model.match_v2.event.Event
import nl.vi.shared.repositories.FormationPlayers

@Composable
fun SubEventHomeTeam(
    event: Event,
    backgroundColor: Color = Color.White,
    onClicked: (OnViEventClick) -> Unit,
) {
    // MatchEventHomeCell passes sideStartPadding into this lambda, and both rows apply it as end
    // padding.
    MatchEventHomeCell(event, backgroundColor) { sideStartPadding ->
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(end = sideStartPadding)
                .then(
                    if (event.substitutionInName() != stringResource(id = R.string.unknown_player))
                        Modifier.clickableWithBlueRipple {
                            // The URL is the route, a slash and the ingoing player id, so a route
                            // "player" with id "42" gives "player/42". When the name equals the
                            // unknown-player string, the row gets a plain Modifier and no click
                            // handling.
                            onClicked.invoke(OnViEventClick.Deeplink(AppNavigationRoute.PlayerDetail.route + "/" + event.ingoingPlayerId))
                        }
                    else Modifier
                )
        ) {
            // The content description appends " in" to the same name the row shows, so screen
            // readers hear the direction that the icon conveys.
            Image(
                painter = painterResource(id = R.drawable.icn_matchevent_sub_in),
                contentDescription = "${event.substitutionInName()} in",
                modifier = Modifier.padding(end = padding_8)
            )

            // One line with an ellipsis and no soft wrapping, so a long name is cut off instead of
            // making the row taller.
            Text(
                text = event.substitutionInName(),
                style = openSansRegular_14.copy(color = Color.Black),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(start = padding_3),
                softWrap = false
            )
        }

        // This row has the same clickable rule as the row above but checks the outgoing name, and
        // it adds top padding to sit below the incoming row.
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(top = padding_4, end = sideStartPadding)
                .then(
                    if (event.substitutionOutName() != stringResource(id = R.string.unknown_player))
                        Modifier.clickableWithBlueRipple {
                            // This uses outgoingPlayerId, so each row opens the detail of the
                            // player it shows.
                            onClicked.invoke(OnViEventClick.Deeplink(AppNavigationRoute.PlayerDetail.route + "/" + event.outgoingPlayerId))
                        }
                    else Modifier
                )
        ) {
            // Extra start padding on the out icon offsets it from the in icon above.
            Image(
                painter = painterResource(id = R.drawable.icn_matchevent_sub_out),
                contentDescription = "${event.substitutionOutName()} out",
                modifier = Modifier.padding(start = padding_5, end = padding_8)

            )
            // Warm gray separates the outgoing name from the black incoming name, and unlike that
            // text it has no start padding.
            Text(
                text = event.substitutionOutName(),
                style = openSansRegular_14.copy(color = colorResource(id = R.color.warm_gray)),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                softWrap = false
            )
        }
    }
}

@Preview
@Composable
fun TestSubHomeItem() {

    // These are the preview's fixed test data, so the rows render without a live match.
    val matchDetail = testMatchDetailResponse.matchDetail
    val playerLists = listOf(
        matchDetail.homeStartingPlayers,
        matchDetail.awayStartingPlayers,
        matchDetail.homeBenchPlayers,
        matchDetail.awayBenchPlayers
    )
    // flatten merges the four lists into one, so every home and away starter and bench player is
    // registered in a single call.
    FormationPlayers.addPlayerList(formationPlayers = playerLists.flatten())

    // The sample's ingoing and outgoing ids are the ones the two rows display and put into their
    // deeplinks.
    val event = Event(
        _eventType = 2,
        _minute = 59,
        _ingoingPlayerId = "b17tkj4ea4jld8yupekcolall",
        _outgoingPlayerId = "2w7i4jfw5wgh3j2wuworoumeh"
    )
    // The id is assigned as a property after the event is constructed.
    event.id = "B58235B44D5E0A6FBA27DBBD57F58DE1"
    // The context is read here because LocalContext can only be read in composable scope, while
    // the click callback runs outside it.
    val ctx = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = lightest_grey),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SubEventHomeTeam(
            event
        ) {
            // Only Deeplink clicks produce a Toast. Every other OnViEventClick kind is ignored.
            when (it) {
                is OnViEventClick.Deeplink -> Toast.makeText(
                    ctx,
                    "Launch player detail with url: " + it.url,
                    Toast.LENGTH_SHORT
                ).show()
                else -> {

                }
            }
        }
    }
}
