/*
 * Builds two HTTP Basic authorization header values by Base64-encoding a user:password pair. Each
 * is computed once, on first read.
 */
package nl.vi.shared.module.api.security

import nl.vi.core.encoding.AppBase64EncoderDecoder

object ApiAuthorization {

    /**
     * PUBLICATION lets racing first reads each compute it, but one result wins; trim strips
     * surrounding whitespace from the encoded text.
     */
    val headerValue: String by lazy(LazyThreadSafetyMode.PUBLICATION) {
        "Basic ${AppBase64EncoderDecoder.encodeToBase64("API_USER_PLACEHOLDER:API_PASSWORD_PLACEHOLDER").trim()}"
    }

    val vnsAuthorizationHeaderValue: String by lazy(LazyThreadSafetyMode.PUBLICATION) {
        "Basic ${AppBase64EncoderDecoder.encodeToBase64("VNS_USER_PLACEHOLDER:VNS_PASSWORD_PLACEHOLDER").trim()}"
    }
}
