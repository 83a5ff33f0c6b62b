/*
 * Bundles the options an image-loading composable reads into one immutable value, with defaults so
 * callers set only the fields they change and derive variants with copy().
 */
package nl.vi.compose.image_loader

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.vi.R

/**
 * Empty strings mark an absent source or identifier, the overlay height and colour stay null
 * unless set, and both placeholders default to one drawable.
 */
data class LoadImageProperty(
    val imageUrl: String = "",
    val bookmakerID: String = "",
    val competitionID: String = "",
    val resourceImage: Int = R.drawable.ph_content_full,
    val customPlaceHolder: Int = R.drawable.ph_content_full,
    val lightPlaceHolder: Boolean = true,
    val showPlaceHolder: Boolean = true,
    val showFadeOverlay: Boolean = false,
    val fadeOverlayFixedHeight: Dp? = null,
    val fadeOverlayColor: Color? = null,
    val iconSize: Dp = 24.dp,
    val imageSize: ImageSizeOption = ImageSizeOption.HighLight,
    val competitionImageSize: Int =  36,
    val credit: String = "",
    val modifier: Modifier = Modifier,
    val scaleType: ImageScaleType = ImageScaleType.Default
)
