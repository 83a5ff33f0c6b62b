/*
 * Works like InternalHeaderInterceptor, but sends ApiAuthorization.vnsAuthorizationHeaderValue as
 * the Authorization header, read again on each intercept call.
 */
package nl.vi.shared.module.api.interceptor

import java.util.HashMap

import nl.vi.shared.module.api.security.ApiAuthorization

class InternalVnsHeaderInterceptor : CustomInterceptor {
    override fun getCustomHeader(): HashMap<String, String> {

        return hashMapOf(
            Pair("Authorization" ,ApiAuthorization.vnsAuthorizationHeaderValue)
        )
    }
}
