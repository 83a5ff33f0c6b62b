/*
 * Composables that show an advertorial label with an optional logo, one reading a GridBlockItem
 * and one taking plain strings for articles. In both, a blank text hides everything, and the logo
 * is drawn only when text and logo URL are both non-blank, so a logo never appears alone. The grid
 * version places them side by side in a row, and the article version stacks the text above the
 * logo.
 */
package nl.vi.feature.main.main_activity_tablet.news.custom_cell.element

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import nl.vi.compose.custom_colors.warm_gray
import nl.vi.compose.image_loader.ImageSizeOption
import nl.vi.compose.image_loader.LoadAdvertorialLogo
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_12
import nl.vi.model.gridblock.GridBlockItem

/**
 * Row-based label for a GridBlockItem; with blank advertorialText it still emits an empty
 * full-width row, but with zero bottom padding.
 */
@Composable
fun AdvertorialView(newsGridBlockItem: GridBlockItem, modifier: Modifier = Modifier) {
    // The 14 dp bottom gap is added only when text is shown, so items without an advertorial add
    // no space.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                bottom = if (newsGridBlockItem.advertorialText.isBlank()) 0.dp else 14.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        if (!newsGridBlockItem.advertorialText.isBlank())
            Text(
                text = newsGridBlockItem.advertorialText,
                modifier = Modifier
                    .padding(start = 12.dp, top = 18.dp)
                    .align(Alignment.Bottom),
                color = warm_gray,
                style = openSansRegular_12
            )

        // The logo also needs the text, so a logo URL paired with blank text is dropped.
        if (!newsGridBlockItem.advertorialText.isBlank() && !newsGridBlockItem.advertorialLogo.isBlank())
            LoadAdvertorialLogo(
                property = LoadImageProperty(
                    newsGridBlockItem.advertorialLogo,
                    modifier = Modifier
                        .align(Alignment.Bottom)
                        .padding(start = 3.dp, top = 8.dp, end = 8.dp)
                        .height(16.dp),
                    imageSize = ImageSizeOption.List
                )
            )
    }
}

/**
 * Column variant for articles that takes raw strings; the logo height can be set and defaults to
 * the same 16 dp as the grid variant.
 */
@Composable
fun ArticleAdvertorialView(
    advertorialText: String,
    advertorialLogoUrl: String,
    modifier: Modifier = Modifier,
    advertorialLogoHeight: Dp = 16.dp,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // Unlike AdvertorialView, no padding or alignment is added around the text here.
        if (!advertorialText.isBlank()) {
            Text(
                text = advertorialText,
                color = warm_gray,
                style = openSansRegular_12
            )
        }

        if (!advertorialText.isBlank() && !advertorialLogoUrl.isBlank()) {
            LoadAdvertorialLogo(
                property = LoadImageProperty(
                    advertorialLogoUrl,
                    modifier = Modifier
                        .height(advertorialLogoHeight),
                    imageSize = ImageSizeOption.List
                )
            )
        }
    }
}
