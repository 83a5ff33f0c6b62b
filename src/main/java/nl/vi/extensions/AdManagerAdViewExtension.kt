/*
 * Replaces the AdListener of a possibly null AdManagerAdView. Each of the six events first runs
 * the superclass handler and then calls the matching method on the optional callback.
 */
package nl.vi.extensions

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import nl.vi.shared.module.ads.prebid.AdViewCallback

/*
 * Forwards the ad events of this AdManagerAdView to the given callback
 */
fun AdManagerAdView?.addCustomListener(callback: AdViewCallback?) {
    // With a null view nothing is set; otherwise any earlier listener is dropped.
    this?.adListener = object : AdListener() {
        override fun onAdLoaded() {
            super.onAdLoaded()
            callback?.onAdLoaded()
        }

        override fun onAdClosed() {
            super.onAdClosed()
            callback?.onAdClosed()
        }

        // The LoadAdError passes on unchanged, so the callback sees the same failure details.
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            callback?.onAdFailedToLoad(loadAdError)
        }

        override fun onAdClicked() {
            super.onAdClicked()
            callback?.onAdClicked()
        }

        override fun onAdImpression() {
            super.onAdImpression()
            callback?.onAdImpression()
        }

        override fun onAdOpened() {
            super.onAdOpened()
            callback?.onAdOpened()
        }
    }
}
