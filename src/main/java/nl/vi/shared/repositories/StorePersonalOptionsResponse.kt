/*
 * Refetches personalisation options, replaces the repository's stored list on the main thread, and
 * then sets the same fetched list on the given response before logging success.
 */
package nl.vi.shared.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import nl.vi.model.personalisation.PersonalisationOptionResponse

internal suspend fun PersonalisationRepository.storePersonalOptionsResponse(
    scope: CoroutineScope,
    response: PersonalisationOptionResponse,
    apiEndpoint: String
) {

    val options = scope.async { viMainModule.getPersonalisationOptionsAsync2() }.await()

    // Clear and add both run on Dispatchers.Main, so the stored list is replaced on the main
    // thread.
    withContext(Dispatchers.Main) {
        personalOptions.clear()
        personalOptions.addAll(options)
    }

    response.personalisationOptions = options

    log("$apiEndpoint call succeed!")
}
