/*
 * Gives implementors the shared custom app color object through a default getter.
 */
package nl.vi.application

import nl.vi.shared.module.color_cache.AppCustomColor

interface AppColor {
    val appCustomColor get() = AppCustomColor
}
