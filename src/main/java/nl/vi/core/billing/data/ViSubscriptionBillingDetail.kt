/*
 * Describes one subscription offer and its base plan; every field defaults to empty.
 */
package nl.vi.core.billing.data

data class ViSubscriptionBillingDetail(
    val offerID: String = "",
    val offerTags: List<String> = emptyList(),
    val offerToken: String = "",
    val basePlanID: String = "",
    val pricing: List<ViSubscriptionPricing> = emptyList()
)
