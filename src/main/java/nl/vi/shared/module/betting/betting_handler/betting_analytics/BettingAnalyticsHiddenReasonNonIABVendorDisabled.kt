/*
 * Analytics event marking betting hidden for reason nonIABVendorDisabled, listed as decision key,
 * value, reason key, value.
 */
package nl.vi.shared.module.betting.betting_handler.betting_analytics

object BettingAnalyticsHiddenReasonNonIABVendorDisabled: BettingAnalyticsTypes(
    values = arrayListOf(
        bettingAnalyticsDecisionKey,
        bettingAnalyticsHiddenValue,
        bettingAnalyticsReasonKey,
        bettingAnalyticsNonIABVendorDisabledValue)
)
