/*
 * Calls betting endpoints of the mobile-app content API and hands back match-promo and
 * betting-status responses, putting failures into the response's error field instead of throwing.
 * The three callback functions each start a coroutine in a new IO scope and return once it is
 * launched. They later call result from that coroutine. getBettingStatus instead runs in the
 * caller's coroutine and returns its response directly. Enable, disable and status requests fetch
 * an access token first, while the match-promo request sends none.
 */
package nl.vi.shared.repositories

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.vi.application.ApiClients
import nl.vi.extensions.extractErrorCode
import nl.vi.model.betting.BettingStatusResponse
import nl.vi.shared.base.ObjectLogger
import nl.vi.shared.handler.keycloak.KeyCloakHandler
import nl.vi.shared.module.api.models.ErrorResponseDetail
import nl.vi.shared.network.ConnectionAvailabilityManager
import unnamed.MatchPromoResponse

object BettingRepository: ObjectLogger(), ApiClients {

    suspend fun getMatchPromo(
        result: (MatchPromoResponse) -> Unit
    ) {
        // The handler below captures this variable, so if the request fails before it is
        // reassigned, the error is written onto this empty default and the callback still gets a
        // response object.
        var response = MatchPromoResponse()

        val apiEndpoint = "/.rest/mobileapp/content/v6/betting/match-promo-block"
        // A new scope is made for each call and never cancelled here, and the launched job is not
        // tied to the caller's coroutine, so this function returns before the request finishes.
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        // Receives any uncaught exception from the launched block. message.toString() turns a null
        // message into the text "null", which then feeds extractErrorCode and the error detail.
        val handler = CoroutineExceptionHandler { _, exception ->
            exception.message.toString().let { message ->
                log(
                    "$apiEndpoint request failed, cause: ${
                        message.extractErrorCode()
                    }"
                )

                response.error = ErrorResponseDetail(
                    code = message.extractErrorCode(),
                    message = message
                )
            }
            result(response)
        }

        coroutineScope.launch(handler) {
            // The returned value is not inspected, so the request goes ahead unless this call
            // throws, which sends control to the handler.
            ConnectionAvailabilityManager.checkIfDeviceIsConnected().let {
                log("requesting $apiEndpoint.....")
                response = apiViModule.getBettingMatchPromo()
                log("request succeed")

                // This is the success path, and a failure before this point reaches the handler's
                // result call instead.
                result(response)
            }
        }
    }

    suspend fun enableBetting(
        result: (BettingStatusResponse) -> Unit
    ) {
        var response = BettingStatusResponse()

        val apiEndpoint = "/.rest/mobileapp/content/v6/personalisation/betting/enable"
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        val handler = CoroutineExceptionHandler { _, exception ->
            exception.message.toString().let { message ->
                log(
                    "$apiEndpoint request failed, cause: ${message.extractErrorCode()}"
                )

                response.error = ErrorResponseDetail(
                    code = message.extractErrorCode(),
                    message = message
                )
            }

            result(response)
        }

        coroutineScope.launch(handler) {
            ConnectionAvailabilityManager.checkIfDeviceIsConnected().let {
                log("Requesting $apiEndpoint.....")
                // The token is fetched before each request, and a failure here also lands in the
                // handler with the default response.
                val token = KeyCloakHandler.getTokenResponseAsync().accessToken
                response = viMainModule.enableBetting(
                    accessToken = token
                )
                log("Request succeed")

                result(response)
            }
        }
    }

    suspend fun disableBetting(
        result: (BettingStatusResponse) -> Unit
    ) {
        var response = BettingStatusResponse()

        val apiEndpoint = "/.rest/mobileapp/content/v6/personalisation/betting/disable"
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        val handler = CoroutineExceptionHandler { _, exception ->
            exception.message.toString().let { message ->
                log(
                    "$apiEndpoint request failed, cause: ${message.extractErrorCode()}"
                )

                response.error = ErrorResponseDetail(
                    code = message.extractErrorCode(),
                    message = message
                )
            }

            result(response)
        }

        coroutineScope.launch(handler) {
            ConnectionAvailabilityManager.checkIfDeviceIsConnected().let {
                log("Requesting $apiEndpoint.....")
                val token = KeyCloakHandler.getTokenResponseAsync().accessToken
                response = viMainModule.disableBetting(
                    accessToken = token
                )
                log("request succeed")

                result(response)
            }
        }
    }

    /**
     * No scope is launched here: the request runs in the caller's coroutine and exceptions are
     * caught locally, so callers get a response with error set instead of an exception.
     */
    suspend fun getBettingStatus(): BettingStatusResponse {
        var response = BettingStatusResponse()

        val apiEndpoint = "/.rest/mobileapp/content/v6/personalisation/betting/enabled"
        try {
            ConnectionAvailabilityManager.checkIfDeviceIsConnected().let {
                log("Requesting $apiEndpoint.....")
                val token = KeyCloakHandler.getTokenResponseAsync().accessToken
                response = viMainModule.getBettingEnabledStatus(
                    accessToken = token
                )
                log("Requesting succeed")
            }
        } catch (e: Exception) {
            e.message.toString().let { message ->
                log("$apiEndpoint request failed, cause: ${message.extractErrorCode()}")
                response.error = ErrorResponseDetail(
                    code = message.extractErrorCode(),
                    message = message
                )
            }
        }
        // On failure this is the empty default with only error filled in.
        return response
    }

}
