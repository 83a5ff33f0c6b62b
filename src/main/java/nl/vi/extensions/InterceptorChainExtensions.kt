/*
 * Gives the request URL with its query text and every question mark removed.
 */
package nl.vi.extensions

import okhttp3.Interceptor

fun Interceptor.Chain.retrieveBaseURL() = this
    .request()
    .url.toString()
    .replace(this.request().url.query.toString(), "")
    .replace("?", "")
