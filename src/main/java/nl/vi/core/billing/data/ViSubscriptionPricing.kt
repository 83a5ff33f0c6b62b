/*
 * Describes one subscription pricing phase; the defaults give zero cycles, empty price text, and
 * unknown period and recurrence.
 */
package nl.vi.core.billing.data

data class ViSubscriptionPricing(
    val billingCycleCount: Int = 0,
    val priceFormat: String = "",
    val billingPeriod: ViSubscriptionBillingPeriod = ViSubscriptionBillingPeriod.Unknown,
    val recurrenceMode: ViSubscriptionRecurrenceMode = ViSubscriptionRecurrenceMode.UNKNOWN
)
