/*
 * Shows a video feed entry's image at the given width and height, center-cropped, with the list
 * image size option.
 */
package nl.vi.feature.articleDetail._native.ui.components.videoFeed.items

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
fun NativeArticleVideoFeedImageItem(modifier : Modifier, imageWidth: Dp, imageHeight: Dp, videoFeedItem: () -> VideoFeedItem) {
    // The thumbnail URL is used unless it is empty or only whitespace, in which case the preview
    // URL is loaded instead. The size is set on both the image property and the outer modifier.
    LoadImage(
        LoadImageProperty(
            imageUrl = videoFeedItem().thumbnail.ifBlank { videoFeedItem().preview },
            imageSize = ImageSizeOption.List,
            modifier = Modifier.width(imageWidth).height(imageHeight),
            scaleType = ImageScaleType.CenterCrop,
        ), modifier.width(imageWidth).height(imageHeight)
    )
}
