/*
 * Connects a BillingClient to Google Play and pushes changes of one integer connection state to a
 * single registered callback. connectToGooglePlay stores the client and callback, then
 * tryConnectToGooglePlay sets CONNECTING and starts the connection with an inner listener. A
 * successful setup moves the state through asConnectionState, and a disconnect sets NOT_CONNECTED
 * and starts a bounded retry loop. The shared connectionState acts as a guard, because CONNECTING
 * makes new attempts and retries return early. The class's own listener overrides also write the
 * state, but this code passes only the inner listener to startConnection.
 */
package nl.vi.core.billing.domain.googleConnectionObserver

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlin.properties.Delegates
import nl.vi.compose.util.appLogger
import nl.vi.core.billing.domain.extensions.asConnectionState
import nl.vi.core.billing.domain.extensions.hasError

private const val MAX_ATTEMPTS = 3
class GooglePlayConnectionObserverDelegate : BillingClientStateListener,
    GooglePlayConnectionObserver {

    // Logging is disabled for this class
    private fun log(message: String) {}

    private var billingClient: BillingClient? = null
    private var googlePlayConnectionState: OnGooglePlayConnectionStateChanged? = null

    /**
     * Delegates.observable runs the callback on every assignment, even when the value is
     * unchanged. Changes made before connectToGooglePlay go to a null callback and are dropped.
     */
    private var connectionState by Delegates.observable(NOT_CONNECTED) { _, _, newState ->
        googlePlayConnectionState?.onGooglePlayConnectionStateChange(newState)
    }

    override fun onBillingServiceDisconnected() {
        connectionState = NOT_CONNECTED
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        connectionState = billingResult.asConnectionState()
    }

    private fun tryConnectToGooglePlay(isRetrying : Boolean = false,
                                       onConnectionFailed: () -> Unit = {} ) {
        if (connectionState == CONNECTING) return
        connectionState = CONNECTING

        try {
            billingClient?.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.hasError()) {
                        appLogger.log(
                            "[${this@GooglePlayConnectionObserverDelegate::class.java.simpleName}] - " +
                                "Unable to start billing client connection, response code: ${billingResult.responseCode}")
                    } else {
                        connectionState = billingResult.asConnectionState()
                    }
                }

                override fun onBillingServiceDisconnected() {
                    connectionState = NOT_CONNECTED
                    // During a retry, a disconnect reports failure to the loop instead of starting
                    // another loop, so retries never nest.
                    if (isRetrying) {
                        onConnectionFailed()
                    } else {
                        retryBillingServiceConnection()
                    }
                }
            })
        } catch (error: Exception) {
            connectionState = NOT_CONNECTED
            log("Unable to establish connection with Google Play, cause: ${error.message}")
            if (isRetrying) {
                onConnectionFailed()
            } else {
                retryBillingServiceConnection()
            }
        }
    }

    private fun retryBillingServiceConnection() {
        if (connectionState == CONNECTING) {
            return // no retry if we are in progress to connect to google play
        }

        // attempt rises only when onConnectionFailed runs synchronously, which here means
        // startConnection threw. If it throws every time, attempt goes 1, 2, 3, 4 and the loop
        // stops after three tries. If it returns normally, the state stays CONNECTING and the loop
        // exits after one pass.
        var attempt = 1
        do {
            this.tryConnectToGooglePlay(isRetrying = true) { attempt++ }
        } while (attempt <= MAX_ATTEMPTS && connectionState == NOT_CONNECTED)
    }

    /**
     * Must run before any connection attempt, because tryConnectToGooglePlay uses the stored
     * client and callback.
     */
    override fun connectToGooglePlay(billingClient: BillingClient,
                                     googlePlayConnectionState: OnGooglePlayConnectionStateChanged) {
        this.billingClient = billingClient
        this.googlePlayConnectionState = googlePlayConnectionState
        this.tryConnectToGooglePlay()
    }

    /**
     * Builds a client with the purchase listener and pending purchases enabled; it does not
     * connect.
     */
    override fun createBillingClient(context: Context, listener: PurchasesUpdatedListener): BillingClient =
        BillingClient.newBuilder(context)
            .setListener(listener).enablePendingPurchases().build()
}
