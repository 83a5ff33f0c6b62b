/*
 * Converts a Play Billing BillingResult into the module's own terms. It can yield a
 * connection-state integer for observers, a plain success flag, a yes/no check against a fixed set
 * of failure codes, or a BillingErrorState case. Each conversion reads only responseCode.
 */
package nl.vi.core.billing.domain.extensions

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import nl.vi.core.billing.data.BillingErrorState
import nl.vi.core.billing.domain.googleConnectionObserver.CONNECTED
import nl.vi.core.billing.domain.googleConnectionObserver.NOT_CONNECTED

/**
 * OK maps to CONNECTED and every other code maps to NOT_CONNECTED, so this never yields
 * CONNECTING.
 */
fun BillingResult.asConnectionState(): Int =
    when {
        responseCode == BillingClient.BillingResponseCode.OK -> CONNECTED
        else -> NOT_CONNECTED
    }

fun BillingResult.isOk(): Boolean =
    responseCode == BillingClient.BillingResponseCode.OK

/**
 * True only for these eight codes; any other code, OK included, gives false.
 */
fun BillingResult.hasError(): Boolean =
    responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE ||
        responseCode == BillingClient.BillingResponseCode.DEVELOPER_ERROR ||
        responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED ||
        responseCode == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE ||
        responseCode == BillingClient.BillingResponseCode.ERROR ||
        responseCode == BillingClient.BillingResponseCode.NETWORK_ERROR ||
        responseCode == BillingClient.BillingResponseCode.ITEM_NOT_OWNED ||
        responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED

/**
 * Compares the code with each BillingErrorState case's own responseCode in order, so the first
 * matching branch wins. A code that no listed case carries falls through to Unknown.
 */
fun BillingResult.asBillingErrorState(): BillingErrorState = when(this.responseCode) {
    BillingErrorState.BillingUnAvailable.responseCode -> BillingErrorState.BillingUnAvailable
    BillingErrorState.FeatureNotSupported.responseCode -> BillingErrorState.FeatureNotSupported
    BillingErrorState.ServiceUnavailable.responseCode -> BillingErrorState.ServiceUnavailable
    BillingErrorState.DeveloperError.responseCode -> BillingErrorState.DeveloperError
    BillingErrorState.ServiceDisconnected.responseCode -> BillingErrorState.ServiceDisconnected
    BillingErrorState.ItemUnavailable.responseCode -> BillingErrorState.ItemUnavailable
    BillingErrorState.Error.responseCode -> BillingErrorState.Error
    BillingErrorState.NetworkError.responseCode -> BillingErrorState.NetworkError
    BillingErrorState.ItemNotOwned.responseCode -> BillingErrorState.ItemNotOwned
    BillingErrorState.ItemAlreadyOwned.responseCode -> BillingErrorState.ItemAlreadyOwned
    else -> BillingErrorState.Unknown
}
