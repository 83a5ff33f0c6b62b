/*
 * Analytics event marking betting hidden for reason lotameBelow24, listed as decision key, value,
 * reason key, value.
 */
package nl.vi.shared.module.betting.betting_handler.betting_analytics

object BettingAnalyticsHiddenLotame24AndBelow : BettingAnalyticsTypes(
    values = arrayListOf(
        bettingAnalyticsDecisionKey,
        bettingAnalyticsHiddenValue,
        bettingAnalyticsReasonKey,
        bettingAnalyticsLotameBelow24Value
    )
)
