/*
 * Contract for building a BillingClient wired to a purchase listener, then connecting that client
 * while reporting integer connection states to a callback.
 */
package nl.vi.core.billing.domain.googleConnectionObserver

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener

interface GooglePlayConnectionObserver {
    fun createBillingClient(context: Context, listener: PurchasesUpdatedListener): BillingClient
    fun connectToGooglePlay(billingClient: BillingClient, googlePlayConnectionState: OnGooglePlayConnectionStateChanged)
}
