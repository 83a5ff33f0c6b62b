package nl.vi.core.security

import net.openid.appauth.Preconditions
import net.openid.appauth.browser.BrowserMatcher
import net.openid.appauth.connectivity.ConnectionBuilder
import nl.vi.shared.network.LocalServerConnectionBuilder

/**
 * [AuthenticationConfiguration] class - Configuration to use when using custom tabs.
 */
class AuthenticationConfiguration {

    /**
     * [browserMatcher] field - Browser matching configuration.
     */
    var browserMatcher: BrowserMatcher? = null

    /**
     * [connectionBuilder] field - Connection for network communication configuration.
     */
    var connectionBuilder: ConnectionBuilder?
        get() = _connectionBuilder ?: LocalServerConnectionBuilder()
        set(value) {
            // Storing null here makes the getter fall back to LocalServerConnectionBuilder (the default one),
            // so reads never yield null.
            _connectionBuilder = value
        }

    /**
     * [_connectionBuilder] field - Private backing field of [connectionBuilder].
     */
    private var _connectionBuilder: ConnectionBuilder? = null

    /**
     * [AuthenticationConfiguration] constructor - Create a new authentication configuration.
     */
    constructor()

    /**
     * [AuthenticationConfiguration] constructor - Create a new authentication configuration.
     *
     * @param browserMatcher as [BrowserMatcher] - Browser matching configuration.
     */
    constructor(browserMatcher: BrowserMatcher?) : this() {
        // Rejects a null matcher, although the no-argument constructor leaves browserMatcher null.
        Preconditions.checkNotNull(browserMatcher, "browserMatcher cannot be null")
        this.browserMatcher = browserMatcher
    }

    /**
     * [AuthenticationConfiguration] constructor - Create a new authentication configuration.
     *
     * @param browserMatcher as [BrowserMatcher] - Browser matching configuration.
     * @param connectionBuilder as [ConnectionBuilder] - Connection for network communication configuration
     */
    constructor(
        browserMatcher: BrowserMatcher?,
        connectionBuilder: ConnectionBuilder?
    ) : this() {
        // Both arguments are checked before any field is assigned, so a failed check leaves no
        // field half set.
        Preconditions.checkNotNull(browserMatcher, "browserMatcher cannot be null")
        Preconditions.checkNotNull(connectionBuilder, "connectionBuilder cannot be null")

        this.browserMatcher = browserMatcher
        // Goes through the setter, so the backing field holds this builder instead of the default.
        this.connectionBuilder = connectionBuilder
    }
}
