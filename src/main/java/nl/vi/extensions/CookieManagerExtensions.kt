/*
 * Enables cookies and always sets an app-agent cookie for the site; requests to that site also get
 * a cookie holding the age-gate selection in lowercase.
 */
package nl.vi.extensions

import android.webkit.CookieManager

import nl.vi.compose.util.inAppSubscriptionManager
import nl.vi.shared.module.ads.age_gate.AgeGateModule

fun CookieManager.setNDMCookiesIfNeeded(requestURL: String) {
    this.setAcceptCookie(true)
    inAppSubscriptionManager
    inAppSubscriptionManager
    this.setCookie("https://www.vi.nl", "app-agent=ios")

    // Matching is a plain prefix check on the request URL.
    if (requestURL.startsWith("https://www.vi.nl")) {
        val cookie = "${AgeGateModule.NDM_AGE_GATE_COOKIE_KEY}=${AgeGateModule.getAgeGateSelectionState().name.lowercase()}"
        this.setCookie("https://www.vi.nl", cookie)
    }
}
