/*
 * Adds request header entries to a bundle for a logged-in user and then hands the bundle to the
 * callback; a logged-out user's bundle is passed on unchanged.
 */
package nl.vi.extensions

import android.os.Bundle
import nl.vi.compose.util.authentication
import nl.vi.shared.handler.keycloak.KeyCloakHandler
import nl.vi.shared.module.ads.google_consent.GoogleConsent

fun Bundle.setRequestHeaderProperties(bundle: (Bundle) -> Unit) {
    if (authentication.isLoggedIn()) {
        run {
            putString("X-App-Agent", "vi-app-webview")
            putString("App-GDPR", GoogleConsent.getPurposeConsent())
            KeyCloakHandler.retrieveAccessToken {
                // A blank token is left out, but the callback still runs.
                if (it.isNotBlank()) {
                    putString(
                        "KC-Access-Token",
                        it
                    )
                }
                bundle(this)
            }
        }
    } else {
        bundle(this)
    }
}
