package nl.vi.shared.helper.deep_link_handler_v2.action_delegates

import android.net.Uri
import android.text.TextUtils

import kotlin.reflect.KProperty

import nl.vi.shared.module.delegate_type.ReadOnlyBaseDelegate

/**
 * This custom Delegate is used to parse a page url from the raw deeplink string
 */
class DeeplinkPageUrlParserDelegate(private val rawUrl: String) : ReadOnlyBaseDelegate<Any?, String>() {

    // prefixes for generic deeplinks
    private val DEEPLINK_PAGE_PREFIX = "vi://page/"

    /**
     * @return the page url parsed from a url of type: vi://page/ (can be page or article), or its joined path segments otherwise
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): String {

        return if (rawUrl.contains(DEEPLINK_PAGE_PREFIX)) {
            // extract without Uri, keeping the raw url as it is
            val segmentsWithoutPrefix = rawUrl.replace(DEEPLINK_PAGE_PREFIX, "")
            // check if url already contains http(s)
            if (segmentsWithoutPrefix.startsWith("http", false)) {
                // url starts with http, replace http with https
                segmentsWithoutPrefix.replaceFirst(Regex("^http://"), "https://")
            } else {
                // url doesn't start with http, add https
                "https://$segmentsWithoutPrefix"
            }
        } else {
            Uri.parse(rawUrl)?.run {
                if (pathSegments.isNotEmpty()) TextUtils.join("/", pathSegments) else ""
            } ?: ""
        }
    }
}
