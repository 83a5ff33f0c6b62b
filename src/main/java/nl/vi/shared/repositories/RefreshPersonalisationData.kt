/*
 * Reloads the three favourite collections in PersonalisationRepository from the user returned by
 * the keycloak handler's refresh, and does nothing when no user is logged in.
 */
package nl.vi.shared.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import nl.vi.compose.util.authentication

internal suspend fun CoroutineScope.refreshPersonalisationData() {
    if (!authentication.isLoggedIn()) return

    async {
        PersonalisationRepository.keycloakHandler.refreshUserAsync {
            it.user.apply {
                PersonalisationRepository.personalisationFavoriteTeam.apply {
                    // Clearing before adding makes each collection mirror the fetched user instead
                    // of merging with earlier entries.
                    clear()
                    addAll(favouriteTeams)
                }
                PersonalisationRepository.personalisationFavoriteCompetition.apply {
                    clear()
                    addAll(favouriteCompetitions)
                }
                PersonalisationRepository.personalisationCombination.apply {
                    clear()
                    addAll(favouriteCombinations)
                }
            }
        }
    }.await()
}
