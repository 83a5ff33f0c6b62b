/*
 * Bundles a title, drawable id, target version and list of pages.
 */
package nl.vi.feature.new_features.data

data class NewFeatures(
    var targetVersion: Int,
    var drawableId: Int,
    var title: String,
    var pages: List<Page>,
)
