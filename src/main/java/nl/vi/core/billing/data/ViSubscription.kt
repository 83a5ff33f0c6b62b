/*
 * Holds a subscription product's display text and billing offers, plus the raw Play Billing
 * ProductDetails, null by default.
 */
package nl.vi.core.billing.data

import com.android.billingclient.api.ProductDetails

data class ViSubscription(
    val productID: String = "",
    val name: String = "",
    val title: String = "",
    val description: String = "",
    val billingDetail: List<ViSubscriptionBillingDetail> = emptyList(),
    val rawProductDetail : ProductDetails? = null
)
