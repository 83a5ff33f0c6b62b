/*
 * Supplies a read-only delegated String property holding a subscription page URL. It reads a
 * string resource, puts a fixed base URL in place of its "base_url" placeholder, and passes
 * non-blank results to UriUtil.appendUtmTag. The value is rebuilt on each read of the property.
 */
package nl.vi.core.subscription

import kotlin.reflect.KProperty
import nl.vi.R
import nl.vi.application.AppLoggerModule
import nl.vi.compose.util.getAppString
import nl.vi.shared.module.delegate_type.ReadOnlyProperty
import nl.vi.shared.util.UriUtil

class ProSubscriptionUrlParserDelegate :
    ReadOnlyProperty<Any?, String>, AppLoggerModule {

    override fun getValue(thisRef: Any?, property: KProperty<*>): String {
        val baseUrl = "https://www.news-portal.example"
        var url = getAppString(R.string.my_vi_bookmarks_nopro_endpoint).replace("base_url", baseUrl)

        if (url.isBlank()) {
            return url
        }

        try {
            // A null result and any thrown exception both end as an empty string; only the
            // exception is logged.
            url = UriUtil.appendUtmTag(url) ?: ""
        } catch (exception: Exception) {
            appLogger.log("[${javaClass.simpleName}] - Unable to launch subscribe page, cause: ${exception.message}")
            url = ""
        }

        return url
    }
}
