/*
 * Adds an Authorization header taken from ApiAuthorization.headerValue to every request, after the
 * app default User-Agent header.
 */
package nl.vi.shared.module.api.interceptor

import java.util.HashMap

import nl.vi.shared.module.api.security.ApiAuthorization

class InternalHeaderInterceptor : CustomInterceptor {
    override fun getCustomHeader(): HashMap<String, String> {
        return hashMapOf(
            Pair("Authorization", ApiAuthorization.headerValue)
        )
    }
}
