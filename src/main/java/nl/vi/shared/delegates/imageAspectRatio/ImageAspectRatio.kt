package nl.vi.shared.delegates.imageAspectRatio

/**
 * The width to height ratio an image box is laid out with before the image arrives.
 */
sealed class ImageAspectRatio {
    data class ImageCustomRatio(val width: Int, val height: Int) : ImageAspectRatio()
}
