/*
 * Contract for launching a subscription purchase: the caller passes the Activity, the
 * BillingClient, the product ID to buy and the list to search.
 */
package nl.vi.core.billing.domain.purchaser

import android.app.Activity
import com.android.billingclient.api.BillingClient
import nl.vi.core.billing.data.ViSubscription

interface ProductPurchaserImplementation {
    fun subscribe(
        activity: Activity,
        billingClient: BillingClient,
        type: String,
        availableSubscriptions: List<ViSubscription>,
        onPurchaseSucceed: () -> Unit
    )
}
