/*
 * Queries Google Play Billing for three subscription products and for the purchases the user
 * already owns, and reports both to a ProductDetailListener. retrieveProductAndPurchases stores
 * the client and listener in fields, then starts both asynchronous queries. Their callbacks read
 * those fields when they run, so a later call with another listener redirects results from queries
 * still in flight. When the stored client is null, neither query runs and no callback fires.
 */
package nl.vi.core.billing.domain.productRetrievalDelegate

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import nl.vi.compose.util.appLogger
import nl.vi.core.billing.data.BillingErrorState
import nl.vi.core.billing.domain.extensions.asBillingErrorState
import nl.vi.core.billing.domain.extensions.hasError
import nl.vi.core.billing.domain.extensions.isOk
import nl.vi.extensions.asSubscriptionsList

class ProductRetrievalDelegate: ProductRetrievalDelegateImplementation {

    private var billingClient: BillingClient? = null
    private var productAndPurchaseTasks: ProductDetailListener? = null

    /**
     * All three products are sent in one details request, each typed as a subscription.
     */
    private val productList = listOf(
        QueryProductDetailsParams.Product.newBuilder()
            .setProductId("vi_pro_1m")
            .setProductType(BillingClient.ProductType.SUBS).build(),
        QueryProductDetailsParams.Product.newBuilder()
            .setProductId("vi_pro_3m")
            .setProductType(BillingClient.ProductType.SUBS).build(),
        QueryProductDetailsParams.Product.newBuilder()
            .setProductId("vi_pro_1y")
            .setProductType(BillingClient.ProductType.SUBS).build(),
    )

    override fun retrieveProductAndPurchases(billingClient: BillingClient?, listener: ProductDetailListener) {
        this.billingClient = billingClient
        this.productAndPurchaseTasks = listener

        // The two queries run independently, so the listener may receive the active purchases
        // before the available list.
        retrieveAvailableSubscriptions()
        loadActiveSubscription()
    }

    private fun retrieveAvailableSubscriptions(){

        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()

        billingClient?.queryProductDetailsAsync(queryProductDetailsParams) {
                billingResult, productDetailsList ->

            if (billingResult.isOk()){
                // Sorted by the price of the first pricing phase of the first offer, cheapest first
                val optionalsList = productDetailsList.asSubscriptionsList().asSequence().sortedBy { subscription ->
                    subscription.rawProductDetail?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceAmountMicros
                }.toList()
                productAndPurchaseTasks?.availableSubscriptions(optionalsList)

                log(message = "subscription list size: ${optionalsList.size}")
                return@queryProductDetailsAsync
            }

            // On a failed details query the listener is not called; only the response code is
            // logged.
            log(message = "Unable to query product detail, code: ${billingResult.responseCode}")

        }
    }

    /**
     * Can also be called alone to refresh purchases once a client and listener are stored. On
     * error the listener gets an empty list with the error state, then onTaskCompletion gets the
     * same state. On success it gets the purchases, then null.
     */
    override fun loadActiveSubscription(onTaskCompletion: (BillingErrorState?) -> Unit) {

        log(message = "load purchase product with client: $billingClient")
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)

        billingClient?.queryPurchasesAsync(params.build()){ billingResult, purchases ->

            if (billingResult.hasError()){
                val errorState = billingResult.asBillingErrorState()
                productAndPurchaseTasks?.onActiveSubscriptionReceived(activeSubscriptions = emptyList(),
                    error = errorState)
                onTaskCompletion.invoke(errorState)
                log(message = "Unable to retrieve product list, error code: ${billingResult.responseCode}")
                return@queryPurchasesAsync
            }

            productAndPurchaseTasks?.onActiveSubscriptionReceived(activeSubscriptions = purchases)
            onTaskCompletion.invoke(null)
        }

    }

    private fun log(message: String){
        appLogger.log(message = "[${this::class.java.simpleName}] - $message")
    }
}
