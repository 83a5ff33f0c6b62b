/*
 * Reads URI path segments, with empty strings as defaults, and maps host plus path to a
 * DeeplinkAction.
 */
package nl.vi.extensions

import android.net.Uri
import android.text.TextUtils
import nl.vi.shared.helper.deep_link_handler_v2.DeeplinkAction

fun Uri.firstElement(): String {
    return if (pathSegments.isEmpty()) {
        ""
    } else {
        pathSegments[0]
    }
}

fun Uri.secondElement(): String {
    return if (pathSegments.isEmpty() || pathSegments.size < 2) {
        ""
    } else {
        pathSegments[1]
    }
}

fun Uri.asDeeplinkAction(): DeeplinkAction {
    if (pathSegments.isEmpty()) return DeeplinkAction.None
    val action: String = pathSegments[0] ?: return DeeplinkAction.None
    val paramList = ArrayList<String>()
    paramList.add(action)

    // Competition links carry the second segment as an extra parameter, or an empty string when it
    // is absent.
    if (host == "competition") {
        paramList.add(pathSegments.getOrNull(1) ?: "")
    }

    if (host == "page") {
        var url: String = TextUtils.join("/", pathSegments)
        if (url.startsWith("http://").not() && url.startsWith("https://").not()) {
            url = "https://$url"
        }
        // First clear all params
        paramList.clear()
        paramList.add(
            url.asFormUrlEncodeValue()
        )
    }

    return host.asDeeplinkAction(
        values = paramList
    )
}
