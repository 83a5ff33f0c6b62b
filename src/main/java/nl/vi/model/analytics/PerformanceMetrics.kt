/*
 * Records a request outcome; only endpoint must be given, as the other fields default to false or
 * empty.
 */
package nl.vi.model.analytics

data class PerformanceMetrics (
    val succeeded: Boolean = false,
    val duration: String = "",
    val requestParameters: String = "",
    val endpoint: String
)
