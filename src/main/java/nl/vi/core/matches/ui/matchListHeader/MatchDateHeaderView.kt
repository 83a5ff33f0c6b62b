/*
 * Draws a date header for the match list as a full-width white row, 36dp high, with its title
 * centred in bold light-blue text. The preview shows one such header at the top of a light-gray
 * full-screen column.
 */
package nl.vi.core.matches.ui.matchListHeader

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import nl.vi.R
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16

@Composable
fun MatchListItemHeaderView(title: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(36.dp)
            .background(Color.White),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // copy keeps the rest of the openSansBold_16 style and changes only the text colour.
        Text(
            title,
            style = openSansBold_16.copy(
                color = colorResource(id = R.color.light_blue)
            )
        )
    }
}

@Preview
@Composable
fun TestTeamMatchesHeaderView() {
    // The light-gray background makes the white header's bounds visible in the preview.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.LightGray),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MatchListItemHeaderView(title = "Vandaag")
    }
}
