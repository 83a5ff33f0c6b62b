/*
 * Shows a news item's header image at full width, cropped to fill a box whose shape depends on the
 * device type, and passes the item's credit along to LoadImage.
 */
package nl.vi.compose.news_detail.composable_views.component

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import nl.vi.compose.image_loader.ImageScaleType
import nl.vi.compose.image_loader.ImageSizeOption
import nl.vi.compose.image_loader.LoadImage
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.compose.news_detail.model.NewsDetailResponse
import nl.vi.compose.util.isTablet

@Composable
fun HeaderImageView(data: NewsDetailResponse) {

    // Phones get a square box (1f). Tablets get 1.5f, so a frame 600 dp wide is 400 dp tall.
    val aspectRatio = if (!isTablet()) 1f else 1.5f

    LoadImage(
        property = LoadImageProperty(
            data.image,
            imageSize = ImageSizeOption.HighLight,
            credit = data.credit,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(aspectRatio),
            scaleType = ImageScaleType.CenterCrop
        ), modifier = Modifier.fillMaxWidth()
    )
}
