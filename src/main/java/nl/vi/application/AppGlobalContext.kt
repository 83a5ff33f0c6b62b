/*
 * Gives implementors the application-wide context held by App through a default getter.
 */
package nl.vi.application

import android.content.Context

interface AppGlobalContext {
    val appContext: Context get() = App.appContext
}
