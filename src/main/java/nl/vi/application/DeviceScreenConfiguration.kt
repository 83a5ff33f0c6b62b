/*
 * Reports a tablet when the size bits of screenLayout are large or above.
 */
package nl.vi.application

import android.content.res.Configuration

interface DeviceScreenConfiguration : AppGlobalContext {
    fun isTablet(): Boolean = (appContext.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
}
