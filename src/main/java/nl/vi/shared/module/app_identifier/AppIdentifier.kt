/*
 * Reports whether a package, or Chrome in particular, is installed by asking the application
 * context's package manager for that package's info.
 */
package nl.vi.shared.module.app_identifier

import android.content.pm.PackageManager
import nl.vi.application.App
import nl.vi.application.AppGlobalContext

class AppIdentifier : AppGlobalContext {
    companion object {
        @JvmStatic
        val CHROME_PACKAGE_NAME = "com.android.chrome"

        /**
         * this checks if chrome is installed or not on this device
         */
        fun isChromeInstalled(): Boolean = isAppInstalled(CHROME_PACKAGE_NAME)

        fun isAppInstalled(packageName: String): Boolean {
            return try {
                // Reaching the next line means the package exists, since getPackageInfo throws
                // NameNotFoundException otherwise; the returned info is discarded.
                App.appContext.packageManager.getPackageInfo(packageName, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }
}
