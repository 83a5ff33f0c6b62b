/*
 * Builds a route from type and value, so "match" and "12" give "match/12"; if either is blank the
 * result is an empty string.
 */
package nl.vi.extensions

import nl.vi.compose.news_detail.model.Deeplink

fun Deeplink.asInternalNavHostURL(): String {
    return if(type.isNotBlank() && value.isNotBlank()) {
        val typePrefixed = if(type.endsWith("/")) type else "$type/"
        "$typePrefixed$value"
    } else {
        ""
    }
}
