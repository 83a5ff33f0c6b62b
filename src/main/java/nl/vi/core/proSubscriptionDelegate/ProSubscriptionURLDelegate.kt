package nl.vi.core.proSubscriptionDelegate

import kotlin.reflect.KProperty
import nl.vi.R
import nl.vi.compose.util.getAppString
import nl.vi.shared.module.delegate_type.ReadOnlyProperty
import nl.vi.shared.util.UriUtil

/**
 * [ProSubscriptionURLDelegate] class - Provides delegate functionality for generating and loading pro subscription url.
 */
class ProSubscriptionURLDelegate : ReadOnlyProperty<Any?, String> {

    /**
     * [getValue] function - Provides the pro subscription url as an appended Utm string.
     *
     * @return [String]
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): String {
        // The "base_url" placeholder in the string resource is swapped for the site host before
        // UTM tags are added.
        val baseURL = getAppString(R.string.pro_endpoint).replace("base_url", "https://www.newsapp.example")
        // Gives an empty string when appendUtmTag returns null, so callers have to handle "".
        return UriUtil.appendUtmTag(baseURL) ?: ""
    }
}
