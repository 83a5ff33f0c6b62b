/*
 * Callback for a refresh that yields favorite team and competition identifiers.
 */
package nl.vi.shared.handler.keycloak

interface RefreshUserFavoriteCallback {
    fun success(favoriteTeams: List<String>, favoriteCompetitions: List<String>)
    /**
     * The default empty body lets implementers ignore failure without overriding this.
     */
    fun failed(){}
}
