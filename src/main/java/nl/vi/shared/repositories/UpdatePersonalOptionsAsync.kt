/*
 * Fetches personalisation options, replaces the repository's stored list on the main thread, and
 * then reports the outcome through the boolean callback.
 */
package nl.vi.shared.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import nl.vi.shared.network.ConnectionAvailabilityManager

suspend fun PersonalisationRepository.updatePersonalOptionsAsync(scope: CoroutineScope, succeed: (Boolean) -> Unit) {
    val apiEndpoint = "/.rest/mobileapp/content/v6/personalisation/options"
    try {
        ConnectionAvailabilityManager.checkIfDeviceIsConnected()
        // The async is awaited at once, so the fetch finishes before the list is touched.
        val response = scope.async { viMainModule.getPersonalisationOptionsAsync2() }.await()

        withContext(Dispatchers.Main) {
            personalOptions.let { storedPersonalOptionsResponse ->
                storedPersonalOptionsResponse.clear()
                storedPersonalOptionsResponse.addAll(response)
            }
        }

        log("$apiEndpoint call succeed!")
        succeed(true)
    } catch (e: Exception) {
        // Any exception, including one from the connectivity check, is delayed and logged by the
        // shared reporter before succeed(false) runs.
        reportPersonalOptionsFailure(apiEndpoint, e, { succeed(false) })
    }
}
