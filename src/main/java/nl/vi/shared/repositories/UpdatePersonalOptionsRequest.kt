/*
 * Checks the connection, loads the personalisation options, logs success and passes the list to
 * the response callback.
 */
package nl.vi.shared.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import nl.vi.model.personalisation.PersonalisationOptionItem
import nl.vi.shared.network.ConnectionAvailabilityManager

class UpdatePersonalOptionsRequest(
    private val apiEndpoint: String,
    private val onResponse: (List<PersonalisationOptionItem>) -> Unit,
) {

    suspend fun CoroutineScope.request() {
        // If this throws, the options are not loaded, nothing is logged and onResponse is not
        // called.
        ConnectionAvailabilityManager.checkIfDeviceIsConnected()
        val personalOptions = async {
            PersonalisationRepository.viMainModule.getPersonalisationOptionsAsync2()
        }.await()
        PersonalisationRepository.log(message = "${apiEndpoint} call succeed!")
        // Runs only after the fetch has returned and success has been logged.
        onResponse(personalOptions)
    }

}
