/*
 * Lays out one bookmaker's 1-X-2 odds as a single Compose row: a bookmaker logo followed by three
 * odds buttons, all fed from one OddSet. The logo is drawn by building an image property from the
 * set's id and handing it, with the bookmaker URL, to LoadBookmakerLogo. The match-detail header
 * variant chooses its layout through isTablet(): tablets get a taller, full-width, evenly spaced
 * row with header-style buttons, and other devices get the same compact row as the list element. A
 * preview builds a sample OddSet and renders the list element centred.
 */
package nl.vi.compose.custom_cell.betting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_cell.BettingOddsButton
import nl.vi.compose.custom_cell.BettingOddsButtonMatchDetailHeader
import nl.vi.compose.image_loader.LoadBookmakerLogo
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.compose.util.isTablet
import nl.vi.model.betting.OddSet
import nl.vi.model.betting.Odds

/**
 * Compact row, 28dp high and aligned to the top and start; the 2dp padding is applied inside that
 * height, leaving 24dp for the content.
 */
@Composable
fun MatchOddsListElement(oddSet: OddSet) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .height(28.dp)
            .padding(2.dp)
    ) {

        //Logo Icon
        val imageProperty = LoadImageProperty(
            bookmakerID = oddSet.id ?: "",

            modifier = Modifier
                .width(70.dp)
                .height(26.dp)
                .weight(0.5f)
                .padding(end = 4.dp)
        )
        // The property passed here carries the set's id, with a null id replaced by an empty
        // string, along with the modifier that sizes the logo slot.
        LoadBookmakerLogo(url = oddSet.bookmakerData.url, property = imageProperty)
        //Odds 1, x , 2
       BettingOddsButton(
           odd = oddSet.odds1,
           modifier = Modifier.weight(0.5f)
       )
        // The logo and all three buttons carry the same 0.5f weight, so the four children share
        // the row's width equally.
        BettingOddsButton(
            odd = oddSet.oddsX,
            modifier = Modifier.weight(0.5f)
        )
        BettingOddsButton(
            odd = oddSet.odds2,
            modifier = Modifier.weight(0.5f)
        )
    }
}

/**
 * odds list element for header of match detail view
 * */
@Composable
fun MatchOddsListElementMatchDetailHeader(oddSet: OddSet) {


    // On tablets the header-style button takes an explicit height; other devices fall back to the
    // list element's layout.
    if(isTablet()){
        // Kept as a Float and converted with .dp at each use, so the row and all three buttons
        // share one 36dp height and change together when this value is edited.
        val height = 36f
        // SpaceEvenly together with fillMaxWidth spreads the children across the whole width,
        // centred vertically.
        Row(
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .height(height.dp)
                .padding(2.dp)
        ) {

            //Logo Icon
            val imageProperty = LoadImageProperty(
                bookmakerID = oddSet.id ?: "",
                modifier = Modifier
                    .width(65.dp)
                    .height(25.dp)
                    .weight(0.5f)
            )
            LoadBookmakerLogo(url = oddSet.bookmakerData.url, property = imageProperty)
            //Odds 1, x , 2
            BettingOddsButtonMatchDetailHeader(
                odd = oddSet.odds1,
                height = height.dp,
                modifier = Modifier
                    .weight(0.5f)
            )
            BettingOddsButtonMatchDetailHeader(
                odd = oddSet.oddsX,
                height = height.dp,
                modifier = Modifier.weight(0.5f)
            )
            BettingOddsButtonMatchDetailHeader(
                odd = oddSet.odds2,
                height = height.dp,
                modifier = Modifier.weight(0.5f)
            )
        }
    }else{
        // Repeats the MatchOddsListElement layout inline, so a change to one of the two does not
        // reach the other.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .height(28.dp)
                .padding(2.dp)
        ) {

            //Logo Icon
            val imageProperty = LoadImageProperty(
                bookmakerID = oddSet.id ?: "",
                modifier = Modifier
                    .width(70.dp)
                    .height(26.dp)
                    .padding(end = 4.dp)
                    .weight(0.5f)
            )
            LoadBookmakerLogo(url = oddSet.bookmakerData.url, property = imageProperty)
            //Odds 1, x , 2
            BettingOddsButton(
                odd = oddSet.odds1,
                modifier = Modifier.weight(0.5f)
            )
            BettingOddsButton(
                odd = oddSet.oddsX,
                modifier = Modifier.weight(0.5f)
            )
            BettingOddsButton(
                odd = oddSet.odds2,
                modifier = Modifier.weight(0.5f)
            )
        }
    }
}


@Composable
@Preview(showBackground = true)
fun TestMatchOddsListElement() {
    val odds = OddSet(
        _odds_1 = Odds(1.26f, "1", "test url"),
        _odds_x = Odds(1.35f, "x", "test url"),
        _odds_2 = Odds(2.5f, "2", "test url")
    ).apply {
        // The id is set after construction through apply, so the preview logo receives a non-null
        // bookmaker id instead of the empty fallback.
        id = "5000"
    }

    // Centres the row within the full width of the preview.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.fillMaxWidth()
    ) {
        MatchOddsListElement(odds)
    }
}
