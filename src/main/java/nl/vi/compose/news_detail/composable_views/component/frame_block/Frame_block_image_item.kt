/*
 * Shows a frame block's image through the shared LoadImage loader with a fixed 3:2 crop. A sample
 * wrapper places one image in a padded full-width column.
 */
package nl.vi.compose.news_detail.composable_views.component.frame_block

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import nl.vi.compose.image_loader.ImageScaleType
import nl.vi.compose.image_loader.ImageSizeOption
import nl.vi.compose.image_loader.LoadImage
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.core.constant.padding_16

@Composable
fun FrameBlockImageItem(image_url: String, modifier: Modifier) {
    // The caller's modifier goes only into the property, where aspectRatio(1.5f) sets the height
    // from the width: 360dp wide gives 240dp tall. CenterCrop fills that box and trims whichever
    // side overflows. The outer modifier is always a new fillMaxWidth.
    LoadImage(
        property = LoadImageProperty(
            imageUrl = image_url,
            imageSize = ImageSizeOption.HighLight,
            modifier = modifier.aspectRatio(1.5f),
            scaleType = ImageScaleType.CenterCrop
        ),
        modifier = Modifier.fillMaxWidth()
    )
}

@Composable
fun TestFrameBlockImageItem() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(padding_16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The sample URL keeps its "{size}" token as written, and this code does not replace it.
        val landscape_large_size =
            "https://files.news.example/.app-imaging/app/website-theme/{size}/dam/articles/2019/03/14/tm-13625936.jpg/jcr:content/tm-13625936.jpg"
        FrameBlockImageItem(
            image_url = landscape_large_size,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
