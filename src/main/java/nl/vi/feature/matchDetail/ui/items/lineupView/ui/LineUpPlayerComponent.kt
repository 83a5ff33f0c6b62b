/*
 * Shows a match lineup section made of a title and two player lists, one built with
 * FormationHeaderType.Basic and one with FormationHeaderType.Subs. Both lists get the same
 * FormationPlayerSet and the same click callback. A preview builds that set from test match data
 * inside a scrolling column and shows a toast for deeplink clicks.
 */
package nl.vi.feature.matchDetail.ui.items.lineupView.ui

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import nl.vi.core.constant.padding_16
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.matchDetail.ui.items.lineupView.data.FormationHeaderType
import nl.vi.feature.stats.match.detail.compose.test_items.testMatchDetailResponse
import nl.vi.model.match_v2.formation.FormationPlayerSet

/**
 * If any of the four player lists is empty, nothing is emitted at all, not even the title. The
 * backgroundColor covers both the title and the lists.
 */
@Composable
fun LineUpPlayerComponent(
    backgroundColor: Color = Color.White,
    formationPlayerSet: FormationPlayerSet,
    onClicked: (OnViEventClick) -> Unit
) {
    // Only shown when both teams have starting and bench players
    if (formationPlayerSet.startingPlayersHomeTeam.isNotEmpty() &&
        formationPlayerSet.startingPlayersAwayTeam.isNotEmpty() &&
        formationPlayerSet.benchPlayersHomeTeam.isNotEmpty() &&
        formationPlayerSet.benchPlayersAwayTeam.isNotEmpty()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            FormationListComponentTitleView()

            // The padding_16 padding applies only to this inner column, so the title stays
            // unpadded.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(padding_16),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // Both list calls differ only in the header type; this order puts the Basic list
                // above the Subs list.
                LineUpPlayerListView(
                    FormationHeaderType.Basic,
                    formationPlayerSet = formationPlayerSet,
                    onClicked = onClicked
                )

                LineUpPlayerListView(
                    FormationHeaderType.Subs,
                    formationPlayerSet = formationPlayerSet,
                    onClicked = onClicked
                )
            }
        }
    }

}

@Preview
@Composable
fun TestLineUpComponent() {
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    // The arguments are positional, so they must follow the parameter order of the
    // FormationPlayerSet constructor.
    val data = FormationPlayerSet(
        testMatchDetailResponse.matchDetail.homeStartingPlayers,
        testMatchDetailResponse.matchDetail.awayStartingPlayers,
        testMatchDetailResponse.matchDetail.homeBenchPlayers,
        testMatchDetailResponse.matchDetail.awayBenchPlayers
    )
    // The vertical scroll lets a tall lineup be scrolled inside the preview.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        LineUpPlayerComponent(
            formationPlayerSet = data,
            onClicked = {
                if (it is OnViEventClick.Deeplink) {
                    Toast.makeText(context, "launch deeplink with url: ${it.url}", Toast.LENGTH_SHORT).show()
                }
            }
        )

    }
}
