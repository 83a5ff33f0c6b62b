/*
 * Produces, for one queued task, a suspending block that uploads the task's team favourites for a
 * user when invoked. Whichever remove or set call runs supplies the block's status, and its
 * endpoint path is written into the caller's apiEndpoint reference, so the caller can see which
 * request was made.
 */
package nl.vi.shared.repositories

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import nl.vi.extensions.toArrayList
import nl.vi.model.personalisation.PersonalisationTask
import nl.vi.model.personalisation.PersonsalisationStatus

internal object UploadPersonalisationTeam : (PersonalisationTask, Ref.ObjectRef<String>, String) -> suspend CoroutineScope.() -> PersonsalisationStatus? {
    override operator fun invoke(
        queueElementFound: PersonalisationTask,
        apiEndpoint: Ref.ObjectRef<String>,
        userId: String
    ): suspend CoroutineScope.() -> PersonsalisationStatus? {
        return {
            // An empty list removes all favourites, otherwise the list replaces them
            if (queueElementFound.list.isEmpty()) {
                apiEndpoint.element = "/.rest/mobileapp/content/v6/personalisation/team/remove"
                PersonalisationRepository.viMainModule.removePersonalisationTeamAsync(userId)
            } else {
                // Written before the request starts, so the path is recorded even if the request
                // throws.
                apiEndpoint.element = "/.rest/mobileapp/content/v6/personalisation/team/set"
                PersonalisationRepository.viMainModule.setPersonalisationTeamAsync(
                    userId,
                    queueElementFound.list.toArrayList()
                )
            }
        }
    }
}
