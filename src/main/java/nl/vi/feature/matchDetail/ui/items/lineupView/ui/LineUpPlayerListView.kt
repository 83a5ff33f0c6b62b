/*
 * Renders one lineup section of a match as a titled column of rows, each pairing a home-team
 * player on the left with an away-team player on the right at half the width apiece. The header
 * type picks the lists used: the starting lists for Basic, the bench lists for Subs. The row count
 * is the longer of the two chosen lists, and the shorter side is padded with empty cells so both
 * halves stay aligned. Rows alternate their background by index, and player cells pass clicks
 * straight to the caller's handler. A sample composable stacks both sections over test match data
 * inside a vertical scroll.
 */
package nl.vi.feature.matchDetail.ui.items.lineupView.ui

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import kotlin.math.max
import nl.vi.R
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.asLineUpItem
import nl.vi.feature.matchDetail.ui.items.lineupView.data.FormationHeaderType
import nl.vi.feature.stats.match.detail.compose.test_items.testMatchDetailResponse
import nl.vi.model.match_v2.formation.FormationPlayerSet

/**
 * Draws the title, then one row per index, with home cells on the left and away cells on the
 * right.
 */
@Composable
fun LineUpPlayerListView(
    formationType: FormationHeaderType,
    backgroundColor: Color = Color.White,
    formationPlayerSet: FormationPlayerSet,
    onClicked: (OnViEventClick) -> Unit
) {
    // Example: 11 home starters and 10 away starters give listSize 11, so row 10 shows an empty
    // away cell; two empty lists give 0 rows and only the title is drawn.
    val listSize: Int = when (formationType) {
        is FormationHeaderType.Basic -> max(
            formationPlayerSet.startingPlayersHomeTeam.size,
            formationPlayerSet.startingPlayersAwayTeam.size
        )

        is FormationHeaderType.Subs -> max(
            formationPlayerSet.benchPlayersHomeTeam.size,
            formationPlayerSet.benchPlayersAwayTeam.size
        )
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
    ) {
        FormationListTitleView(formationType)

        (0..<listSize).forEach { index ->
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // True on rows 0, 2, 4 and so on; both cells of a row get the same flag so the
                // stripe spans the full width.
                val colored = index % 2 == 0
                // This check must select the same lists the listSize branch used, otherwise
                // indexes could run past the lists. A header type matching neither branch would
                // still produce rows, but with no cells in them.
                if (formationType is FormationHeaderType.Basic) {
                    // The size check keeps the index within bounds for the shorter list.
                    if (formationPlayerSet.startingPlayersHomeTeam.size > index) {
                        LineUpPlayerHomeTeam(
                            lineUp = formationPlayerSet.startingPlayersHomeTeam[index].asLineUpItem(),
                            modifier = Modifier.weight(.5f),
                            alternativeBackground = colored,
                            onClicked = onClicked
                        )
                    } else {
                        // The empty cell takes the same half weight, so the away player below
                        // stays in the right half.
                        LineUpPlayerEmpty(alternativeBackground = colored, modifier = Modifier.weight(.5f))
                    }
                    // The away side is checked on its own, so either side can be padded
                    // independently of the other.
                    if (formationPlayerSet.startingPlayersAwayTeam.size > index) {
                        LineUpPlayerAwayTeam(
                            lineUp = formationPlayerSet.startingPlayersAwayTeam[index].asLineUpItem(),
                            modifier = Modifier.weight(.5f),
                            alternativeBackground = colored,
                            onClicked = onClicked
                        )
                    } else {
                        LineUpPlayerEmpty(alternativeBackground = colored, modifier = Modifier.weight(.5f))
                    }
                } else if (formationType is FormationHeaderType.Subs) {
                    // Bench rows follow the same pattern as the starting rows, but read the bench
                    // lists.
                    if (formationPlayerSet.benchPlayersHomeTeam.size > index) {
                        LineUpPlayerHomeTeam(
                            lineUp = formationPlayerSet.benchPlayersHomeTeam[index].asLineUpItem(),
                            modifier = Modifier.weight(.5f),
                            alternativeBackground = colored,
                            onClicked = onClicked
                        )
                    } else {
                        LineUpPlayerEmpty(alternativeBackground = colored, modifier = Modifier.weight(.5f))
                    }
                    if (formationPlayerSet.benchPlayersAwayTeam.size > index) {
                        LineUpPlayerAwayTeam(
                            lineUp = formationPlayerSet.benchPlayersAwayTeam[index].asLineUpItem(),
                            modifier = Modifier.weight(.5f),
                            alternativeBackground = colored,
                            onClicked = onClicked
                        )
                    } else {
                        LineUpPlayerEmpty(alternativeBackground = colored, modifier = Modifier.weight(.5f))
                    }
                }
            }
        }
    }
}

/**
 * Shows the Basic and then the Subs section for sample data, reporting deeplink clicks as a toast.
 */
@Composable
fun TestLineUpListView() {
    val context = LocalContext.current
    val scrollState = rememberScrollState()

    // All four lists come from the test response, so both sections read the same match.
    val formationPlayerSet = FormationPlayerSet(
        startingPlayersHomeTeam = testMatchDetailResponse.matchDetail.homeStartingPlayers,
        startingPlayersAwayTeam = testMatchDetailResponse.matchDetail.awayStartingPlayers,
        benchPlayersHomeTeam = testMatchDetailResponse.matchDetail.homeBenchPlayers,
        benchPlayersAwayTeam = testMatchDetailResponse.matchDetail.awayBenchPlayers,
    )

    // The scroll is needed because the two stacked sections can be taller than the screen; each
    // section only fills the width.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .background(colorResource(id = R.color.lightest_grey))
    ) {
        // Only Deeplink events raise a toast with their url; any other click event is ignored.
        LineUpPlayerListView(
            formationType = FormationHeaderType.Basic,
            formationPlayerSet = formationPlayerSet,
            onClicked = {
                if (it is OnViEventClick.Deeplink) {
                    Toast.makeText(
                        context,
                        "launch deeplink with url: ${it.url}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        )

        // Same click handling as above; only the header type differs.
        LineUpPlayerListView(
            formationType = FormationHeaderType.Subs,
            formationPlayerSet = formationPlayerSet,
            onClicked = {
                if (it is OnViEventClick.Deeplink) {
                    Toast.makeText(
                        context,
                        "launch deeplink with url: ${it.url}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        )
    }

}
