/*
 * Starts the Play Billing purchase flow for the subscription whose product ID equals the requested
 * type. subscribe finds that entry in the supplied list, takes its product details and the offer
 * token of its first billing detail, and launches a flow for that single offer. It returns without
 * launching when any of these is missing.
 */
package nl.vi.core.billing.domain.purchaser

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import nl.vi.compose.util.appLogger
import nl.vi.core.billing.data.ViSubscription
import nl.vi.core.billing.domain.extensions.isOk

class ProductPurchaserDelegate : ProductPurchaserImplementation {

    override fun subscribe(
        activity: Activity,
        billingClient: BillingClient,
        type: String,
        availableSubscriptions: List<ViSubscription>,
        onPurchaseSucceed: () -> Unit
    ) {
        val subscription = getSubscription(type, availableSubscriptions) ?: run {
            log(message = "subscription of type: $type provided")
            return
        }
        val productDetail = subscription.rawProductDetail ?: return
        // A missing first billing detail and a missing token both become an empty string, so the
        // blank check covers both cases.
        val offerToken = subscription.billingDetail.firstOrNull()?.offerToken.orEmpty()
        if (offerToken.isBlank()) return

        val productDetailsListParam =
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetail).setOfferToken(offerToken).build()


        val billingFlowParams =
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productDetailsListParam)).build()

        val result = billingClient.launchBillingFlow(activity, billingFlowParams)


        // An OK result here means the flow was launched; the purchase outcome itself is delivered
        // to the client's purchases-updated listener.
        if (result.isOk()) onPurchaseSucceed()
        else log(message = "Unable to purchase subscription, code: ${result.responseCode}")

    }

    /**
     * Returns the first match, so duplicate product IDs resolve to the earliest entry.
     */
    private fun getSubscription(
        type: String,
        availableSubscriptions: List<ViSubscription>
    ): ViSubscription? = availableSubscriptions.asSequence().firstOrNull { it.productID == type }

    private fun log(message: String) {
        appLogger.log(message = "[${this::class.java.simpleName}] - $message")
    }
}
