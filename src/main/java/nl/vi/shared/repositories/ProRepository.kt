/*
 * Fetches the pro article list from the main content API and returns it in two shapes: a grid
 * block response after setAllArticleAsPro runs on it, and a personalisation response filled with
 * grid items built from its grid blocks. Both methods check connectivity, then call the same
 * endpoint with a before cursor and favourite team, combination and competition filters. Any
 * exception other than cancellation is caught, logged and returned as a freshly built response
 * whose error field holds the code extracted from the exception message.
 */
package nl.vi.shared.repositories

import nl.vi.application.ApiClients
import nl.vi.application.AppLoggerModule
import nl.vi.extensions.asGridItemList
import nl.vi.extensions.extractErrorCode
import nl.vi.extensions.setAllArticleAsPro
import nl.vi.model.bookmark.GridBlockListResponse
import nl.vi.model.personalisation.PersonalisationResponse
import nl.vi.model.user.User
import nl.vi.shared.base.ObjectLogger
import nl.vi.shared.module.api.models.ErrorResponseDetail
import nl.vi.shared.network.ConnectionAvailabilityManager
import kotlin.coroutines.cancellation.CancellationException

object ProRepository : ObjectLogger(), ApiClients, AppLoggerModule {
    suspend fun getProList(
        before: Long = 0L,
        favouriteTeam: List<String>? = null,
        favouriteCombination: List<String>? = null,
        favouriteCompetition: List<String>? = null
    ): GridBlockListResponse {
        val url = "/.rest/mobileapp/content/v6/pro/list"
        val gridBlockListResponse = GridBlockListResponse()
        return try {
            // This runs inside the try, so if the connectivity check throws, it ends in the same
            // error response as a failed call.
            ConnectionAvailabilityManager.checkIfDeviceIsConnected()
            viMainContentModule.getProList(
                before,
                favouriteTeam,
                favouriteCombination,
                favouriteCompetition
            ).also { it.setAllArticleAsPro() }.also { log("$url call succeed!") }
        } catch (e: Exception) {
            // Rethrown so coroutine cancellation still propagates instead of becoming an error
            // response.
            if (e is CancellationException) throw e
            // A null message becomes the text "null", which is then used for both the error code
            // and the message.
            val errorMessage = e.message.toString()
            log("$url call failed with code ${errorMessage.extractErrorCode()} with error message: $errorMessage")
            gridBlockListResponse.error = ErrorResponseDetail(errorMessage.extractErrorCode(), errorMessage)
            gridBlockListResponse
        }
    }

    suspend fun getMyInterestProArticleList(
        before: Long = 0L,
        user: User? = null
    ): PersonalisationResponse {
        val url = "/.rest/mobileapp/content/v6/pro/list"
        val personalisationResponse = PersonalisationResponse()
        return try {
            ConnectionAvailabilityManager.checkIfDeviceIsConnected()
            // A null user sends all three favourite filters as null.
            val response = viMainContentModule.getProList(
                before,
                user?.favouriteTeams,
                user?.favouriteCombinations,
                user?.favouriteCompetitions
            )

            personalisationResponse.data.clear()
            personalisationResponse.data.addAll(response.gridBlocks.asGridItemList())
            appLogger.log("$url call succeed!")
            personalisationResponse
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            val errorMessage = e.message.toString()
            appLogger.log("$url call failed with code ${errorMessage.extractErrorCode()} with error message: $errorMessage")
            personalisationResponse.error = ErrorResponseDetail(errorMessage.extractErrorCode(), errorMessage)
            personalisationResponse
        }
    }
}
