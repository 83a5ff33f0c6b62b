package nl.vi.core.matches

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import nl.vi.extensions.extractErrorCode
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow
import nl.vi.shared.module.api.models.ErrorResponseDetail

/**
 * The [MatchRepositoryV2.log] is setup to log the error message during the error and returns the [response] method.
 * @property apiEndpoint the key path that will be printed as a log info.
 * @property response the method that will be called when an error occurs.
 */
internal class GetTeamMatchesErrorHandler(
    private val apiEndpoint: String,
    private val response: (Map<String, List<MatchStateFlow>>, ErrorResponseDetail?) -> Unit
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A null message becomes the text "null", so message is never null below.
        val message = exception.message.toString()
        MatchRepositoryV2.log("$apiEndpoint call failed with code ${message.extractErrorCode()} with error message: $message")
        // Failure passes an empty map with the error, while success passes the grouped map with a
        // null error, so one callback serves both.
        response(emptyMap(), ErrorResponseDetail(message.extractErrorCode(), message))
    }
}
