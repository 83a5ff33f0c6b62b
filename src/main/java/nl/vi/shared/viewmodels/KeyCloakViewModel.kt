/*
 * Forwards KeyCloak sign-in calls to keyCloakRepository, which comes with the ViRepositories
 * interface. User info and tokens reach the caller through callbacks handed straight to the
 * repository. Logout is logged, run once inside a flow and exposed as LiveData so the UI can
 * observe its single response.
 */
package nl.vi.shared.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flow
import nl.vi.application.AppLoggerModule
import nl.vi.application.AppUtilities
import nl.vi.model.user.UserInfoResponse
import nl.vi.model.user.UserLogoutResponse
import repositories.ViRepositories

class KeyCloakViewModel: ViewModel(), ViRepositories, AppUtilities, AppLoggerModule {

    /**
     * The no-op default lets callers fetch user info without handling the response.
     */
    suspend fun getInitialUserInfo(token: String, result: suspend CoroutineScope.(UserInfoResponse) -> Unit = { }) {
        keyCloakRepository
            .getInitialUserInfo(token, result)
    }

    suspend fun requestToken(authorizationCode: String, result: (String) -> Unit) {
        keyCloakRepository
            .requestToken(authorizationCode, result)
    }

    fun logout(refreshToken: String) : LiveData<UserLogoutResponse>  {
        return  flow {
            coroutineScope {
                appLogger
                    .log("[${this.javaClass.simpleName}] - ${if (keycloakHandler.isPro()) "Pro user is logging out..." else "Non pro user is logging out..."}")
                val response = async {
                    keyCloakRepository.logout(refreshToken)
                }
                // One value is emitted, the awaited logout response, after which the flow ends.
                emit(response.await())
            }
        }.asLiveData()
    }
}
