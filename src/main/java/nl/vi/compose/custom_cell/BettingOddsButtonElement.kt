/*
 * Draws a tappable two-part betting chip: a dark-green cell showing the odd's label next to a
 * light-green cell showing its value. Tapping anywhere on the chip passes the odd's URL and the
 * current activity to launchBrowser. The header variant differs only in its value cell, which
 * stretches to the remaining width instead of a fixed width.
 */
package nl.vi.compose.custom_cell

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_colors.betting_dark_green
import nl.vi.compose.custom_colors.betting_light_green
import nl.vi.compose.custom_colors.lightest_grey
import nl.vi.compose.util.launchBrowser
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_11
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_11
import nl.vi.model.betting.Odds

@Composable
fun BettingOddsButton(odd: Odds, height: Dp = 28.dp, modifier: Modifier=Modifier) {
    // The composition's context must be an Activity; any other context makes this cast throw
    // ClassCastException.
    val activity = (LocalContext.current as Activity)
    // The end padding comes before clickable in the chain, so the 4dp gap is outside the tap area.
    // The footprint is 26 + 75 + 4 = 105dp wide and, by default, 28dp tall.
    Row(
        modifier
            .height(height)
            .padding(0.dp, 0.dp, 4.dp, 0.dp)
            .clickable { launchBrowser(activity, odd.url) },
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {

        // fillMaxHeight makes both cells as tall as the Row's height, so the two colours line up
        // top to bottom.
        Column(modifier = Modifier
            .width(26.dp)
            .background(betting_dark_green)
            .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally){
            Text(text = odd.label, style = openSansSemiBold_11, color = lightest_grey)
        }
        Column(modifier = Modifier
            .width(75.dp)
            .background(betting_light_green)
            .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally){
            Text(text = odd.value, style = openSansBold_11, color = lightest_grey )
        }
    }
}

@Composable
fun BettingOddsButtonMatchDetailHeader(odd: Odds, height: Dp = 28.dp, modifier: Modifier=Modifier) {
    // This variant requires an AppCompatActivity rather than any Activity, so it throws in a plain
    // Activity.
    val activity = (LocalContext.current as AppCompatActivity)
    Row(
        modifier
            .height(height)
            .padding(0.dp, 0.dp, 4.dp, 0.dp)
            .clickable { launchBrowser(activity, odd.url) },
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {

        Column(modifier = Modifier
            .width(26.dp)
            .background(betting_dark_green)
            .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally){
            Text(text = odd.label, style = openSansSemiBold_11, color = lightest_grey)
        }
        // fillMaxWidth takes whatever width the Row has left after the 26dp label cell, so the
        // caller's modifier decides the chip's total width.
        Column(modifier = Modifier
            .fillMaxWidth()
            .background(betting_light_green)
            .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally){
            Text(text = odd.value, style = openSansBold_11, color = lightest_grey )
        }
    }
}

@Preview
@Composable
fun TestBettingOddButton() {
    // Renders the fixed-width variant in the IDE preview only.
    BettingOddsButton(odd = Odds(1.25F, "1", "https://www.google.com"))
}
