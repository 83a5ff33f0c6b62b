/*
 * Renders a match line-up section in Compose: a centered title above two LineUpListElement lists,
 * starters (Basic) first and substitutes (Subs) second. Both lists get the same FormationPlayerSet
 * and the same click callback. LineUpItem draws nothing if any of the four player lists is empty.
 * TestLineUpItem builds a set from test response data, hosts the item in a scrolling column and
 * turns player-detail clicks into a Toast.
 */
package nl.vi.feature.stats.match.detail.compose.custom_cells

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import nl.vi.R
import nl.vi.compose.custom_colors.curious_blue
import nl.vi.compose.util.getAppString
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_4
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_17
import nl.vi.feature.matchDetail.ui.items.lineupView.data.FormationHeaderType
import nl.vi.feature.stats.match.detail.compose.custom_cells.click_event.MatchDetailClickEvent
import nl.vi.feature.stats.match.detail.compose.custom_cells.element.LineUpListElement
import nl.vi.feature.stats.match.detail.compose.test_items.testMatchDetailResponse
import nl.vi.model.match_v2.formation.FormationPlayerSet

/**
 * backgroundColor applies only to the outer column. onClicked is passed unchanged to both list
 * elements, so the caller handles every click event.
 */
@Composable
fun LineUpItem(
    backgroundColor: Color = Color.White,
    formationPlayerSet: FormationPlayerSet,
    onClicked: (MatchDetailClickEvent) -> Unit
) {

    // The line-up is only shown when both teams have starting and bench players
    if (
        formationPlayerSet.startingPlayersHomeTeam.isNotEmpty() &&
        formationPlayerSet.startingPlayersAwayTeam.isNotEmpty() &&
        formationPlayerSet.benchPlayersHomeTeam.isNotEmpty() &&
        formationPlayerSet.benchPlayersAwayTeam.isNotEmpty()
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

                // The title text is resolved from a string resource and padded 16 horizontally and
                // 4 vertically.
                Text(
                    text = getAppString(id = R.string.text_match_lineup),
                    modifier = Modifier
                        .padding(horizontal = padding_16, vertical = padding_4)
                        .fillMaxWidth(),
                    color = curious_blue,
                    textAlign = TextAlign.Center,
                    style = openSansBold_17
                )

                // The bottom padding of 16 keeps the substitutes list clear of whatever follows
                // this section.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = padding_16),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Call order sets the vertical order, so starters appear above substitutes.
                    LineUpListElement(
                        formationType = FormationHeaderType.Basic,
                        formationPlayerSet = formationPlayerSet,
                        onClicked = onClicked
                    )

                    // This call gets the same full player set; only formationType differs from the
                    // call above.
                    LineUpListElement(
                        formationType = FormationHeaderType.Subs,
                        formationPlayerSet = formationPlayerSet,
                        onClicked = onClicked
                    )
                }
        }
    }
}

@Composable
fun TestLineUpItem() {
    // The context is read here during composition because the click lambda later runs outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // The scroll state is remembered, so the scroll position survives recomposition.
    val scrollState = rememberScrollState()

    // If any of these four test lists is empty, LineUpItem shows nothing at all.
    val formationPlayerSet = FormationPlayerSet(
        startingPlayersHomeTeam = testMatchDetailResponse.matchDetail.homeStartingPlayers,
        startingPlayersAwayTeam = testMatchDetailResponse.matchDetail.awayStartingPlayers,
        benchPlayersHomeTeam = testMatchDetailResponse.matchDetail.homeBenchPlayers,
        benchPlayersAwayTeam = testMatchDetailResponse.matchDetail.awayBenchPlayers
    )

    // The column fills the screen and scrolls vertically, so a long line-up stays reachable.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LineUpItem(
            formationPlayerSet = formationPlayerSet,
            onClicked = { event ->
                if (event is MatchDetailClickEvent.PlayerDetail) {
                    // Only PlayerDetail events show a Toast; any other event type is ignored.
                    Toast.makeText(
                        context,
                        "Launch player detail with ID: ${event.playerID}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        )
    }
}
