/*
 * Holds the strings that make up every betting analytics event: one category, one action, the
 * decision and reason keys, and the values each key can take. Subclasses of BettingAnalyticsTypes
 * place these in their values lists in key, value order. Being internal, they are visible only
 * inside this module.
 */
@file:JvmName("BettingAnalyticsTypesKt")

package nl.vi.shared.module.betting.betting_handler.betting_analytics

/***
 * Betting Analytics property constants
 */

internal const val bettingAnalyticsCategory = "app_betting"

/**
 * Default action for every BettingAnalyticsTypes event unless a subclass passes its own.
 */
internal const val bettingAnalyticsActionKey = "decision_made"

internal const val bettingAnalyticsDecisionKey = "betting_decision"

internal const val bettingAnalyticsShowValue = "shown"

internal const val bettingAnalyticsHiddenValue = "hidden"

internal const val bettingAnalyticsReasonKey = "betting_decision_reason"

internal const val bettingAnalyticsLotame24AndAboveValue = "lotame24orAbove"

internal const val bettingAnalyticsLotameBelow24Value = "lotameBelow24"

internal const val bettingAnalyticsLotameUnAvailableValue = "lotameUnavailable"

internal const val bettingAnalyticsNdmUnAvailableValue = "ndmUnavaillable"

internal const val bettingAnalyticsConfigForceOffValue = "configForceOff"

internal const val bettingAnalyticsUserBettingDisabledValue = "userBettingDisabled"

internal const val bettingAnalyticsNonIABVendorDisabledValue = "nonIABVendorDisabled"

internal const val bettingAnalyticsUnknownValue = "unknown"
