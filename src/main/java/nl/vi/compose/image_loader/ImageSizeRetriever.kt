/*
 * Computes a target image size in pixels from the screen width: full, half or quarter width, with
 * height at a fixed 3:2 ratio.
 */
package nl.vi.compose.image_loader

import android.graphics.Point
import nl.vi.compose.device.DeviceDisplay

class ImageSizeRetriever {

    companion object {
        fun getImageSize(size: ImageSizeOption = ImageSizeOption.HighLight): Point {
            with(DeviceDisplay.getScreenWidth()) {
                val width = when (size) {
                    ImageSizeOption.HighLight -> this * 1.0f
                    ImageSizeOption.Grid -> this * 1.0f / 2f
                    ImageSizeOption.List -> this * 1.0f / 4f
                }
                // Height is two thirds of the width, truncated. For example, a 1080-pixel screen
                // with Grid gives 540 by 360.
                val height = (width / 15f * 10f).toInt()
                return Point(width.toInt(), height)
            }
        }
    }
}
