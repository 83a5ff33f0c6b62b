/*
 * Shows a full-width black promo bar whose content animates each time the value held in the passed
 * State changes. The current item is drawn as a top item stacked above its disclaimer.
 */
package nl.vi.compose.news_detail.composable_views.component.promo_bar

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import nl.vi.compose.news_detail.composable_views.component.promo_bar.element.DisclaimerElement
import nl.vi.compose.news_detail.composable_views.component.promo_bar.item.PromoBarTopItem
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_20
import nl.vi.model.promo_bar_data.NewsPromoBarItem

@Composable
fun PromoBarContentComponent(modifier: Modifier, promoBarItemState: State<NewsPromoBarItem>) {
    // A transition runs only when the new value is unequal to the old one. The incoming item
    // starts one full width to the left (e.g. x = -360 for a 360px bar) and slides in, while the
    // outgoing item slides off to the right; both fade.
    AnimatedContent(
        promoBarItemState.value,
        modifier = modifier.fillMaxWidth().wrapContentHeight().background(Color.Black),
        transitionSpec = {
            (slideInHorizontally { width -> -width } + fadeIn()) togetherWith
                    (slideOutHorizontally { width -> width } + fadeOut())
        }, label = ""
    ) { promo_data ->
        Column(modifier = modifier) {
            // Fills the width without the caller's modifier, so the item and disclaimer span the
            // bar.
            Column(modifier = Modifier.fillMaxWidth()) {
                PromoBarTopItem(item = promo_data)
                // Indented from the start and below the top item, with its hide button turned off.
                DisclaimerElement(modifier = Modifier.fillMaxWidth()
                    .padding(start = padding_20, top = padding_12), item = promo_data, showHideButton = false)
            }
        }
    }
}
