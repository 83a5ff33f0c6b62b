/*
 * Wraps the shared MatchListItemOddsList in a full-width column centred on both axes, fixing its
 * type to MatchOddsListType.MatchDetailHeader so the match-detail screen gets that variant for any
 * list of OddSet. A preview builds three sample sets on the black_alt background to show how the
 * list renders.
 */
package nl.vi.feature.matchDetail.ui.items.bettingOddsView

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import nl.vi.R
import nl.vi.compose.custom_cell.MatchListItemOddsList
import nl.vi.compose.custom_cell.options.MatchOddsListType
import nl.vi.model.betting.OddSet
import nl.vi.model.betting.Odds

@Composable
fun MatchDetailListItemOddsList(odds: List<OddSet>) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Which odds are shown and how they look is decided by MatchListItemOddsList for the
        // MatchDetailHeader type.
        MatchListItemOddsList(type = MatchOddsListType.MatchDetailHeader, oddSets = odds)
    }
}

@Composable
@Preview(showBackground = true)
fun TestMatchDetailListItemOddsList() {
    // The three sets carry the same 1, x and 2 values; only their ids differ, and the first and
    // third share the id "5000".
    val odds = arrayListOf(
            OddSet(
                Odds(_value = 1.26F, _label = "1", _url = "test url"),
                Odds(_value = 1.35F, _label = "x", _url = "test url"),
                Odds(_value = 2.5F, _label = "2", _url = "test url")
            ).apply {
                // The id is assigned after construction through apply rather than as a constructor
                // argument.
                id = "5000"
            },
            OddSet(
                Odds(_value = 1.26F, _label = "1", _url = "test url"),
                Odds(_value = 1.35F, _label = "x", _url = "test url"),
                Odds(_value = 2.5F, _label = "2", _url = "test url")
            ).apply {
                id = "11"
            },
            OddSet(
                Odds(_value = 1.26F, _label = "1", _url = "test url"),
                Odds(_value = 1.35F, _label = "x", _url = "test url"),
                Odds(_value = 2.5F, _label = "2", _url = "test url")
            ).apply {
                id = "5000"
            }
        )

    // fillMaxSize with the dark background gives the preview a full dark canvas behind the list.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.black_alt)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The preview calls the public composable so it renders exactly the screen's code path.
        MatchDetailListItemOddsList(odds)
    }
}
