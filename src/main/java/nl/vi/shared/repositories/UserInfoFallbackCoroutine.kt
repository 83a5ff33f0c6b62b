/*
 * Runs a stored suspend callback with the given scope as receiver, passing it the stored
 * UserInfoResponse.
 */
package nl.vi.shared.repositories

import kotlinx.coroutines.CoroutineScope
import nl.vi.model.user.UserInfoResponse

class UserInfoFallbackCoroutine(
    private val result: suspend CoroutineScope.(UserInfoResponse) -> Unit,
    private val response: UserInfoResponse,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.result(response)
    }
}
