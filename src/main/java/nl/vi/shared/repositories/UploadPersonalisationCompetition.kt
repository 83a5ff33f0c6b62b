/*
 * Wraps one queued task in a suspending block that sends its competition favourites for a user
 * once the block is run. The block's result is the status from the remove or set call it picks,
 * and the endpoint path it used is left in the apiEndpoint reference that the caller passed in.
 */
package nl.vi.shared.repositories

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import nl.vi.extensions.toArrayList
import nl.vi.model.personalisation.PersonalisationTask
import nl.vi.model.personalisation.PersonsalisationStatus

internal object UploadPersonalisationCompetition : (PersonalisationTask, Ref.ObjectRef<String>, String) -> suspend CoroutineScope.() -> PersonsalisationStatus? {
    override operator fun invoke(
        queueElementFound: PersonalisationTask,
        apiEndpoint: Ref.ObjectRef<String>,
        userId: String
    ): suspend CoroutineScope.() -> PersonsalisationStatus? {
        return {
            // An empty list removes all favourites, otherwise the list replaces them
            if (queueElementFound.list.isEmpty()) {
                apiEndpoint.element = "/.rest/mobileapp/content/v6/personalisation/competition/remove"
                PersonalisationRepository.viMainModule.removePersonalisationCompetitionAsync(userId)
            } else {
                // Assigned ahead of the request, so the caller sees this path even when the
                // request fails.
                apiEndpoint.element = "/.rest/mobileapp/content/v6/personalisation/competition/set"
                PersonalisationRepository.viMainModule.setPersonalisationCompetitionAsync(
                    userId,
                    queueElementFound.list.toArrayList()
                )
            }
        }
    }
}
