/*
 * Renders an exit-article item's bookmaker logo, with a theme-dependent placeholder and a
 * device-dependent size.
 */
package nl.vi.compose.news_detail.composable_views.component.exit_article_view.element

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import nl.vi.compose.image_loader.LoadBookmakerLogo
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.compose.util.isTablet
import nl.vi.model.promo_bar_data.ExitArticleItem

@Composable
fun ExitArticleImageElement(exitArticleItem: ExitArticleItem, dark_mode: Boolean = false) {
    // The placeholder is light unless dark_mode is true, so the default call gets the light one;
    // tablets get an 85 dp width and other devices 76 dp, both 45 dp high.
    LoadBookmakerLogo(
        property = LoadImageProperty(
            bookmakerID = exitArticleItem.bookmakerId.toString(),
            lightPlaceHolder = !dark_mode,
            modifier = if (isTablet()) Modifier
                .width(85.dp)
                .height(45.dp)
            else Modifier
                .width(76.dp)
                .height(45.dp)
        )
    )
}
