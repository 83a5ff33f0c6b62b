/*
 * Analytics event marking betting shown for reason unknown, listed as decision key, value, reason
 * key, value.
 */
package nl.vi.shared.module.betting.betting_handler.betting_analytics

object BettingAnalyticsShownReasonUnknown: BettingAnalyticsTypes(
    values = arrayListOf(
        bettingAnalyticsDecisionKey,
        bettingAnalyticsShowValue,
        bettingAnalyticsReasonKey,
        bettingAnalyticsUnknownValue
    )
)
