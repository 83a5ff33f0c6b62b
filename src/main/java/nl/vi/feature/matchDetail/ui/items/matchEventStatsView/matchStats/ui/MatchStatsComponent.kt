/*
 * Lays out the match statistics section as a title followed by one progress-bar row per statistic,
 * on a background that defaults to white. MatchStatsComponent reads the rows from the list inside
 * MatchStatsData and then calls animateValues on that same object. TestMatchStatsComponent builds
 * a fixed six-entry sample and draws it through the same component.
 */
package nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchStats.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import nl.vi.feature.stats.match.detail.compose.custom_cells.match_stats_data.MatchStatsData
import nl.vi.model.match_v2.statistics.MatchStatistic

@Composable
fun MatchStatsComponent(matchStats: MatchStatsData, backgroundColor: Color = Color.White) {
    // An empty list returns before anything is composed, so neither the title nor any bars appear
    // and the animation effect is never launched.
    if (matchStats.data.isEmpty()) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MatchStatisticTitle()

        // Draws one bar per statistic in list order; nothing here sorts the entries or removes
        // duplicates.
        for (statistic in matchStats.data) {
            MatchStatProgressBarElement(statistic)
        }
    }
    // Start the value animation once when the component enters composition
    LaunchedEffect(true) {
        // The key is the constant true, so passing a different matchStats instance does not
        // restart the effect. The effect is cancelled when the component leaves composition.
        matchStats.animateValues()
    }
}

@Composable
fun TestMatchStatsComponent() {
    // Sample list with one entry for each StatType code from 0 to 5; each entry passes its two
    // floats to MatchStatistic in the order shown.
    val data = MatchStatsData(
        arrayListOf(
            MatchStatistic(
                0,
                10f,
                14f
            ),
            MatchStatistic(
                1,
                6f,
                4f
            ),
            MatchStatistic(
                2,
                12f,
                7f
            ),
            MatchStatistic(
                3,
                5f,
                7f
            ),
            MatchStatistic(
                4,
                8f,
                5f
            ),
            MatchStatistic(
                5,
                10f,
                5f
            ),
        )
    )
    // Places the component in a full-size white column, centered on both axes. The component
    // itself still fills only the width.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        MatchStatsComponent(data)
    }
}
