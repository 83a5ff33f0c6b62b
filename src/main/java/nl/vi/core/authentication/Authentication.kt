/*
 * Answers login, pro and in-app subscription checks by delegating to shared handlers, and builds a
 * timestamped hashed header value only while an in-app subscription is active.
 */
package nl.vi.core.authentication

import java.time.LocalDateTime

import nl.vi.compose.util.inAppSubscriptionManager
import nl.vi.compose.util.keycloakHandler
import nl.vi.core.security.CryptographicHashing
import nl.vi.extensions.asEpochSeconds

object Authentication {


    fun isLoggedIn(): Boolean = keycloakHandler.isLoggedIn()

    fun isPro(): Boolean = keycloakHandler.isPro()

    fun hasInAppSubscription(): Boolean {
        // Any non-null active subscription value counts; its contents are not inspected.
        return inAppSubscriptionManager.activeSubscription.value != null
    }


    // Builds "<epoch seconds>:<HMAC-SHA256 of the epoch seconds>", or "" without an in-app subscription
    fun generateInAppSubscriptionHeaderHashingValue(): String {
        if (!hasInAppSubscription()) {
            return ""
        }

        val time = LocalDateTime.now()
        val timeValue = time.asEpochSeconds().toString()

        val hashValue = timeValue + ":" + CryptographicHashing.generateHMacSha256(timeValue)

        return hashValue
    }
}
