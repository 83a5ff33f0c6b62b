package nl.vi.shared.delegates.imageAspectRatio

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Gives the ratio as width divided by height. A missing width or height (0) falls back to 16:9.
 */
class ImageAspectRatioDelegate(
    private val aspectRatio: ImageAspectRatio
) : ReadOnlyProperty<Any?, Float> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Float = when (aspectRatio) {
        is ImageAspectRatio.ImageCustomRatio ->
            if (aspectRatio.width > 0 && aspectRatio.height > 0) {
                aspectRatio.width.toFloat() / aspectRatio.height
            } else {
                DEFAULT_RATIO
            }
    }

    private companion object {
        const val DEFAULT_RATIO = 16f / 9f
    }
}
