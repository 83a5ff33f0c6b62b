/*
 * Renders a match's goal scorers as a two-column table, home team on the left and away team on the
 * right, from the two scorer lists in a GoalScoredDataSet. The lists are paired by index, so row i
 * holds the i-th entry of each list, and a side with no entry at that index gets a placeholder
 * cell. The same colours and the single onClicked callback are handed to every home and away item.
 * A preview builds the data set from test response data and logs deeplink clicks.
 */
package nl.vi.feature.matchDetail.ui.items.goalScoredView

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.core.constant.padding_16
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.asMutableMatchDetailData
import nl.vi.extensions.listSizeIsGreaterThen
import nl.vi.feature.stats.match.detail.compose.blocks.goal_scored_block.GoalScoredDataSet
import nl.vi.feature.stats.match.detail.compose.test_items.testMatchDetailResponse

/**
 * Shows the goal scorers of both teams side by side, one row per goal.
 * When one team has fewer goals, its side of the row is filled with an empty item.
 */
@Composable
fun MatchDetailGoalScoredView(
    modifier: Modifier = Modifier,
    goalScoredDataSet: GoalScoredDataSet,
    minuteTextColor: Color = colorResource(id = R.color.light_blue),
    textColor: Color = Color.White,
    backgroundColor: Color = colorResource(id = R.color.black_alt),
    onClicked: (OnViEventClick) -> Unit
) {


    val homeTeamGoalScorer = goalScoredDataSet.homeTeamGoalScorer
    val awayTeamGoalScorer = goalScoredDataSet.awayTeamGoalScorer
    // With no goals on either side the function returns before the Column is built, so it emits
    // nothing: no background and no divider.
    if (
        homeTeamGoalScorer.isEmpty() && awayTeamGoalScorer.isEmpty()
    )
        return
    // The row count follows the longer list. For example, 3 home goals and 1 away goal give 3
    // rows, and the away side of rows 1 and 2 is a placeholder.
    val goalsLength = maxOf(homeTeamGoalScorer.size, awayTeamGoalScorer.size)
    Column(
        modifier = modifier
            .background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The divider is drawn once, above the first row, not between rows.
        HorizontalDivider(thickness = 1.dp, color = Color.Black)
        // The range excludes goalsLength, so i runs from 0 to goalsLength - 1.
        for (i in 0..<goalsLength) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = padding_16, vertical = 0.dp),
                horizontalArrangement = Arrangement.Start, // Align children to the start
                verticalAlignment = Alignment.Top
            ) {
                // homeTeamGoalScorer[i] is read only when this check passes; otherwise the
                // placeholder branch runs instead.
                if (homeTeamGoalScorer.listSizeIsGreaterThen(i)) {

                    MatchDetailGoalScoredHomeTeamListItem(
                        event = homeTeamGoalScorer[i],
                        modifier = Modifier.weight(0.5f),
                        minuteTextColor = minuteTextColor,
                        textColor = textColor,
                        backgroundColor = backgroundColor,
                        onClicked = onClicked
                    )

                } else {
                    // The placeholder has the same 0.5f weight as a real item, so the away column
                    // starts at the same x position in every row.
                    MatchDetailGoalScoredEmptyListItem(
                        modifier = Modifier.weight(0.5f),
                        backgroundColor = backgroundColor,
                    )
                }

                if (awayTeamGoalScorer.listSizeIsGreaterThen(i)) {

                    MatchDetailGoalScoredAwayTeamListItem(
                        event = awayTeamGoalScorer[i],
                        modifier = Modifier.weight(0.5f),
                        minuteTextColor = minuteTextColor,
                        textColor = textColor,
                        backgroundColor = backgroundColor,
                        onClicked = onClicked
                    )
                } else {
                    MatchDetailGoalScoredEmptyListItem(
                        modifier = Modifier.weight(0.5f),
                        backgroundColor = backgroundColor,
                    )
                }

            }
        }
    }
}

@PreviewLightDark()
@Composable
fun TestMatchDetailGoalScoredView() {
    val data = testMatchDetailResponse.asMutableMatchDetailData()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.LightGray),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MatchDetailGoalScoredView(
            goalScoredDataSet = data.goalScoredDataSet
        ) { onClick ->
            if (onClick is OnViEventClick.Deeplink)
                // Only Deeplink events are handled here; the preview prints the URL and ignores
                // every other click type.
                println("Launch player detail with ID: ${onClick.url}")
        }
    }
}
