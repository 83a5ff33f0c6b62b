/*
 * Analytics event marking betting hidden because the NDM reason applies, listed as decision key,
 * value, reason key, value.
 */
package nl.vi.shared.module.betting.betting_handler.betting_analytics

object BettingAnalyticsHiddenReasonNdmUnavailable: BettingAnalyticsTypes(
    values = arrayListOf(
        bettingAnalyticsDecisionKey,
        bettingAnalyticsHiddenValue,
        bettingAnalyticsReasonKey,
        bettingAnalyticsNdmUnAvailableValue)
)
