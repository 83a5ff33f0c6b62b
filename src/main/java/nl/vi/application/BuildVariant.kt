/*
 * Default build flags describe a production build: the variant is "prod" and only isProduction is
 * true, though implementers may override them. The feedback feature reads the
 * ENABLE_FEEDBACK_FEATURE preference and defaults to false.
 */
package nl.vi.application

import nl.vi.shared.util.PrefUtils

interface BuildVariant {
    val variant: String
        get() {
            return "prod"
        }
    val isStaging: Boolean
        get() {
            return false
        }
    val isBeta: Boolean
        get() {
            return false
        }
    val isProduction: Boolean
        get() {
            return true
        }
    val isTest: Boolean
        get() {
            return false
        }

    fun isFeedbackFeatureEnabled(): Boolean =
        PrefUtils.getBooleanPref("ENABLE_FEEDBACK_FEATURE", false)
}
