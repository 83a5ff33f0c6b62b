/*
 * Builds the headers for article web requests and passes them to result. Every path includes the
 * agent and consent headers. A logged-in user also gets an access token, delivered asynchronously.
 * An in-app subscriber gets a hashed header. Anyone else gets the headers at once.
 */
package nl.vi.feature.articleDetail.web.domain

import nl.vi.compose.util.authentication
import nl.vi.compose.util.keycloakHandler
import nl.vi.shared.module.ads.google_consent.GoogleConsent

fun requestWebArticleHeaderProperties(result: (HashMap<String, String>) -> Unit) {
    val headers = hashMapOf(
        "X-App-Agent" to "vi-app-webview",
        "App-GDPR" to GoogleConsent.getPurposeConsent()
    )

    when {
        authentication.isLoggedIn() -> keycloakHandler.retrieveAccessToken { token ->
            if (token.isNotBlank()) {
                headers["KC-Access-Token"] = token
            }
            result.invoke(headers)
        }
        authentication.hasInAppSubscription() -> {
            headers["X-App-Article"] = authentication.generateInAppSubscriptionHeaderHashingValue()
            result.invoke(headers)
        }
        else -> result(headers)
    }
}
