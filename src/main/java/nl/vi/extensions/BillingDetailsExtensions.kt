/*
 * Converts Play Billing product details into the app's subscription model. asSubscriptionsList
 * keeps only subscription products and builds one billing detail for each offer of each product.
 * asPricingList turns each offer's pricing phases into pricing entries. It maps the period string
 * and the recurrence mode onto app types, with fallbacks for values it does not list. Each result
 * also keeps the raw ProductDetails next to the copied fields.
 */
package nl.vi.extensions

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import nl.vi.core.billing.data.ONE_MONTH
import nl.vi.core.billing.data.ONE_WEEK
import nl.vi.core.billing.data.ONE_YEAR
import nl.vi.core.billing.data.SIX_MONTH
import nl.vi.core.billing.data.THREE_MONTH
import nl.vi.core.billing.data.ViSubscription
import nl.vi.core.billing.data.ViSubscriptionBillingDetail
import nl.vi.core.billing.data.ViSubscriptionBillingPeriod
import nl.vi.core.billing.data.ViSubscriptionPricing
import nl.vi.core.billing.data.ViSubscriptionRecurrenceMode

fun List<ProductDetails>.asSubscriptionsList(): List<ViSubscription> = ArrayList<ViSubscription>().apply {
    // Products of any other type, such as one-time purchases, are dropped, so an input with no
    // subscriptions yields an empty list.
    this@asSubscriptionsList.asSequence()
        .filter { it.productType == BillingClient.ProductType.SUBS }
        .toList()
        .forEach { productDetail ->
            val subscriptionDetailList = arrayListOf<ViSubscriptionBillingDetail>()
            // A null offer list leaves billingDetail empty but still adds the product.
            productDetail.subscriptionOfferDetails?.forEach { offerDetails ->
                val pricingList = arrayListOf<ViSubscriptionPricing>()
                subscriptionDetailList.add(
                    ViSubscriptionBillingDetail(
                        offerID = offerDetails.offerId.orEmpty(),
                        offerTags = offerDetails.offerTags,
                        offerToken = offerDetails.offerToken,
                        basePlanID = offerDetails.basePlanId,
                        pricing = pricingList.apply {
                            // Each offer gets its own list, filled with its phases in their
                            // original order.
                            addAll(offerDetails.pricingPhases.asPricingList())
                        }
                    )
                )
            }

            add(
                ViSubscription(
                    productID = productDetail.productId,
                    name = productDetail.name,
                    title = productDetail.title,
                    description = productDetail.description,
                    billingDetail = subscriptionDetailList,
                    rawProductDetail = productDetail
                )
            )
        }
}

/**
 * Null phases, or a null phase list, give an empty list.
 */
private fun ProductDetails.PricingPhases?.asPricingList(): List<ViSubscriptionPricing> = ArrayList<ViSubscriptionPricing>().apply {
    this@asPricingList?.pricingPhaseList?.forEach { phaseDetail ->
        add(
            ViSubscriptionPricing(
                billingCycleCount = phaseDetail.billingCycleCount,
                priceFormat = phaseDetail.formattedPrice,
                billingPeriod = when (phaseDetail.billingPeriod.uppercase()) {
                    // The period is uppercased before matching, so a lowercase period string still
                    // matches; any period not listed becomes Unknown.
                    ONE_WEEK -> ViSubscriptionBillingPeriod.OneWeek()
                    ONE_MONTH -> ViSubscriptionBillingPeriod.OneMonth()
                    THREE_MONTH -> ViSubscriptionBillingPeriod.Quarterly()
                    SIX_MONTH -> ViSubscriptionBillingPeriod.SixMonth()
                    ONE_YEAR -> ViSubscriptionBillingPeriod.OneYear()
                    else -> ViSubscriptionBillingPeriod.Unknown
                },
                recurrenceMode = when (phaseDetail.recurrenceMode) {
                    // The three recurrence constants map one to one; any other code becomes
                    // UNKNOWN.
                    ProductDetails.RecurrenceMode.FINITE_RECURRING ->
                        ViSubscriptionRecurrenceMode.FINITE_RECURRING
                    ProductDetails.RecurrenceMode.INFINITE_RECURRING ->
                        ViSubscriptionRecurrenceMode.INFINITE_RECURRING
                    ProductDetails.RecurrenceMode.NON_RECURRING ->
                        ViSubscriptionRecurrenceMode.NON_RECURRING
                    else -> ViSubscriptionRecurrenceMode.UNKNOWN
                }
            )
        )
    }
}
