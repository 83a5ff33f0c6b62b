/*
 * Contract for fetching subscription products and owned purchases; the completion callback of
 * loadActiveSubscription defaults to a no-op, so callers may omit it.
 */
package nl.vi.core.billing.domain.productRetrievalDelegate

import com.android.billingclient.api.BillingClient
import nl.vi.core.billing.data.BillingErrorState

interface ProductRetrievalDelegateImplementation {

    fun retrieveProductAndPurchases(billingClient: BillingClient?, listener: ProductDetailListener)

    fun loadActiveSubscription(onTaskCompletion: (BillingErrorState?) -> Unit = {})
}
