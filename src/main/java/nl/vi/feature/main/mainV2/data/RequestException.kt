/*
 * Describes a failed request, including whether the server was reported unavailable.
 */
package nl.vi.feature.main.mainV2.data

class RequestException(
    override val message: String,
    val serverUnavailable: Boolean
) : Exception(message)
