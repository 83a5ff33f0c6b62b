package nl.vi.feature.articleDetail._native.ui.components.image

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14

/**
 * Crop fills the whole ratio box, so an image with other proportions is cut rather than barred.
 */
@Composable
fun WebImage(
    modifier: Modifier,
    data: String,
    aspectRatio: Float
) {
    AsyncImage(
        model = data,
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = modifier.aspectRatio(aspectRatio)
    )
}

/**
 * Draws nothing for a blank credit.
 */
@Composable
fun WebImageCreditLabel(
    modifier: Modifier,
    credit: String
) {
    if (credit.isBlank()) return
    Text(
        text = credit,
        modifier = modifier,
        color = Color.White,
        style = openSansRegular_14
    )
}
