/*
 * Uploads one queued personalisation task. It checks the connection, gets an access token and
 * sends the task to the upload call that matches its type. After a non-blank status it removes the
 * queue head and starts the next upload. After a blank token or an exception it logs, waits and
 * starts uploading again.
 */
package nl.vi.shared.repositories

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import nl.vi.extensions.extractErrorCode
import nl.vi.model.personalisation.PersonalisationTask
import nl.vi.shared.network.ConnectionAvailabilityManager

class StartUploadingTask(private val queueElementFound: PersonalisationTask) {

    suspend fun CoroutineScope.startUploading() {
        // A shared mutable holder is passed to each upload call, so every log line, including the
        // one in the catch, reads whatever endpoint it holds at that moment.
        val apiEndpoint = Ref.ObjectRef<String>().apply { element = "" }
        try {
            // Runs before any token request. Anything it throws goes to the catch, which waits and
            // retries.
            ConnectionAvailabilityManager.checkIfDeviceIsConnected()

            // Awaited at once, so an exception that escapes this block is rethrown by await and
            // reaches the catch below.
            async {

                // The callback supplies a scope and a token, and the upload calls run as async
                // children of that scope.
                PersonalisationRepository.keyCloakRepository.retrieveAccessToken { scope, accessToken ->
                    if (accessToken.isNotBlank()) {
                        // A task that got a status back leaves the queue and the next one is started
                        when (queueElementFound.type) {
                            // Types map to calls as 2 to UploadPersonalisationCompetition, 3 to
                            // UploadPersonalisationCombination and 1 to UploadPersonalisationTeam.
                            // Any other type leaves the task queued, with no restart.
                            2 -> {
                                val status = scope.async {
                                    // Each upload object is created with the task, the endpoint
                                    // holder and the token, then invoked with the current
                                    // coroutine scope.
                                    UploadPersonalisationCompetition(queueElementFound, apiEndpoint, accessToken)(this)
                                }.await()
                                // A null result, or a null or blank status, means no poll and no
                                // restart from this branch, so the task stays queued.
                                if (!status?.status.isNullOrBlank()) {
                                    PersonalisationRepository.apiTaskQueue.poll()
                                    PersonalisationRepository.startUploading(true)
                                }
                            }
                            3 -> {
                                val status = scope.async {
                                    UploadPersonalisationCombination(queueElementFound, apiEndpoint, accessToken)(this)
                                }.await()
                                if (!status?.status.isNullOrBlank()) {
                                    PersonalisationRepository.log(message = "${apiEndpoint.element} call succeed!")
                                    PersonalisationRepository.apiTaskQueue.poll()
                                    PersonalisationRepository.startUploading(true)
                                }
                            }
                            1 -> {
                                val status = scope.async {
                                    UploadPersonalisationTeam(queueElementFound, apiEndpoint, accessToken)(this)
                                }.await()
                                if (!status?.status.isNullOrBlank()) {
                                    PersonalisationRepository.apiTaskQueue.poll()
                                    PersonalisationRepository.startUploading(true)
                                }
                            }
                        }
                    } else {
                        PersonalisationRepository.log(message = "${apiEndpoint.element} call failed with due to invalid access token")
                        // The wait stops a blank token from causing an immediate tight retry loop.
                        delay(PersonalisationRepository.ERROR_TASK_DELAY_IN_MILLI)
                        PersonalisationRepository.startUploading(true)
                    }
                }

            }.await()
        } catch (exception: Exception) {
            // A null message becomes the text "null" here, both in the error code lookup and in
            // the logged text.
            PersonalisationRepository.log(message = "${apiEndpoint.element} call failed with code ${exception.message.toString().extractErrorCode()} with error message: ${exception.message.toString()}")
            delay(PersonalisationRepository.ERROR_TASK_DELAY_IN_MILLI)
            PersonalisationRepository.startUploading(true)
        }
    }
}
