/*
 * Analytics event marking betting hidden for reason userBettingDisabled, listed as decision key,
 * value, reason key, value.
 */
package nl.vi.shared.module.betting.betting_handler.betting_analytics

object BettingAnalyticsHiddenReasonUserDisabled: BettingAnalyticsTypes(
    values = arrayListOf(
        bettingAnalyticsDecisionKey,
        bettingAnalyticsHiddenValue,
        bettingAnalyticsReasonKey,
        bettingAnalyticsUserBettingDisabledValue)
)
