package nl.vi.compose.news_detail.composable_views.component.promo_bar.element

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

import nl.vi.compose.text.AutoResizedTextByWidth
import nl.vi.compose.util.isTablet
import nl.vi.core.constant.padding_50
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_20
import nl.vi.model.promo_bar_data.NewsPromoBarItem

@Composable
fun PromoBarTitleElement(item: NewsPromoBarItem, modifier: Modifier = Modifier) {
        // The title shrinks to fit its width, down to 75% of its style size, over at most three
        // lines; on tablets, horizontal padding_50 narrows that width.
        AutoResizedTextByWidth(
            item.titleMobile,
            openSansBold_20, modifier.fillMaxWidth()
                .then(if (isTablet()) Modifier.padding(horizontal = padding_50) else Modifier),
            color = Color.White,
            maxLines = 3,
            minimumScaleFactor = 0.75f
        )
}
