/*
 * Receives subscription query results: owned purchases, with an error state on failure, and the
 * sorted list of offered subscriptions.
 */
package nl.vi.core.billing.domain.productRetrievalDelegate

import com.android.billingclient.api.Purchase
import nl.vi.core.billing.data.BillingErrorState
import nl.vi.core.billing.data.ViSubscription

interface ProductDetailListener {
    fun onActiveSubscriptionReceived(activeSubscriptions: List<Purchase>,error:BillingErrorState? = null)
    fun availableSubscriptions(subscriptions: List<ViSubscription>)
}
