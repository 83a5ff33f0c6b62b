/*
 * Invokes the held suspend callback on the given scope, giving it the UserInfoResponse captured at
 * construction.
 */
package nl.vi.shared.repositories

import kotlinx.coroutines.CoroutineScope
import nl.vi.model.user.UserInfoResponse

class UserInfoResponseCoroutine(
    private val result: suspend CoroutineScope.(UserInfoResponse) -> Unit,
    private val response: UserInfoResponse,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.result(response)
    }
}
