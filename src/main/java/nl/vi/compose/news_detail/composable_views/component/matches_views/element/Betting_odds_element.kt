/*
 * Renders one betting odd as a rounded, light-green pill with the odd's value in centered white
 * text, and tapping it opens the odd's URL in a browser. The second composable stacks a sample
 * pill above an uppercase caption in a centered, full-width column.
 */
package nl.vi.compose.news_detail.composable_views.component.matches_views.element

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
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
import java.util.Locale
import nl.vi.compose.custom_colors.betting_light_green
import nl.vi.compose.util.isTablet
import nl.vi.compose.util.launchBrowser
import nl.vi.core.constant.padding_20
import nl.vi.core.constant.padding_30
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_12
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_10
import nl.vi.model.betting.Odds

@Composable
fun BettingOddsElement(odd: Odds) {
    // The host must be an AppCompatActivity, because the hard cast throws otherwise. The activity
    // is captured here so the click lambda can pass it to launchBrowser.
    val context = LocalContext.current as AppCompatActivity
    // The source is remembered so it survives recomposition. With indication = null below, taps
    // give no ripple or press highlight.
    val mutableInteractionSource = remember { MutableInteractionSource() }
    // Clip comes before background so the green fill follows the 20.dp rounded corners instead of
    // painting a plain rectangle.
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(betting_light_green)
            .clickable(
                interactionSource = mutableInteractionSource,
                indication = null,
                onClick = { launchBrowser(context, odd.url) }
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Horizontal padding widens to padding_30 on tablets and stays padding_20 elsewhere, so
        // the pill's width follows the text plus this padding.
        Text(
            text = odd.value,
            modifier = Modifier.padding(
                horizontal = if (isTablet()) padding_30 else
                    padding_20,
                vertical = padding_8
            ),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = openSansBold_12
        )
    }
}

@Composable
fun TestNewsMatchBettingOddsElement() {
    // Builds a sample odd from fixed values.
    val item = Odds(3f , "x","https://www.newsportal.example")
    Column(
        Modifier.fillMaxWidth(),
        Arrangement.Top,
        Alignment.CenterHorizontally
    ) {
        BettingOddsElement(item)
        // Locale.ROOT keeps the uppercase result the same whatever the device locale is.
        Text(
            "This is a test".uppercase(Locale.ROOT),
            style = openSansSemiBold_10,
        )
    }
}
