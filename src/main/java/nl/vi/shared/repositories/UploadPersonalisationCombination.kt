/*
 * Turns a queued task into a suspending block that uploads its combination favourites for a user,
 * and nothing is sent until that block runs. The block yields whatever the chosen remove or set
 * call returns, and it writes the endpoint path into the shared apiEndpoint reference for the
 * caller to read.
 */
package nl.vi.shared.repositories

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import nl.vi.extensions.toArrayList
import nl.vi.model.personalisation.PersonalisationTask
import nl.vi.model.personalisation.PersonsalisationStatus

internal object UploadPersonalisationCombination : (PersonalisationTask, Ref.ObjectRef<String>, String) -> suspend CoroutineScope.() -> PersonsalisationStatus? {
    override operator fun invoke(
        queueElementFound: PersonalisationTask,
        apiEndpoint: Ref.ObjectRef<String>,
        userId: String
    ): suspend CoroutineScope.() -> PersonsalisationStatus? {
        return {
            // An empty list removes all favourites, otherwise the list replaces them
            if (queueElementFound.list.isEmpty()) {
                // The path is stored before the call, so it is already set if the call throws.
                apiEndpoint.element = "/.rest/mobileapp/content/v6/personalisation/combination/remove"
                PersonalisationRepository.viMainModule.removePersonalisationCombinationAsync(userId)
            } else {
                apiEndpoint.element = "/.rest/mobileapp/content/v6/personalisation/combination/set"
                PersonalisationRepository.viMainModule.setPersonalisationCombinationAsync(
                    userId,
                    queueElementFound.list.toArrayList()
                )
            }
        }
    }
}
