/*
 * Reads this app's version name and long version code from the package manager on every access,
 * using an empty name when the system reports none.
 */
package nl.vi.application

import androidx.core.content.pm.PackageInfoCompat
import nl.vi.model.application.ViAppPackageInfo

interface AppPackageInfo : AppGlobalContext {
    val viPackageInfo: ViAppPackageInfo
        get() {
            val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
            val versionName = packageInfo.versionName ?: ""
            val versionCode = PackageInfoCompat.getLongVersionCode(packageInfo)
            return ViAppPackageInfo(versionName, versionCode)
        }
}
