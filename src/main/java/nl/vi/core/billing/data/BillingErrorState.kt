/*
 * Gives each billing failure a singleton state with an integer response code; ServiceDisconnected
 * and Unknown share -1, so the code alone cannot tell them apart.
 */
package nl.vi.core.billing.data

sealed class BillingErrorState(val responseCode: Int) {
    object ServiceDisconnected : BillingErrorState(-1)
    object Unknown : BillingErrorState(-1)
    object FeatureNotSupported : BillingErrorState(-2)
    object BillingUnAvailable : BillingErrorState(3)
    object ServiceUnavailable : BillingErrorState(2)
    object ItemUnavailable : BillingErrorState(4)
    object DeveloperError : BillingErrorState(5)
    object Error : BillingErrorState(6)
    object ItemAlreadyOwned : BillingErrorState(7)
    object ItemNotOwned : BillingErrorState(8)
    object NetworkError : BillingErrorState(12)
}
