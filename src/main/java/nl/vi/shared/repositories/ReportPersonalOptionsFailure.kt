/*
 * After a fixed delay, logs the failed endpoint with the exception message, then hands the
 * exception to the caller's error callback.
 */
package nl.vi.shared.repositories

import kotlinx.coroutines.delay

internal suspend inline fun reportPersonalOptionsFailure(
    apiEndpoint: String,
    exception: Throwable,
    updateError: (Throwable) -> Unit
) {
    delay(PersonalisationRepository.FAILURE_TASK_DELAY)
    PersonalisationRepository.log("$apiEndpoint call failed with error message: ${exception.message}")
    updateError(exception)
}
