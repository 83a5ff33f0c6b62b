/*
 * Three image size options, each carrying an integer code: 1, 2 or 3.
 */
package nl.vi.compose.image_loader

sealed class ImageSizeOption(
    val size: Int
) {
    object HighLight: ImageSizeOption(1)
    object Grid: ImageSizeOption(2)
    object List: ImageSizeOption(3)
}
