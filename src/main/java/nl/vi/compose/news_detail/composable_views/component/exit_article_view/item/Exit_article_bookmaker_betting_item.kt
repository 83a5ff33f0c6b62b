/*
 * Draws one exit-article betting entry as a horizontally centred group: the item's image, a thin
 * warm-gray vertical divider, then a promotion button. The same exitArticleItem goes to both the
 * image and the button, and clicks are passed on through onItemClicked.
 */
package nl.vi.compose.news_detail.composable_views.component.exit_article_view.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import nl.vi.R
import nl.vi.compose.news_detail.composable_views.component.exit_article_view.element.ExitArticleImageElement
import nl.vi.compose.news_detail.composable_views.component.exit_article_view.element.ExitArticlePromotionGreenButton
import nl.vi.core.constant.padding_11
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.model.promo_bar_data.ExitArticleItem

@Composable
fun ExitArticleBookmakerBettingItem(
    exitArticleItem: ExitArticleItem,
    darkMode: Boolean = false,
    onItemClicked:(OnViEventClick) -> Unit
) {
    // The full-width outer row with Center arrangement centres the narrower inner group on screen.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // The fixed 45dp height gives the divider's fillMaxHeight a bounded size. spacedBy puts
        // padding_11 between each pair of neighbouring children.
        Row(
            modifier = Modifier.height(45.dp),
            horizontalArrangement = Arrangement.spacedBy(padding_11),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only the image receives darkMode, which defaults to false.
            ExitArticleImageElement(exitArticleItem = exitArticleItem, dark_mode = darkMode)

            Divider(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp)
                    .background(colorResource(id = R.color.warm_gray))
            )

            // The click callback is handed over unchanged, and this composable handles no clicks
            // itself.
            ExitArticlePromotionGreenButton(exitArticleItem, onItemClicked)
        }
    }
}
