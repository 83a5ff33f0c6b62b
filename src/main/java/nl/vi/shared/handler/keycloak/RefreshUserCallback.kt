/*
 * Callback reporting either a refreshed User or a failed refresh.
 */
package nl.vi.shared.handler.keycloak

import nl.vi.model.user.User

interface RefreshUserCallback {
    fun success(user: User)
    fun failed()
}
