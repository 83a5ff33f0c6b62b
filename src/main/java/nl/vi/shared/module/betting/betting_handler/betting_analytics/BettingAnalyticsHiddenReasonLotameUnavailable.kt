/*
 * Analytics event marking betting hidden for reason lotameUnavailable, listed as decision key,
 * value, reason key, value.
 */
package nl.vi.shared.module.betting.betting_handler.betting_analytics

object BettingAnalyticsHiddenReasonLotameUnavailable: BettingAnalyticsTypes(
    values = arrayListOf(
        bettingAnalyticsDecisionKey,
        bettingAnalyticsHiddenValue,
        bettingAnalyticsReasonKey,
        bettingAnalyticsLotameUnAvailableValue)
)
