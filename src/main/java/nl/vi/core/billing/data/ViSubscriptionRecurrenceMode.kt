package nl.vi.core.billing.data

/**
 * Billing models of subscriptions
 */
enum class ViSubscriptionRecurrenceMode {
    /**
     * A recurring pricing phase for which the billing plan includes a fixed number of billing periods.
     */
    FINITE_RECURRING,

    /**
     * An indefinitely recurring subscription.
     */
    INFINITE_RECURRING,

    /**
     * A pricing phase for which the user is billed once over a period of time.
     */
    NON_RECURRING,

    /**
     * Unknown type of recurrence
     */
    UNKNOWN
}
