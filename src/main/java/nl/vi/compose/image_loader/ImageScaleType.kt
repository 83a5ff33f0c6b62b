package nl.vi.compose.image_loader

import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.TopStart
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.ContentScale.Companion.Crop
import androidx.compose.ui.layout.ContentScale.Companion.FillBounds
import androidx.compose.ui.layout.ContentScale.Companion.Fit
import androidx.compose.ui.layout.ContentScale.Companion.Inside
import androidx.compose.ui.layout.ContentScale.Companion.None

/**
 * Pairs a Compose ContentScale with an Alignment under familiar scale-type names. Both default to
 * Fit and Center. FitXY keeps the default Center alignment, which has no visible effect because
 * FillBounds stretches the image to fill the bounds. With None (Matrix, Center), the alignment
 * alone decides which part of a larger image stays visible. Default holds the same values as
 * FitCenter but is a separate object, so comparing the two objects tells them apart even though
 * they draw identically.
 */
sealed class ImageScaleType(
    val contentScale: ContentScale = Fit,
    val alignment: Alignment = Alignment.Center
) {

    /**
     * The image is scaled to fill the entire view. The image will be cropped to
     * fill the view. This may cause part of the image to be drawn out of the view.
     */
    object CenterCrop : ImageScaleType(Crop, Alignment.Center)

    /**
     * The image is scaled to be displayed entirely within the bounds of the view it. The image may be
     * smaller than the view bounds, but if the image is already smaller than the view bounds,
     * the image will not be made larger.
     */
    object CenterInside : ImageScaleType(Inside, Alignment.Center)

    /**
     *
     * Scales the image to fit the imageview's bounds, maintaining the original aspect ratio. The whole
     * of the image will be displayed within the boundary of the imageview, centered within its bounds.
     */
    object FitCenter : ImageScaleType(Fit, Alignment.Center)

    /**
     * Scales the image to fit the imageview's bounds, maintaining the original aspect ratio. The whole
     * of the image will be displayed within the boundary of the imageview starting along the bottom
     * or right edge and ending along the top or left edge.
     */
    object FitEnd : ImageScaleType(Fit, Alignment.BottomEnd)

    /**
     * Scales the image to fit the imageview's bounds, maintaining the original aspect ratio. The whole
     * of the image will be displayed within the boundary of the imageview starting along the top
     * or left edge and ending along the bottom or right edge.
     */
    object FitStart: ImageScaleType(Fit, Alignment.TopStart)

    /**
     * Scales the image to fit the imageview's bounds, not maintaining the original aspect ratio if it differs
     * from the dimensions of the imageview. The whole of the image will be displayed within the
     * boundary of the imageview. Each edge of the image will be touching the edges
     * of the imageview.
     */
    object FitXY: ImageScaleType(FillBounds)

    /**
     * Does not scale the image. The image's top-left corner is aligned to the top-left corner
     * of the bounds of the imageview.
     */
    object Matrix: ImageScaleType(None, TopStart)

    /**
     * Does not scale the image.
     * If the image is larger than the bounds of the imageview, the image is drawn centered around
     * the center of the bounds of the imageview and clipped by its bounds.
     */
    object Center: ImageScaleType(None, Alignment.Center)

    /**
     * Uses the default content scale (Fit) and alignment (Center).
     */
    object Default : ImageScaleType()
}
