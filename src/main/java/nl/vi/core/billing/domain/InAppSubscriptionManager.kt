package nl.vi.core.billing.domain

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.vi.application.AppPreference
import nl.vi.core.billing.data.BillingErrorState
import nl.vi.core.billing.data.ViSubscription
import nl.vi.core.billing.domain.productRetrievalDelegate.ProductDetailListener
import nl.vi.core.billing.domain.productRetrievalDelegate.ProductRetrievalDelegate
import nl.vi.core.billing.domain.productRetrievalDelegate.ProductRetrievalDelegateImplementation

object InAppSubscriptionManager: ProductDetailListener, AppPreference, ProductRetrievalDelegateImplementation by ProductRetrievalDelegate() {

    /* ------------------------------------------------------------------------------------ *
     *                                    Internal                                          *
     * ------------------------------------------------------------------------------------ */

    /**
     * Key of the cookie injected into web views for the in-app subscription agent.
     */
    const val inAppSubscriptionWebViewCookieKey = "app-agent"

    /**
     * Value paired with [inAppSubscriptionWebViewCookieKey].
     */
    const val inAppSubscriptionWebViewCookieValue: String = "ios"


    /* ------------------------------------------------------------------------------------ *
     *                                    Internal                                          *
     * ------------------------------------------------------------------------------------ */

    private var billingClient: BillingClient? = null

    /**
     * Subscriptions retrieved from the Play Store, kept in memory.
     */
    private val subscriptions = mutableListOf<ViSubscription>()

    /**
     * Main standing point app to get values from the store
     * & use them into UI.
     * Values that will be used inside the app will be from [subscriptions]
     */
    val subscriptionsDisplayItems: List<ViSubscription>
        get() = subscriptions

    /**
     * Either at the time of subscription, or previously (prior to the cancellation) a user
     * may have an active subscription. [_activeSubscription] will act as a data container that
     * will be populated in case this scenario exists on the device.
     */
    private val _activeSubscription = MutableStateFlow<Pair<Purchase, ViSubscription>?>(null)


    /* ------------------------------------------------------------------------------------ *
     *                               Providers / Data Emitter                               *
     * ------------------------------------------------------------------------------------ */

    /**
     * Use [activeSubscription] to determine if a subscribers device contains an active subscription or not.
     * When present it holds the subscription purchase and ViSubscription model pair.
     */
    val activeSubscription: StateFlow<Pair<Purchase, ViSubscription>?>
        get() = _activeSubscription.asStateFlow()


    /* ------------------------------------------------------------------------------------ *
     *                                       Actors                                         *
     * ------------------------------------------------------------------------------------ */

    /**
     * Visible method used to retrieve
     * product details & subscriptions from the Play Store.
     * Only the first provided client is used.
     */
    fun init(billingClient : BillingClient) {
        // Only the first client is kept; later calls do nothing until reset() clears it, so init
        // can be called repeatedly without reloading products.
        if(this.billingClient == null) {
            this.billingClient = billingClient
            retrieveProductAndPurchases(billingClient, this)
        }
    }

    /**
     * Callback returning parsed [ViSubscription] model data from
     * provided Play Store subscriptions.
     */
    override fun availableSubscriptions(subscriptions: List<ViSubscription>) {
        /**
         * Acknowledge about subscription data retrieved from the `play store`
         * that are available on the client.
         */
        this.subscriptions.clear()
        this.subscriptions.addAll(subscriptions)

        /**
         *  Before the availableSubscriptions callback which provides important metadata was called
         *  we set _activeSubscription with generic model. We now correct that.
         */
        if(_activeSubscription.value != null) {
            // A blank title is taken as the marker of a placeholder model, set when purchases
            // arrived before this product list. Entries with a title are left as they are.
            if(_activeSubscription.value!!.second.title.isBlank()) {
                val corrupted = _activeSubscription.value!!.first
                // Only the purchase's first product ID is matched. A purchase with no products is
                // matched against an empty ID.
                val validSub = subscriptions.find {it.productID == corrupted.products.firstOrNull() ?: ""}

                _activeSubscription.update {
                    // With no match the placeholder stays, so the title remains blank and the next
                    // product list retries the correction.
                    corrupted to (if(validSub == null) { ViSubscription() } else {
                        subscriptions.find { it.productID == corrupted.products.firstOrNull() ?: "" } ?: ViSubscription()
                    })
                }
            }

        }
    }

    /**
     * Any active purchased subscription of this device & user will be retrieved here.
     * If there isn't any active subscription, an empty list is provided.
     */
    override fun onActiveSubscriptionReceived(activeSubscriptions: List<Purchase>, error : BillingErrorState?) {

        /**
         * Empty list means no active subscription
         */
        if(activeSubscriptions.isEmpty()) {
            // The empty check runs before the error check, so an empty list clears the stored copy
            // even when an error is passed.
            clearPurchaseSubscription()
            return
        }

        /**
         * Reuse of last stored data stored for the current purchases -
         * to be used regardless of if [availableSubscriptions] has been called yet or not.
         */
        error?.let {
            // On error the list is ignored and the last stored pair is restored asynchronously,
            // whether or not products have been loaded.
            restorePurchaseSubscription()
            return
        }

        // Only the first purchase is used; any further active purchases are ignored.
        val source = activeSubscriptions.firstOrNull()
        // If products are not loaded yet, the pair gets a placeholder model here, which
        // availableSubscriptions later replaces.
        _activeSubscription.update {
            (activeSubscriptions.firstOrNull() ?: Purchase("","")) to (subscriptions.find { it.productID == source?.products?.firstOrNull() ?: "" } ?: ViSubscription())
        }
        // Persisting here is what lets a later errored callback restore this pair.
        storePurchaseSubscription()
    }

    /**
     * Stores the current [activeSubscription] value so it can be restored later.
     */
    private fun storePurchaseSubscription() {
        // A null value is not written, so an earlier stored pair stays in place.
        _activeSubscription.value?.let {
            appPrefDataStore.storeObject(
                key = "purchased_subscription",
                value =  it
            )
        }
    }

    /**
     * Restores the last stored [activeSubscription] value.
     * Used when no ground truth is available for the current subscription.
     */
    private fun restorePurchaseSubscription() {
        @Suppress("EXPERIMENTAL_API_USAGE")
        CoroutineScope(Dispatchers.IO).launch {
            val storedSubscriptionAsync = async {
                val store = appPrefDataStore
                val key = "purchased_subscription"
                // Any read or parse failure is logged and yields null, which then clears the
                // active subscription.
                try {
                    val json = store.readString(key).toString()
                    val reader = JsonReader(InputStreamReader(ByteArrayInputStream(json.toByteArray(Charsets.UTF_8))))
                    reader.use {
                        Gson().fromJson<Pair<Purchase, ViSubscription>>(reader, Pair::class.java as Type)
                    }
                } catch (e: Exception) {
                    store.log("unable to retrieve state for key: $key - cause: ${e.message}")
                    null
                }
            }

            val storedSubscription = storedSubscriptionAsync.await()

            // The result is published on the main thread once loading finishes, so it overwrites
            // whatever value was set in the meantime.
            withContext(Dispatchers.Main) {
                _activeSubscription.value = storedSubscription
            }
        }
    }

    /**
     * Clears the stored subscription that had been used to display
     * the last active subscription.
     */
    private fun clearPurchaseSubscription() {
        /**
         * No active subscription
         */
        appPrefDataStore.remove(
            "purchased_subscription"
        )
    }

    /**
     * Resets the billing client and the available [activeSubscription] value.
     */
    fun reset() {
        // Clearing the client lets init accept a new one. The product list and the stored pair are
        // kept.
        billingClient = null
        _activeSubscription.update {
            null
        }
    }

}
