/*
 * Gives implementors the two shared authentication handlers through default getters, holding no
 * state itself.
 */
package nl.vi.application

import nl.vi.shared.handler.keycloak.KeyCloakHandler
import nl.vi.shared.handler.via_foura.GalveRenAuthHandler

interface AppAuthentication {
    val keycloakHandler get() = KeyCloakHandler
    val galveRenAuthHandler get() = GalveRenAuthHandler
}
