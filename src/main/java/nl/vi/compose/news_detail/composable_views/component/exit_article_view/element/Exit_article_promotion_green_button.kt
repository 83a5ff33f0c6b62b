/*
 * Draws a rounded green pill that shows an exit-article item's odd in upper case. A tap turns the
 * item's url into an event through asViBrowserOrDeeplinkEvent and passes it to the caller's
 * onItemClicked. The composable keeps no state, and all navigation is left to the callback.
 */
package nl.vi.compose.news_detail.composable_views.component.exit_article_view.element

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

import java.util.Locale

import nl.vi.R
import nl.vi.core.constant.padding_20
import nl.vi.core.constant.padding_8
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_15
import nl.vi.extensions.asViBrowserOrDeeplinkEvent
import nl.vi.extensions.clickableWithNoIndication
import nl.vi.model.promo_bar_data.ExitArticleItem

@Composable
fun ExitArticlePromotionGreenButton(
    exitArticleItem: ExitArticleItem,
    onItemClicked: (OnViEventClick) -> Unit
) {
    // wrapContentWidth lets the pill shrink to fit its text. clip comes before background so that
    // the green fill takes the 20 dp rounded corners, and the click shows no ripple indication.
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(colorResource(id = R.color.betting_light_green))
            .clickableWithNoIndication { onItemClicked(exitArticleItem.url.asViBrowserOrDeeplinkEvent()) },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Locale.ROOT keeps the uppercasing independent of the device language, so locale rules
        // such as Turkish dotted i cannot change the letters.
        Text(
            modifier = Modifier
                .padding(horizontal = padding_20, vertical = padding_8),
            text = exitArticleItem.odd.uppercase(Locale.ROOT),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = openSansBold_15
        )
    }
}
