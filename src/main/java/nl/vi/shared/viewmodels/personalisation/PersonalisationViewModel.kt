/*
 * Refreshes user info through keycloakHandler on an IO coroutine and passes the resulting
 * UserInfoResponse to a caller-supplied suspend callback.
 */
package nl.vi.shared.viewmodels.personalisation

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.vi.application.AppUtilities
import nl.vi.model.user.UserInfoResponse
import repositories.ViRepositories

class PersonalisationViewModel:ViewModel(),ViRepositories,AppUtilities {
    /**
     * The callback defaults to an empty lambda, so calling without an argument only triggers the
     * refresh; when given, it runs with the withContext scope as its receiver.
     */
    fun refreshUserInfo(result: suspend CoroutineScope.(UserInfoResponse) -> Unit ={}) {
        CoroutineScope(Dispatchers.IO).launch {
             async {
                keycloakHandler.refreshUserAsync {
                    // Deliver the refreshed user info on the main thread
                    withContext(Dispatchers.Main){
                        result(it)
                    }
                }
            }.await()
        }
    }
}
