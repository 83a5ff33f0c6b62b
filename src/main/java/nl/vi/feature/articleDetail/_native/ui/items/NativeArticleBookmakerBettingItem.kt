/*
 * Lays out one exit-article promotion row: an outer full-width row centres an inner fixed-height
 * row holding the article image, a thin vertical divider and a green promotion button, all built
 * from the same ExitArticleItem. Clicks reach the caller only through the button, which receives
 * onItemClicked; darkMode is passed only to the image element.
 */
package nl.vi.feature.articleDetail._native.ui.items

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
import nl.vi.core.constant.padding_11
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.articleDetail._native.ui.components.exitArticle.elements.NativeExitArticlePromotionGreenButton
import nl.vi.model.promo_bar_data.ExitArticleItem

/**
 * When darkMode is omitted, the image element receives false.
 */
@Composable
fun NativeExitArticleBookmakerBettingItem(
    exitArticleItem: ExitArticleItem,
    darkMode: Boolean = false,
    onItemClicked: (OnViEventClick) -> Unit
) {
    // The outer row fills the available width and centres its child, so the inner row keeps its
    // natural width and sits in the middle.
    Row(
        Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // The fixed 45.dp height gives the divider's fillMaxHeight a bounded height to fill.
        // spacedBy(padding_11) puts the same gap on each side of the divider.
        Row(
            modifier = Modifier.height(45.dp),
            horizontalArrangement = Arrangement.spacedBy(padding_11),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ExitArticleImageElement(
                exitArticleItem = exitArticleItem,
                dark_mode = darkMode
            )
            // The divider spans the full 45.dp row height at 1.dp wide, with a warm_gray
            // background applied through its modifier.
            Divider(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp)
                    .background(colorResource(id = R.color.warm_gray)),
            )
            NativeExitArticlePromotionGreenButton(
                exitArticleItem = exitArticleItem,
                onItemClicked = onItemClicked
            )
        }
    }
}
