/*
 * Hands implementors the shared API performance, analytics and survey objects through default
 * getters, with no state kept here.
 */
package nl.vi.application

import nl.vi.shared.module.analytics.ApiPerformance
import nl.vi.shared.module.analytics.ViAnalytics
import nl.vi.shared.module.analytics.talsano.SurveyModule

interface AppAnalytics {
    val apiPerformance get() = ApiPerformance
    val viAnalytics get() = ViAnalytics
    val surveyModule get() = SurveyModule
}
