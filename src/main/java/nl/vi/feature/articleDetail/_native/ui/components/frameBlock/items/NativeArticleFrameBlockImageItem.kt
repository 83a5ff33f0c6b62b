/*
 * Shows one image of an article frame block by handing its URL to LoadImage with fixed size and
 * scale options, plus a preview that places it in a padded full-width column.
 */
package nl.vi.feature.articleDetail._native.ui.components.frameBlock.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import nl.vi.compose.image_loader.ImageScaleType
import nl.vi.compose.image_loader.ImageSizeOption
import nl.vi.compose.image_loader.LoadImage
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.core.constant.padding_16

@Composable
fun NativeArticleFrameBlockImageItem(
    imageUrl: String,
    modifier: Modifier,
) {
    // The caller's modifier goes into the property with a 1.5 aspect ratio added, so at 300dp wide
    // the image is 200dp tall, while LoadImage's own modifier is always fillMaxWidth.
    LoadImage(
        property = LoadImageProperty(
            imageUrl = imageUrl,
            imageSize = ImageSizeOption.HighLight,
            modifier = modifier.aspectRatio(ratio = 1.5f),
            scaleType = ImageScaleType.CenterCrop,
        ),
        modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
@Preview
fun TestNativeArticleFrameBlockImageItem() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(padding_16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Sample URL used only by the preview; it is passed through unchanged.
        val imageUrl =
            "https://files.test.example/.app-imaging/demo-app/demo-website-theme/{size}/dam/articles/2019/03/14/tm-13625936.jpg/jcr:content/tm-13625936.jpg"
        NativeArticleFrameBlockImageItem(
            imageUrl = imageUrl,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
