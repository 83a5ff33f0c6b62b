/*
 * Analytics event marking betting hidden for reason configForceOff, listed as decision key, value,
 * reason key, value.
 */
package nl.vi.shared.module.betting.betting_handler.betting_analytics

object BettingAnalyticsHiddenReasonConfigForceOff: BettingAnalyticsTypes(
    values = arrayListOf(
        bettingAnalyticsDecisionKey,
        bettingAnalyticsHiddenValue,
        bettingAnalyticsReasonKey,
        bettingAnalyticsConfigForceOffValue)
)
