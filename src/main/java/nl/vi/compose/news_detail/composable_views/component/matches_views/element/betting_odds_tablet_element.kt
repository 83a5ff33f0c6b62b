/*
 * Draws a tappable betting-odds tile: a rounded green box filling the space its parent gives it,
 * showing the odds value in centred white bold text and opening the odds link in a browser when
 * tapped. The second composable wraps one tile, built from fixed sample data, in a full-width
 * column.
 */
package nl.vi.compose.news_detail.composable_views.component.matches_views.element

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_colors.betting_light_green
import nl.vi.compose.util.launchBrowser
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_12
import nl.vi.model.betting.Odds

@Composable
fun BettingOddsTabletElement(odd: Odds) {
    val mContext = LocalContext.current
    // The host context must be an AppCompatActivity, because launchBrowser is given the activity
    // and this cast throws otherwise.
    val activity = mContext as AppCompatActivity
    // remember keeps one interaction source across recompositions, and passing it with a null
    // indication removes the visual press feedback.
    val interactionSource = remember { MutableInteractionSource() }
    // Clipping comes before the background so the green fill follows the rounded corners.
    Row(
        Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .clip(
                RoundedCornerShape(20.dp)
            )
            .background(color = betting_light_green)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    launchBrowser(activity, odd.url)
                }
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = odd.value,
            color = Color.White,
            textAlign = TextAlign.Center,
            style = openSansBold_12
        )
    }
}

/**
 * Builds one Odds from fixed sample arguments and shows its tile centred in a full-width column.
 */
@Composable
fun TestNewsMatchTabletBettingOddsElement() {
    val odds = Odds(
        3f,
        "x",
        "https://www.sportnews.example"
    )
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BettingOddsTabletElement(odds)
    }

}
