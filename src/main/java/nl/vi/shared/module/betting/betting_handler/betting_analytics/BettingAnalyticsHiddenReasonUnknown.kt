/*
 * Analytics event marking betting hidden for reason unknown, listed as decision key, value, reason
 * key, value.
 */
package nl.vi.shared.module.betting.betting_handler.betting_analytics

object BettingAnalyticsHiddenReasonUnknown: BettingAnalyticsTypes(
    values = arrayListOf(
        bettingAnalyticsDecisionKey,
        bettingAnalyticsHiddenValue,
        bettingAnalyticsReasonKey,
        bettingAnalyticsUnknownValue)
)
