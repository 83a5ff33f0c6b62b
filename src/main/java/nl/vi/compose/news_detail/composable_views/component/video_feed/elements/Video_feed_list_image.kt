/*
 * Loads a video feed item's image at a fixed width and height. It uses the list size option and
 * centre crop, so images with other aspect ratios are trimmed to fit.
 */
package nl.vi.compose.news_detail.composable_views.component.video_feed.elements

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import nl.vi.compose.image_loader.ImageScaleType
import nl.vi.compose.image_loader.ImageSizeOption
import nl.vi.compose.image_loader.LoadImage
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.model.video_feed.VideoFeedItem

@Composable
fun VideoFeedItemImage(
    modifier: Modifier,
    imageWidth: Dp,
    imageHeight: Dp,
    videoFeedItem: () -> VideoFeedItem
) {
    val thumbnail = videoFeedItem().thumbnail
    // If the thumbnail is empty or whitespace, the preview URL is used instead. If both are blank,
    // the blank preview is passed on as it is.
    val imageUrl = thumbnail.ifBlank { videoFeedItem().preview }

    // The same width and height are set both on the image's own modifier and after the caller's
    // outer modifier, so the container and the image always match the requested size.
    LoadImage(
        LoadImageProperty(
            imageUrl = imageUrl,
            imageSize = ImageSizeOption.List,
            modifier = Modifier
                .width(imageWidth)
                .height(imageHeight),
            scaleType = ImageScaleType.CenterCrop
        ),
        modifier
            .width(imageWidth)
            .height(imageHeight)
    )
}
