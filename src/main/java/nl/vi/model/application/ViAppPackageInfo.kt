/*
 * Pairs a version name with its numeric version code, which is held as a Long.
 */
package nl.vi.model.application

data class ViAppPackageInfo(
    val versionName: String,
    val versionCode: Long
)
