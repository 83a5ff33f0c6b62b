/*
 * Renders one betting odd as a tappable pill: a dark circle holding the uppercased label, followed
 * by the value, on a rounded light-green background. Tapping anywhere on the pill calls
 * launchBrowser with the odd's url, using the current activity as context.
 * ExitArticleBettingOddsElement builds the pill and hands the circle to BettingOddsCellCircle. A
 * preview composable renders one sample inside a centred column.
 */
package nl.vi.compose.news_detail.composable_views.component.exit_article_view.element

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_colors.betting_dark_green
import nl.vi.compose.custom_colors.betting_light_green
import nl.vi.compose.custom_colors.white_60
import nl.vi.compose.util.launchBrowser
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_12
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.model.betting.Odds

@Composable
fun ExitArticleBettingOddsElement(odd: Odds) {
    // Requires the composition to be hosted in an AppCompatActivity; any other context makes this
    // cast throw.
    val context = LocalContext.current as AppCompatActivity
    // Remembered so the same source survives recomposition; with indication set to null below,
    // taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier =
            Modifier
                .wrapContentWidth()
                .clip(RoundedCornerShape(20.dp))
                .background(betting_light_green)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { launchBrowser(context, odd.url) },
                ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The caller's start padding is applied before the circle's clip, so it stays outside the
        // circle and widens the cell by padding_4 without shrinking the circle.
        BettingOddsCellCircle(modifier = Modifier.padding(start = padding_4), odd = odd)
        Text(
            text = odd.value,
            modifier = Modifier.padding(vertical = padding_8).padding(start = padding_8, end = padding_16),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = openSansBold_12,
        )
    }
}

@Composable
fun BettingOddsCellCircle(
    modifier: Modifier = Modifier,
    odd: Odds,
) {
    // Modifier order matters here: the caller's padding comes first, then the circle clip, then
    // the fixed 25dp size, then the fill. As a result, the dark background is drawn only inside
    // the clipped circle.
    Box(
        modifier =
            modifier
                .clip(CircleShape)
                .size(25.dp)
                .background(betting_dark_green),
        contentAlignment = Alignment.TopStart,
    ) {
        // Centred explicitly with align, which overrides the Box's TopStart content alignment.
        Text(
            text = odd.label.uppercase(),
            modifier = Modifier.align(Alignment.Center),
            color = white_60,
            style = openSansBold_14,
        )
    }
}

@Composable
@Preview(showBackground = true)
fun TestExitArticleBettingOddsElement() {
    val odds =
        Odds(
            3.0f,
            "x",
            "https://www.sports-news.example",
        )
    // Centres the pill horizontally in a full-width column, so the preview shows it at its own
    // wrapped width.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ExitArticleBettingOddsElement(odds)
    }
}
