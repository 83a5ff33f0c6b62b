/*
 * Draws a rounded green pill that shows an exit article item's odd in uppercase white bold text;
 * tapping it reports a deeplink click with the item's url to the caller.
 */
package nl.vi.feature.articleDetail._native.ui.components.exitArticle.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.core.constant.padding_20
import nl.vi.core.constant.padding_8
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_15
import nl.vi.extensions.clickableWithWhiteRipple
import nl.vi.model.promo_bar_data.ExitArticleItem

@Composable
fun NativeExitArticlePromotionGreenButton(
    exitArticleItem: ExitArticleItem,
    onItemClicked: (OnViEventClick) -> Unit
) {
    // clip comes before background and the ripple click, so both are cut to the 20dp rounded
    // shape; wrapContentWidth keeps the pill only as wide as its text plus padding.
    val modifier = Modifier
        .wrapContentWidth()
        .clip(RoundedCornerShape(20.dp))
        .background(colorResource(R.color.betting_light_green))
        .clickableWithWhiteRipple(onClick = {
            onItemClicked(OnViEventClick.Deeplink(exitArticleItem.url))
        })
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The padding sits on the Text inside the clipped row, so it widens the green area around
        // the text; uppercase is applied only at render time, and the item's odd is left
        // unchanged.
        Text(
            modifier = Modifier
                .padding(horizontal = padding_20, vertical = padding_8),
            text = exitArticleItem.odd.uppercase(),
            style = openSansBold_15.copy(color = Color.White),
            textAlign = TextAlign.Center,
        )
    }
}
