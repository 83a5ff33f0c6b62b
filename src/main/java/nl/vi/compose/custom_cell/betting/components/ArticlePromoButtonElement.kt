/*
 * Two composables draw a light-green row with centred grey text that opens a link in the browser
 * when tapped. Each reads the hosting activity from the composition and passes it to launchBrowser
 * along with the URL.
 */
package nl.vi.compose.custom_cell.betting.components

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_colors.betting_light_green
import nl.vi.compose.custom_colors.lightest_grey
import nl.vi.compose.util.launchBrowser
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_11
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_14
import nl.vi.model.betting.ArticlePromoData
import nl.vi.model.gridblock.GridBlockItem

@Composable
fun ArticlePromoButton(
    articlePromoData: ArticlePromoData,
    marginStart: Dp = 0.dp,
    marginTop: Dp = 0.dp,
    marginEnd: Dp = 0.dp,
    marginBottom: Dp = 0.dp
) {
    // The composable must be hosted in an AppCompatActivity, or this cast throws when it first
    // composes.
    val context = LocalContext.current as AppCompatActivity

    // Modifiers run in order. The background is painted before the padding, so the margin area is
    // green too, and the 43dp height includes the margins. The clip comes after the background, so
    // it rounds the click ripple and content, not the green fill.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(43.dp)
            .background(betting_light_green)
            .padding(
                start = marginStart,
                top = marginTop,
                end = marginEnd,
                bottom = marginBottom
            )
            .clip(RoundedCornerShape(2.dp))
            .clickable {
                // The link comes from odds.url, while the label below comes from odd.label.
                launchBrowser(
                    activity = context,
                    articlePromoData.odds.url
                )
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Text
        Text(
            text = articlePromoData.odd.label,
            color = lightest_grey,
            style = openSansSemiBold_14
        )
    }
}

/**
 * The caller's modifier sets the size. The padding arguments go on the text, not the row, so the
 * whole row stays clickable.
 */
@Composable
fun BettingButton(
    gridItem: GridBlockItem,
    modifier: Modifier,
    textPaddingStart: Dp = 0.dp,
    textPaddingEnd: Dp = 0.dp,
    textPaddingTop: Dp = 0.dp,
    textPaddingBottom: Dp = 0.dp
) {
    // This only needs a plain Activity, unlike ArticlePromoButton.
    val context = LocalContext.current as Activity

    // The caller's modifier runs first. The background is then drawn unclipped, and the 2dp clip
    // applies only to the ripple and text.
    Row(
        modifier = modifier
            .background(betting_light_green)
            .clip(RoundedCornerShape(2.dp))
            .clickable {
                // Each tap opens gridItem.url through the activity taken from the composition.
                launchBrowser(
                    activity = context,
                    gridItem.url
                )
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Text
        Text(
            text = gridItem.odd,
            modifier = Modifier.padding(
                start = textPaddingStart,
                top = textPaddingTop,
                end = textPaddingEnd,
                bottom = textPaddingBottom
            ),
            color = lightest_grey,
            style = openSansSemiBold_11
        )
    }
}
