/*
 * Invokes the result callback on the given response within the caller's coroutine scope.
 */
package nl.vi.shared.repositories

import kotlinx.coroutines.CoroutineScope
import nl.vi.model.user.UserInfoResponse

suspend fun CoroutineScope.forwardInitialUserInfo(
    result: suspend CoroutineScope.(UserInfoResponse) -> Unit,
    response: UserInfoResponse
) {
    result(response)
}
