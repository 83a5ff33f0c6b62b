/*
 * Sealed base for betting analytics events; category and action default to shared constants,
 * subclasses supply values.
 */
package nl.vi.shared.module.betting.betting_handler.betting_analytics

sealed class BettingAnalyticsTypes(
    val category: String = bettingAnalyticsCategory,
    val action: String = bettingAnalyticsActionKey,
    val values: ArrayList<String>
)
