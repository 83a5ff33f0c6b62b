/*
 * Holds ISO 8601 duration strings for billing periods, such as P3M.
 */
package nl.vi.core.billing.data

val ONE_WEEK = "P1W"
val ONE_MONTH = "P1M"
val THREE_MONTH = "P3M"
val FOUR_MONTH = "P4M"
val SIX_MONTH = "P6M"
val EIGHT_MONTH = "P8M"
val ONE_YEAR = "P1Y"
