/*
 * Flattens performance metrics into a string map for analytics reporting.
 */
package nl.vi.extensions

import nl.vi.model.analytics.PerformanceMetrics

fun PerformanceMetrics.asHashmap() = hashMapOf<String, String>().apply {
    this["endpoint"] = this@asHashmap.endpoint
    // Blank request parameters are recorded as "none".
    this["parameters"] = requestParameters.ifBlank { "none" }
    this["succeeded"] = succeeded.toString()
    this["duration"] = duration
}
