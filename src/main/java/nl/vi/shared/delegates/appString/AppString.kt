/*
 * Returns the localized string for a resource id from the application context.
 */
package nl.vi.shared.delegates.appString

import androidx.annotation.StringRes
import nl.vi.application.App

fun getAppString(@StringRes resourceId: Int): String = App.appContext.getString(resourceId)
