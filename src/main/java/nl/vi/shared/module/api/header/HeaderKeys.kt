package nl.vi.shared.module.api.header

/**
 * Standard HTTP header names; AUTHORIZATION_KEY matches the literal used by the internal
 * interceptors.
 */
object HeaderKeys {
    /**
     * The http header required for the project version data
     */
    const val USER_AGENT_KEY = "User-Agent"

    /**
     * The http header required for the basic authorization
     */
    const val AUTHORIZATION_KEY = "Authorization"

}
