/*
 * Lazily turns a raw URL into a DeeplinkAction each time the delegated property is read. A blank
 * string gives None. An http or https URL opens externally, forced to https. Otherwise the parsed
 * URI's host picks the action.
 */
package nl.vi.feature.articleDetail.web.domain

import android.net.Uri
import kotlin.reflect.KProperty
import nl.vi.extensions.asDeeplinkAction
import nl.vi.extensions.asFormUrlEncodeValue
import nl.vi.shared.helper.deep_link_handler_v2.DeeplinkAction
import nl.vi.shared.module.delegate_type.ReadOnlyProperty

class DeeplinkActionHandlingDelegate(private val rawUrl: String) : ReadOnlyProperty<Any?, DeeplinkAction> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): DeeplinkAction {
        if (rawUrl.isBlank()) {
            return DeeplinkAction.None
        }

        if (rawUrl.startsWith("https://") || rawUrl.startsWith("http://")) {
            return DeeplinkAction.ExternalBrowser(rawUrl.replace("http://", "https://"))
        }

        var action: DeeplinkAction = DeeplinkAction.None

        val uri = Uri.parse(rawUrl)
        // The host is lowercased so that, for example, "ARTICLE" matches "article". A null or
        // unlisted host leaves action as None.
        when (uri.host?.lowercase()) {
            "article", "media", "team", "match", "player", "competition", "pro", "page" -> action = uri.asDeeplinkAction()
            "set-consent-form" -> action = DeeplinkAction.GoogleConsent
            "login" -> action = DeeplinkAction.Login
            "register" -> action = DeeplinkAction.Register
            "external" -> {
                // An external link without a non-blank url parameter stays None instead of opening
                // an empty browser.
                val defaultUrl = uri.getQueryParameter("url")
                if (defaultUrl.isNullOrBlank().not() && defaultUrl != null) action =
                    DeeplinkAction.ExternalBrowser(defaultUrl.asFormUrlEncodeValue())
            }
        }
        return action
    }
}
