/*
 * Ads are shown only when the user is neither pro nor holds an in-app subscription.
 */
package nl.vi.core.ads

import nl.vi.compose.util.authentication
import nl.vi.compose.util.keycloakHandler

object AdsDisplayConfig {

    fun mustShowAds(): Boolean {
        return !keycloakHandler.isPro() && !authentication.hasInAppSubscription()
    }
}
