/*
 * Renders one lineup table, either the starting players or the bench, as a header followed by rows
 * that pair a home player on the left with an away player on the right. Each side takes half the
 * row width. The row count is the length of the longer team list, and the shorter side is padded
 * with empty cells so both columns stay aligned. onClicked is handed unchanged to every player
 * cell. A preview builds a FormationPlayerSet from test data and stacks both table variants in a
 * scrolling column.
 */
package nl.vi.feature.stats.match.detail.compose.custom_cells.element

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import nl.vi.compose.custom_colors.lightest_grey
import nl.vi.extensions.asLineUpItem
import nl.vi.feature.matchDetail.ui.items.lineupView.data.FormationHeaderType
import nl.vi.feature.stats.match.detail.compose.custom_cells.FormationHeaderTitleItem
import nl.vi.feature.stats.match.detail.compose.custom_cells.LineUpAway
import nl.vi.feature.stats.match.detail.compose.custom_cells.LineUpEmpty
import nl.vi.feature.stats.match.detail.compose.custom_cells.LineUpHome
import nl.vi.feature.stats.match.detail.compose.custom_cells.click_event.MatchDetailClickEvent
import nl.vi.feature.stats.match.detail.compose.test_items.testMatchDetailResponse
import nl.vi.model.match_v2.formation.FormationPlayerSet

/**
 * formationType decides which pair of lists is read: Basic reads the starting lists and Subs reads
 * the bench lists. backgroundColor fills the whole column behind the header and rows.
 */
@Composable
fun LineUpListElement(
    formationType: FormationHeaderType,
    backgroundColor: Color = Color.White,
    formationPlayerSet: FormationPlayerSet,
    onClicked: (MatchDetailClickEvent) -> Unit,
) {

    // Worked out once here and reused in every row to choose between the starting branch and the
    // bench branch.
    val isBasic = formationType is FormationHeaderType.Basic

    // This when is an expression with no else branch, so it compiles only while Basic and Subs
    // cover every FormationHeaderType. A new subtype must be handled here and in the row branches
    // below.
    val rowCount = when (formationType) {
        is FormationHeaderType.Basic -> {
            // Takes the longer list. For example, 11 home starters and 9 away starters give 11
            // rows, and rows 9 and 10 show an empty away cell. If both lists are empty, rowCount
            // is 0 and only the header is drawn.
            formationPlayerSet.startingPlayersHomeTeam.size.coerceAtLeast(formationPlayerSet.startingPlayersAwayTeam.size)
        }
        is FormationHeaderType.Subs -> {
            formationPlayerSet.benchPlayersHomeTeam.size.coerceAtLeast(formationPlayerSet.benchPlayersAwayTeam.size)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        /** Header */
        FormationHeaderTitleItem(type = formationType)

        /** formation */
        for (cell in 0 until rowCount) {
            // Rows 0, 2, 4 and so on get the alternative background. Both halves of a row get the
            // same flag, so each stripe runs across the full width.
            val evenItem = cell % 2 == 0
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                when {
                    isBasic -> {

                        /** home-team */
                        if (formationPlayerSet.startingPlayersHomeTeam.size > cell) {
                            // The size check above keeps the index [cell] inside the list. Weight
                            // 0.50f on each of the two cells splits the row evenly between home
                            // and away.
                            LineUpHome(
                                lineUp = formationPlayerSet.startingPlayersHomeTeam[cell].asLineUpItem(),
                                modifier = Modifier.weight(0.50f),
                                alternativeBackground = evenItem,
                                onClicked,
                            )
                        } else {
                            // Takes the home half when this team has no player at this index, so
                            // the away cell stays in the right half and the stripe pattern
                            // continues.
                            LineUpEmpty(
                                alternativeBackground = evenItem,
                                modifier = Modifier.weight(0.50f),
                            )
                        }

                        /** away-team */
                        if (formationPlayerSet.startingPlayersAwayTeam.size > cell) {
                            // The away cell always comes second in the Row, which places it in the
                            // right half.
                            LineUpAway(
                                lineUp = formationPlayerSet.startingPlayersAwayTeam[cell].asLineUpItem(),
                                modifier = Modifier.weight(0.50f),
                                alternativeBackground = evenItem,
                                onClicked,
                            )
                        } else {
                            // Pads the right half when the away list is shorter than the home
                            // list.
                            LineUpEmpty(
                                alternativeBackground = evenItem,
                                modifier = Modifier.weight(0.50f),
                            )
                        }

                    }
                    // Same layout as the starting branch, but it reads the bench lists that set
                    // rowCount in the Subs case.
                    formationType is FormationHeaderType.Subs -> {

                        /** home-team */
                        if (formationPlayerSet.benchPlayersHomeTeam.size > cell) {
                            LineUpHome(
                                lineUp = formationPlayerSet.benchPlayersHomeTeam[cell].asLineUpItem(),
                                modifier = Modifier.weight(0.50f),
                                alternativeBackground = evenItem,
                                onClicked,
                            )
                        } else {
                            LineUpEmpty(
                                alternativeBackground = evenItem,
                                modifier = Modifier.weight(0.50f),
                            )
                        }

                        /** away-team */
                        if (formationPlayerSet.benchPlayersAwayTeam.size > cell) {
                            LineUpAway(
                                lineUp = formationPlayerSet.benchPlayersAwayTeam[cell].asLineUpItem(),
                                modifier = Modifier.weight(0.50f),
                                alternativeBackground = evenItem,
                                onClicked,
                            )
                        } else {
                            LineUpEmpty(
                                alternativeBackground = evenItem,
                                modifier = Modifier.weight(0.50f),
                            )
                        }

                    }

                }
            }
        }

    }
}

@Preview
@Composable
fun TestLineUpListElement() {
    // Read during composition because CompositionLocals cannot be read inside the click lambdas,
    // which the toasts below need.
    val context = LocalContext.current
    // Remembered so the scroll position survives recomposition. Two stacked tables can be taller
    // than the preview.
    val state = rememberScrollState()
    // The arguments are positional: home starters, away starters, home bench, away bench. Swapping
    // any two would put players on the wrong side or in the wrong table.
    val formationPlayerSet = FormationPlayerSet(
        testMatchDetailResponse.matchDetail.homeStartingPlayers,
        testMatchDetailResponse.matchDetail.awayStartingPlayers,
        testMatchDetailResponse.matchDetail.homeBenchPlayers,
        testMatchDetailResponse.matchDetail.awayBenchPlayers,
    )
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(state = state)
            .background(lightest_grey)
    ) {
        /** Basic Formation */
        LineUpListElement(
            formationType = FormationHeaderType.Basic,
            formationPlayerSet = formationPlayerSet,
            onClicked = {
                when (it) {
                    is MatchDetailClickEvent.PlayerDetail -> {
                        // Only PlayerDetail events show a toast carrying the player ID. Every
                        // other event type is ignored.
                        Toast.makeText(context, "Launch player detail with ID: ${it.playerID}", Toast.LENGTH_SHORT).show()
                    }
                    else -> {}
                }
            },
        )
        /** Subs Formation */
        LineUpListElement(
            formationType = FormationHeaderType.Subs,
            formationPlayerSet = formationPlayerSet,
            onClicked = {
                when (it) {
                    is MatchDetailClickEvent.PlayerDetail -> {
                        // Uses the same handler as the starting table, so a bench player click
                        // shows the same toast.
                        Toast.makeText(context, "Launch player detail with ID: ${it.playerID}", Toast.LENGTH_SHORT).show()
                    }
                    else -> {}
                }
            },
        )
    }
}
