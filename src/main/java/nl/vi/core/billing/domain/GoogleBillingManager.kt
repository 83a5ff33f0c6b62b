package nl.vi.core.billing.domain

import android.app.Activity
import android.content.Context

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

import kotlin.properties.Delegates

import nl.vi.compose.util.appLogger
import nl.vi.compose.util.inAppSubscriptionManager
import nl.vi.core.billing.data.ViSubscription
import nl.vi.core.billing.domain.extensions.isOk
import nl.vi.core.billing.domain.googleConnectionObserver.GooglePlayConnectionObserver
import nl.vi.core.billing.domain.googleConnectionObserver.GooglePlayConnectionObserverDelegate
import nl.vi.core.billing.domain.googleConnectionObserver.OnGooglePlayConnectionStateChanged
import nl.vi.core.billing.domain.purchaser.ProductPurchaserDelegate
import nl.vi.core.billing.domain.purchaser.ProductPurchaserImplementation

/**
 * Manages interactions with Google Play Billing for subscriptions.
 *
 * This singleton handles:
 * - Connecting to Google Play Billing service
 * - Launching subscription purchase flows
 * - Processing purchase updates
 * - Acknowledging purchases
 * - Reloading the active subscription
 *
 * Implements [PurchasesUpdatedListener] to receive purchase notifications,
 * [AcknowledgePurchaseResponseListener] to confirm purchase acknowledgements,
 * and [OnGooglePlayConnectionStateChanged] to track connection state.
 *
 * Once the connection state becomes connected, [InAppSubscriptionManager] is
 * initialized with the billing client.
 */
object GoogleBillingManager : PurchasesUpdatedListener,
    OnGooglePlayConnectionStateChanged,
    AcknowledgePurchaseResponseListener,
    GooglePlayConnectionObserver by GooglePlayConnectionObserverDelegate(),
    ProductPurchaserImplementation by ProductPurchaserDelegate() {

    private var billingClient: BillingClient? = null
    /**
     * The observer fires on every assignment, and only a value of 2 initializes
     * InAppSubscriptionManager; resetting to 0 triggers nothing.
     */
    private var connectionState: Int by Delegates.observable(initialValue = 0) { _, _, newValue ->
        // 2 is the connected state
        if (newValue == 2) {
            // If the client was cleared by reset(), initialization is skipped even when the state
            // reaches 2.
            billingClient?.let { client -> InAppSubscriptionManager.init(client) }
        }
    }

    /**
     * Initializes the Google Play Billing client.
     *
     * This method:
     * 1. Creates a new [BillingClient] instance
     * 2. Sets up the purchase listener
     * 3. Connects to Google Play billing service
     *
     * @param context The context to use for the billing client.
     */
    fun initializeClient(context: Context) {
        // Replaces any earlier client; this object receives both purchase updates and connection
        // state changes.
        this.billingClient = this.createBillingClient(context = context, listener = this)
        this.billingClient?.let { client ->
            this.connectToGooglePlay(billingClient = client, googlePlayConnectionState = this)
        }
    }

    /**
     * Initiates a subscription purchase flow.
     *
     * Does nothing if the billing client has not been initialized. After a successful
     * purchase the active subscription is reloaded.
     *
     * @param activity The activity to launch the purchase flow from.
     * @param type The subscription type to purchase.
     */
    fun purchaseSubscription(activity: Activity, type: String) {
        // Without an initialized client the call is silently ignored.
        billingClient?.let { client ->
            subscribe(
                activity = activity,
                billingClient = client,
                type = type,
                availableSubscriptions = InAppSubscriptionManager.subscriptionsDisplayItems,
                onPurchaseSucceed = {
                    inAppSubscriptionManager.loadActiveSubscription {}
                }
            )
        }
    }

    /**
     * Callback for purchase updates.
     *
     * On success, acknowledges the updated purchases where needed;
     * otherwise logs the response code.
     *
     * @param billingResult The result from the billing library.
     * @param purchases The list of purchases updated, or null if no purchases were made.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.isOk()) {
            // A successful result with a null list does nothing, not even a reload.
            purchases?.let { purchases ->
                this.acknowledgePurchasesIfNeeded(purchases = purchases)
            }
        } else {
            log("Error updating purchase, error code: ${billingResult.responseCode}")
        }
    }

    /**
     * Acknowledges purchases that are purchased but not acknowledged yet.
     *
     * If there are none, the active subscription is reloaded instead.
     *
     * @param purchases The list of purchases to process.
     */
    private fun acknowledgePurchasesIfNeeded(purchases: List<Purchase>) {
        // Pending or otherwise non-PURCHASED purchases are excluded, and so are purchases that
        // were already acknowledged.
        val unacknowledgedPurchases = purchases.asSequence()
            .filter { purchase -> !purchase.isAcknowledged && purchase.purchaseState == Purchase.PurchaseState.PURCHASED }
            .toList()
        if (unacknowledgedPurchases.isNotEmpty()) {
            unacknowledgedPurchases.forEach { purchase ->
                val acknowledgePurchaseParams = AcknowledgePurchaseParams
                    .newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                // Each acknowledgement calls back onAcknowledgePurchaseResponse, so N
                // unacknowledged purchases cause N subscription reloads. With no client, nothing
                // is acknowledged and no reload happens.
                billingClient?.let { client -> client.acknowledgePurchase(acknowledgePurchaseParams, this) }
            }
        } else {
            // The active subscription is still refreshed when there is nothing to acknowledge.
            inAppSubscriptionManager.loadActiveSubscription()
        }
    }

    /**
     * Called when the Google Play connection state changes.
     *
     * @param state The new connection state.
     */
    override fun onGooglePlayConnectionStateChange(state: Int) {
        // Repeated callbacks with the same state are ignored, so InAppSubscriptionManager.init
        // runs once per transition into state 2, not once per callback.
        if (state != this@GoogleBillingManager.connectionState) {
            log("On Google play connection state change: $state")
            this@GoogleBillingManager.connectionState = state
        }
    }

    /**
     * After reset, connectionState is 0 again, so a later change to 2 re-runs initialization once
     * a new client exists.
     */
    fun reset() {
        this.billingClient = null
        this.connectionState = 0
    }

    /**
     * Callback for purchase acknowledgement responses.
     *
     * Logs the response and reloads the active subscription.
     *
     * @param p0 The result from the billing library.
     */
    override fun onAcknowledgePurchaseResponse(p0: BillingResult) {
        log("onAcknowledgePurchase response: $p0")
        // The reload runs whatever the response code, so a failed acknowledgement still refreshes
        // the state.
        inAppSubscriptionManager.loadActiveSubscription()
    }

    private fun log(message: String) {
        appLogger.log("[${this::class.java.simpleName}] - $message")
    }
}
