/*
 * Analytics event marking betting shown for reason lotame24orAbove, using the default category and
 * action.
 */
package nl.vi.shared.module.betting.betting_handler.betting_analytics

object BettingShownReasonLotameAbove24 : BettingAnalyticsTypes(values =  arrayListOf(
    bettingAnalyticsDecisionKey,
    bettingAnalyticsShowValue,
    bettingAnalyticsReasonKey,
    bettingAnalyticsLotame24AndAboveValue
))
