/*
 * Checks connectivity, then runs the token-backed removal in a child async coroutine of the
 * receiver scope and suspends until it finishes, so the caller resumes only after removal
 * completes.
 */
package nl.vi.shared.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import nl.vi.model.personalisation.PersonsalisationStatus
import nl.vi.shared.network.ConnectionAvailabilityManager
import nl.vi.shared.repositories.callbacks.RepositoryCallback

/**
 * Start the bookmark removal coroutine and wait for it to finish.
 */
internal suspend fun CoroutineScope.removeBookmarkCoroutine(
    articleId: String,
    callback: RepositoryCallback<PersonsalisationStatus>,
    apiEndpoint: String
) {
    ConnectionAvailabilityManager.checkIfDeviceIsConnected()
    val job = async {
        removeBookmarkWithAccessToken(
            articleID = articleId,
            callback = callback,
            apiEndpoint = apiEndpoint
        )
    }
    // await rethrows any failure from the removal into this function.
    job.await()
}
