/*
 * Models a subscription's billing period as a closed set of cases, each carrying an identifier
 * constant and a display label looked up through getAppString from a string resource whenever an
 * instance is constructed. Unknown is the empty fallback.
 */
package nl.vi.core.billing.data

import nl.vi.R
import nl.vi.compose.util.getAppString

/**
 * Defines billing period of subscriptions
 */
sealed class ViSubscriptionBillingPeriod(val ID: String, val period: String) {
    /**
     * Empty ID and label; ViSubscriptionPricing uses this as its default billing period.
     */
    object Unknown : ViSubscriptionBillingPeriod("", "")

    /**
     * Only internalCode takes part in the data class's equals and hashCode, so two OneWeek values
     * with the same internalCode are equal whatever their labels.
     */
    data class OneWeek(
        val internalCode: String = ""
    ) : ViSubscriptionBillingPeriod(
        ID = ONE_WEEK,
        period = getAppString(R.string.weekly)
    )

    data class OneMonth(
        val internalCode: String = ""
    ) : ViSubscriptionBillingPeriod(
        ID = ONE_MONTH,
        period = getAppString(R.string.monthly)
    )

    data class Quarterly(
        val internalCode: String = ""
    ) : ViSubscriptionBillingPeriod(
        ID = THREE_MONTH,
        period = getAppString(R.string.quarterly)
    )

    data class FourMonth(
        val internalCode: String = ""
    ) : ViSubscriptionBillingPeriod(
        ID = FOUR_MONTH,
        period = getAppString(R.string.every_four_months)
    )

    data class SixMonth(
        val internalCode: String = ""
    ) : ViSubscriptionBillingPeriod(
        ID = SIX_MONTH,
        period = getAppString(R.string.every_six_months)
    )

    data class EightMonth(
        val internalCode: String = ""
    ) : ViSubscriptionBillingPeriod(
        ID = EIGHT_MONTH,
        period = getAppString(R.string.every_eight_months)
    )

    /**
     * Follows the same pattern as the other cases, with a fixed ID constant and the annually
     * label.
     */
    data class OneYear(
        val internalCode: String = ""
    ) : ViSubscriptionBillingPeriod(
        ID = ONE_YEAR,
        period = getAppString(R.string.annually)
    )
}
