/*
 * Fetches a domain's video feed and its video feed configuration from publishingModule on the IO
 * dispatcher, then hands the response to a callback on the Main dispatcher. Both methods follow
 * the same path: check connectivity, call the module, then switch to Main to deliver the result.
 * On any exception, a CoroutineExceptionHandler logs the endpoint with the extracted error code,
 * attaches an ErrorResponseDetail to the response and calls back on Main.
 */
package nl.vi.shared.repositories

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.vi.application.ApiClients
import nl.vi.extensions.extractErrorCode
import nl.vi.model.video_feed.VideoFeedResponse
import nl.vi.model.video_feed_config.VideoFeedConfigResponse
import nl.vi.shared.base.ObjectLogger
import nl.vi.shared.module.api.models.ErrorResponseDetail
import nl.vi.shared.network.ConnectionAvailabilityManager

object PublishingRepository : ObjectLogger(), ApiClients {

    suspend fun getVideoFeeds(domainID: String, result: (response: VideoFeedResponse) -> Unit) {

        // Declared as a var outside the coroutine so the handler can reach it; if the request
        // throws, the error is set on this empty default instance.
        var response = VideoFeedResponse()
        // Used only in the failure log; domainID "42" gives "/domain/42/videofeed".
        val apiEndpoint = "/domain/" + domainID.plus("/videofeed")
        val handler = CoroutineExceptionHandler { _, exception ->
            val messageText = exception.message.toString()
            this@PublishingRepository.log(
                apiEndpoint + " call failed with code " +
                        messageText.extractErrorCode() + " with error message: " + messageText
            )
            response.error = ErrorResponseDetail(messageText.extractErrorCode(), messageText)
            // Starts the callback on Main here too, matching the success path, so callers get both
            // outcomes on the same dispatcher.
            CoroutineScope(Dispatchers.Main).launch { result(response) }
        }

        // launch returns at once, so this function returns before the result is ready. On success
        // the callback runs once on Main; on any exception the handler posts it to Main instead.
        CoroutineScope(Dispatchers.IO).launch(handler) {

            // Anything thrown here or by the fetch skips the success callback and goes to the
            // handler instead.
            ConnectionAvailabilityManager.checkIfDeviceIsConnected()
            response = publishingModule.getVideoFeeds(domainID)

            withContext(Dispatchers.Main) {
                result(response)
            }
        }

    }

    /**
     * Same flow as getVideoFeeds, against the videofeed-config endpoint and with a
     * VideoFeedConfigResponse.
     */
    suspend fun getVideoFeedsConfig(domainID: String, result: (response: VideoFeedConfigResponse) -> Unit) {

        var response = VideoFeedConfigResponse()
        val apiEndpoint = "/domain/" + domainID.plus("/videofeed-config")
        val handler = CoroutineExceptionHandler { _, exception ->
            val messageText = exception.message.toString()
            this@PublishingRepository.log(
                apiEndpoint + " call failed with code " +
                        messageText.extractErrorCode() + " with error message: " + messageText
            )
            response.error = ErrorResponseDetail(messageText.extractErrorCode(), messageText)
            CoroutineScope(Dispatchers.Main).launch { result(response) }
        }

        CoroutineScope(Dispatchers.IO).launch(handler) {

            ConnectionAvailabilityManager.checkIfDeviceIsConnected()
            response = publishingModule.getVideoFeedsConfig(domainID)

            withContext(Dispatchers.Main) {
                result(response)
            }
        }
    }

}
