package nl.vi.shared.helper.deep_link_handler_v2.action_delegates

import android.net.Uri

import java.util.Locale

import kotlin.reflect.KProperty

import nl.vi.shared.module.delegate_type.ReadOnlyBaseDelegate
import nl.vi.shared.util.UriUtil

/**
 * This custom delegate is used to format url that contains query param url, with or without a referrer:
 * vi://external?url=<url>&referrer=<referrer> or vi://external?url=<url>
 */
class DeeplinkExternalUrlFormatterDelegate(private val rawUri: Uri) : ReadOnlyBaseDelegate<Any?, String>() {

    companion object {
        // deeplink with url and referrer
        private const val DEEPLINK_EXTERNAL_URL_PREFIX = "vi://external?url="
    }

    /**
     * @return the external url extracted from a url of type: vi://external?url=
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): String {
        val rawUrl = rawUri.toString()
        // handle opening external url with or without referrer
        return if (rawUrl.lowercase(Locale.ROOT).contains("referrer")) {
            var extractedUrl = rawUri.getQueryParameter("url")
            extractedUrl = UriUtil.appendUtmTag(extractedUrl)
            log("handle external url: $extractedUrl")

            // url with referrer
            rawUri.getQueryParameter("referrer")?.run {
                extractedUrl = extractedUrl?.plus("&referrer=$this")
            }

            // Empty string when the deeplink has no url parameter.
            extractedUrl ?: ""
        } else {
            // url with no referrer
            rawUrl.replace(DEEPLINK_EXTERNAL_URL_PREFIX, "").replace("%26", "&")
        }
    }
}
