/*
 * Fetches media lists (all, audio, video) from three content endpoints and hands each result to a
 * caller-supplied callback instead of returning it. Each method starts a coroutine on a fresh IO
 * scope, runs the connectivity check, calls the matching viMainContentModule method with before,
 * passes the response through the read-state, header-title and ads extensions, wraps it in a
 * MediaResponse and invokes the callback. Any exception goes to a handler that logs it and
 * delivers a MediaResponse carrying an ErrorResponseDetail, on an IO thread rather than the
 * caller's.
 */
package nl.vi.shared.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.vi.application.ApiClients
import nl.vi.application.AppLoggerModule
import nl.vi.extensions.addMediaListWithAdsItems
import nl.vi.extensions.extractErrorCode
import nl.vi.extensions.setArticleReadState
import nl.vi.extensions.setHeaderTitle
import nl.vi.model.media.MediaResponse
import nl.vi.shared.base.ObjectLogger
import nl.vi.shared.module.api.models.ErrorResponseDetail
import nl.vi.shared.network.ConnectionAvailabilityManager

object MediaRepository : ApiClients, ObjectLogger(), AppLoggerModule {

    /**
     * Returns as soon as the coroutine is launched, before the request completes; the result
     * arrives only through requestResponse.
     */
    suspend fun getAllMedia(
        before: Long,
        requestResponse: (MediaResponse) -> Unit
    ) {
        val endPoint = "/.rest/mobileapp/content/v6/media"
        // Held as a var so the handler marks whichever response the variable holds when the
        // failure happens, which is the empty one unless the exception is thrown after the
        // assignment below.
        var mediaResponse = MediaResponse()
        val mainScope = CoroutineScope(Dispatchers.IO)
        val exceptionHandler = CoroutineExceptionHandler { context, exception ->
            val message = exception.message.toString()
            log("$endPoint call failed with code ${message.extractErrorCode()} with error message: $message")
            mediaResponse.error = ErrorResponseDetail(message.extractErrorCode(), message)
            requestResponse(mediaResponse)
        }
        mainScope.launch(exceptionHandler) {
            // Runs before the request, so a failure it raises skips the network call and goes to
            // the exception handler.
            ConnectionAvailabilityManager.checkIfDeviceIsConnected()
            val response = viMainContentModule.getAllMedia(before)
            log("$endPoint call succeed!")
            mediaResponse =
                MediaResponse(response.setArticleReadState().setHeaderTitle().addMediaListWithAdsItems())
            requestResponse(mediaResponse)
        }
    }

    /**
     * Same flow as getAllMedia, against the audio endpoint and viMainContentModule.getAudio.
     */
    suspend fun getAudio(
        before: Long,
        requestResponse: (MediaResponse) -> Unit
    ) {
        val endPoint = "/.rest/mobileapp/content/v6/media/audio"
        var mediaResponse = MediaResponse()
        val mainScope = CoroutineScope(Dispatchers.IO)
        val exceptionHandler = CoroutineExceptionHandler { context, exception ->
            val message = exception.message.toString()
            log("$endPoint call failed with code ${message.extractErrorCode()} with error message: $message")
            mediaResponse.error = ErrorResponseDetail(message.extractErrorCode(), message)
            requestResponse(mediaResponse)
        }
        mainScope.launch(exceptionHandler) {
            ConnectionAvailabilityManager.checkIfDeviceIsConnected()
            val response = viMainContentModule.getAudio(before)
            log("$endPoint call succeed!")
            mediaResponse =
                MediaResponse(response.setArticleReadState().setHeaderTitle().addMediaListWithAdsItems())
            requestResponse(mediaResponse)
        }
    }

    /**
     * Same flow as getAllMedia, against the video endpoint and viMainContentModule.getVideo.
     */
    suspend fun getVideo(
        before: Long,
        requestResponse: (MediaResponse) -> Unit
    ) {
        val endPoint = "/.rest/mobileapp/content/v6/media/video"
        var mediaResponse = MediaResponse()
        val mainScope = CoroutineScope(Dispatchers.IO)
        val exceptionHandler = CoroutineExceptionHandler { context, exception ->
            val message = exception.message.toString()
            log("$endPoint call failed with code ${message.extractErrorCode()} with error message: $message")
            mediaResponse.error = ErrorResponseDetail(message.extractErrorCode(), message)
            requestResponse(mediaResponse)
        }
        mainScope.launch(exceptionHandler) {
            ConnectionAvailabilityManager.checkIfDeviceIsConnected()
            val response = viMainContentModule.getVideo(before)
            log("$endPoint call succeed!")
            mediaResponse =
                MediaResponse(response.setArticleReadState().setHeaderTitle().addMediaListWithAdsItems())
            requestResponse(mediaResponse)
        }
    }

}
