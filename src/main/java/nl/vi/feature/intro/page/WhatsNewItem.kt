/*
 * One onboarding page: looping video, fallback still image, title, body text and page position.
 */
package nl.vi.feature.intro.page

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes

data class WhatsNewItem(
    @RawRes val movieResource: Int,
    @DrawableRes val stillResource: Int,
    val title: String,
    val body: String,
    val position: Int
)
