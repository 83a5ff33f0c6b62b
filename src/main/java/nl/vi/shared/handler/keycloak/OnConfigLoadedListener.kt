/*
 * Callback that receives an authorization service configuration once loading finishes, possibly
 * null.
 */
package nl.vi.shared.handler.keycloak

import net.openid.appauth.AuthorizationServiceConfiguration

interface OnConfigLoadedListener {
    fun onConfigLoaded(config: AuthorizationServiceConfiguration?)
}
