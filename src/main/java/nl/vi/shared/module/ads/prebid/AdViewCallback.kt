/*
 * Ad event listener; each method defaults to a no-op, so implementers override only needed events.
 */
package nl.vi.shared.module.ads.prebid

import com.google.android.gms.ads.LoadAdError

interface AdViewCallback {

    fun onAdLoaded() {}

    fun onAdFailedToLoad(error: LoadAdError) {}

    fun onAdOpened() {}

    fun onAdClosed() {}

    fun onAdClicked() {}

    fun onAdImpression() {}
}
