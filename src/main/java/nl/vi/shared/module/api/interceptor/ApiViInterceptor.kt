/*
 * Adds an X-App-Agent header to every request, after the app default headers.
 */
package nl.vi.shared.module.api.interceptor

import java.util.HashMap

class ApiViInterceptor : CustomInterceptor {
    override fun getCustomHeader(): HashMap<String, String> {
        return hashMapOf(
            Pair("X-App-Agent", "vi-app-webview")
        )
    }
}
