/*
 * Immutable pair of integer x and y coordinates for a web view position.
 */
package nl.vi.feature.articleDetail.web.data

data class ObservableWebViewPosition(
        val xAxis: Int,
        val yAxis: Int
)
