/*
 * Writes one log line per API call through the shared app logger, with the call's endpoint,
 * outcome, duration and request parameters.
 */
package nl.vi.shared.module.analytics

import nl.vi.application.AppLoggerModule
import nl.vi.model.analytics.PerformanceMetrics

object ApiPerformance : AppLoggerModule {

    fun log(metrics: PerformanceMetrics) {
        appLogger.log(
            "[${javaClass.simpleName}] - ${metrics.endpoint} succeeded: ${metrics.succeeded}, " +
                "duration: ${metrics.duration}, parameters: ${metrics.requestParameters}"
        )
    }
}
