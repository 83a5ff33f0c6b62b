/*
 * Renders a home-side substitution event inside MatchEventHomeCell as two tappable rows: the
 * incoming player on top and the outgoing player below. Each row sends a
 * MatchDetailClickEvent.PlayerDetail through onClicked with that row's player id. The displayed
 * names come from the substitutionInName and substitutionOutName extensions on Event.
 * TestSubHomeItem loads a test match's players into FormationPlayers, builds a sample substitution
 * and shows a Toast for each tap.
 */
package nl.vi.feature.stats.match.detail.compose.custom_cells

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import nl.vi.R
import nl.vi.compose.custom_colors.lightest_grey
import nl.vi.compose.custom_colors.warm_gray
import nl.vi.core.constant.padding_3
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_5
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.extensions.substitutionInName
import nl.vi.extensions.substitutionOutName
import nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items.MatchEventHomeCell
import nl.vi.feature.stats.match.detail.compose.custom_cells.click_event.MatchDetailClickEvent
import nl.vi.feature.stats.match.detail.compose.test_items.testMatchDetailResponse
import nl.vi.model.match_v2.event.Event
import nl.vi.shared.repositories.FormationPlayers
import nl.vi.extensions.playerName

@Composable
fun SubHomeItem(
    event: Event,
    backgroundColor: Color = Color.White,
    onClicked: (MatchDetailClickEvent) -> Unit
) {
    // One interaction source is remembered across recompositions and shared by both clickable
    // rows. With indication set to null, neither row draws a press effect.
    val interactionSource = remember { MutableInteractionSource() }

    // The cell's content lambda receives a value, it, that both rows apply as their end padding.
    MatchEventHomeCell(event, backgroundColor) {
        // Tapping the incoming row reports the ingoing player's id. Both rows pass
        // event.playerName(), so only the id tells them apart.
        Row(
            modifier = Modifier
                .padding(end = it)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        onClicked(
                            MatchDetailClickEvent.PlayerDetail(
                                event.ingoingPlayerId,
                                event.playerName()
                            )
                        )
                    }
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The content description appends " in" to the incoming name. This lets a screen
            // reader tell it apart from the outgoing icon.
            Image(
                painter = painterResource(R.drawable.icn_matchevent_sub_in),
                contentDescription = "${event.substitutionInName()} in",
                modifier = Modifier.padding(
                    end = padding_8
                )
            )
            Text(
                text = event.substitutionInName(),
                modifier = Modifier.padding(start = padding_3),
                color = Color.Black,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = openSansRegular_14
            )
        }
        // The outgoing row adds top padding_4 to sit below the incoming row and reports
        // event.outgoingPlayerId.
        Row(
            modifier = Modifier
                .padding(
                    top = padding_4,
                    end = it
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        onClicked(
                            MatchDetailClickEvent.PlayerDetail(
                                event.outgoingPlayerId,
                                event.playerName()
                            )
                        )
                    }
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only this icon has start padding_5, while the incoming row pads its text with
            // padding_3 instead.
            Image(
                painter = painterResource(R.drawable.icn_matchevent_sub_out),
                contentDescription = "${event.substitutionOutName()} out",
                modifier = Modifier.padding(
                    start = padding_5,
                    end = padding_8
                )
            )
            // The outgoing name is drawn in warm_gray, against black for the incoming name, and is
            // cut to one ellipsized line.
            Text(
                text = event.substitutionOutName(),
                color = warm_gray,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = openSansRegular_14
            )
        }
    }
}

/**
 * Shows SubHomeItem on a full-size lightest_grey column using fixed test data.
 */
@Composable
fun TestSubHomeItem() {
    val matchDetail = testMatchDetailResponse.matchDetail

    // The four lists are flattened in this order: home starters, away starters, home bench, away
    // bench. The call sits in the composable body, so it runs again on every recomposition.
    FormationPlayers.addPlayerList(listOf(
        matchDetail.homeStartingPlayers,
        matchDetail.awayStartingPlayers,
        matchDetail.homeBenchPlayers,
        matchDetail.awayBenchPlayers).flatten()
    )

    // The sample substitution takes place in minute 59 with fixed ingoing and outgoing player ids.
    val item = Event(
        _minute = 59,
        _ingoingPlayerId = "b17tkj4ea4jld8yupekcolall",
        _outgoingPlayerId = "2w7i4jfw5wgh3j2wuworoumeh"
    )
    // The event id is assigned after construction, not passed as a constructor argument.
    item.id = "B58235B44D5E0A6FBA27DBBD57F58DE1"

    // The context is read here because LocalContext.current can only be read during composition,
    // not inside the click lambda that builds the Toast.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(lightest_grey),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SubHomeItem(event = item) {
            // Only PlayerDetail is handled, and any other click event is ignored. Tapping the top
            // row toasts the ingoing id, and tapping the bottom row toasts the outgoing id.
            when (it) {
                is MatchDetailClickEvent.PlayerDetail -> {
                    Toast.makeText(context, "Launch player detail with ID: ${it.playerID}", Toast.LENGTH_SHORT).show()
                }
                else -> Unit
            }
        }
    }
}
