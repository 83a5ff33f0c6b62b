/*
 * Loads the user, then their teams, combinations and competitions at the same time, and passes the
 * resulting InterestData to the result callback. The caller's ObjectRef is written in place.
 */
package nl.vi.shared.repositories

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import nl.vi.feature.my.settings.interests.model.InterestData

internal class InterestDataAsync(
    private val response: Ref.ObjectRef<InterestData>,
    private val result: suspend (CoroutineScope, InterestData) -> Unit
) {
    // Fetches the user info, then loads teams, combinations and competitions in parallel
    suspend fun run(scope: CoroutineScope) {
        // The immediate await makes run suspend until this block finishes.
        scope.async {
            PersonalisationRepository.keyCloakRepository.getUserInfo { innerScope, userInfoResponse ->

                if (userInfoResponse.requestFailed) {
                    // On failure only the error is copied onto the existing element, and no lists
                    // are loaded.
                    response.element.error = userInfoResponse.error
                } else {
                    // This is set before the fetches start, so the favourite markers see this
                    // user.
                    PersonalisationRepository.updatedUser = userInfoResponse.user

                    val listOfTeams = innerScope.async { PersonalisationRepository.getPersonalisationTeams() }
                    val listOfCombinations = innerScope.async { PersonalisationRepository.getCombinations() }
                    val listOfCompetitions = innerScope.async { PersonalisationRepository.getPersonalisationCompetitions() }

                    val teams = listOfTeams.await()
                    val combinations = listOfCombinations.await()
                    // Replacing the element drops any error held by the old one. Constructor order
                    // is teams, competitions, combinations.
                    response.element = InterestData(
                        teams,
                        listOfCompetitions.await(),
                        combinations
                    )
                }
                // Runs on both branches.
                result.invoke(innerScope, response.element)
            }
        }.await()
    }
}
