/*
 * Draws a match-list header for one competition: a light grey area holding a full-width white
 * band, topped by a thin divider line, with the competition name and its country on one row. The
 * preview function renders it with a sample competition.
 */
package nl.vi.compose.custom_cell

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import nl.vi.compose.custom_colors.blue
import nl.vi.compose.custom_colors.boulder
import nl.vi.compose.custom_colors.white_alt
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_17
import nl.vi.model.match_v2.match_competition.MatchCompetition

@Composable
fun MatchListHeader(competition: MatchCompetition) {
    // The outer column fills all the space its parent allows, so any space the white band leaves
    // empty shows light grey.
    Column(
        Modifier
            .fillMaxSize()
            .background(Color.LightGray),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Column(
            Modifier
                .fillMaxWidth()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // A one-dp line across the top of the white band, in the white_alt colour.
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(white_alt)
            )
            // The row pads only the top, bottom and start; the end gap comes from each Text's own
            // end padding. SpaceBetween pushes the name to the start and the country to the end.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        bottom = 8.dp,
                        top = 8.dp,
                        start = 16.dp
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {

                // uppercase() ignores the device locale, so "Eredevisie" always shows as
                // "EREDEVISIE".
                Text(
                    text = competition.name.uppercase(),
                    style = openSansBold_17,
                    color = blue,
                    modifier = Modifier.padding(end = 8.dp)
                )

                // The country keeps the default text style and only takes the boulder colour.
                Text(
                    text = competition.country,
                    color = boulder,
                    modifier = Modifier.padding(end = 10.dp)
                )
            }
        }
    }
}

@Preview
@Composable
fun TestMatchHeaderTitle() {

    // The sample competition shows the header as "EREDEVISIE" with "NLD" at the row's end.
    MatchListHeader(
        competition = MatchCompetition(
            _name = "Eredevisie",
            _country = "NLD",
        ),
    )
}
