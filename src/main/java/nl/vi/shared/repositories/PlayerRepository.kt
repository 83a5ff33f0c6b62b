/*
 * Fetches a player's detail, passport and career data through viSportDataModule and hands each
 * result to a caller-supplied callback instead of returning it. The three fetch methods share one
 * shape: a blank ID is answered at once with an error response; otherwise a new coroutine on
 * Dispatchers.IO checks connectivity, makes the call and wraps the result. Any exception in that
 * coroutine goes to a CoroutineExceptionHandler that builds the same response type with its error
 * field set. A separate helper turns numeric position codes into display strings.
 */
package nl.vi.shared.repositories

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.vi.R
import nl.vi.application.ApiClients
import nl.vi.application.AppUtilities
import nl.vi.extensions.extractErrorCode
import nl.vi.model.player.PlayerDetailResponse
import nl.vi.model.player.carreer.PlayerCareerResponse
import nl.vi.model.player.passport.PlayerPassportResponse
import nl.vi.shared.base.ObjectLogger
import nl.vi.shared.module.api.models.ErrorResponseDetail
import nl.vi.shared.network.ConnectionAvailabilityManager

object PlayerRepository : ObjectLogger(), ApiClients, AppUtilities {

    /**
     * Returns before the request completes, because launch starts a coroutine that is not awaited.
     * The callback later runs on an IO thread, so a caller that touches UI must switch threads
     * itself.
     */
    suspend fun getPlayerDetail(
        playerID: String,
        response: (PlayerDetailResponse) -> Unit
    ) {
        val function = "/.rest/sportdata/v1/player/$playerID"

        // A blank ID, whether empty or whitespace only, never reaches the network. The callback
        // runs synchronously on the caller's coroutine with the internal code "500".
        if (playerID.isBlank()){
            log("$function call failed with due to invalid player ID")

            val errorResponse = PlayerDetailResponse()
            errorResponse.error = ErrorResponseDetail("500", "invalid player ID (internal)")

            response(errorResponse)

            return
        }

        CoroutineScope(Dispatchers.IO).launch(
            CoroutineExceptionHandler { _, exception ->
                val errorMessage = exception.message.toString()

                // A null exception message becomes the text "null" through toString.
                // extractErrorCode reads the code from that same text, so the message passed on is
                // never null.
                val errorResponse = PlayerDetailResponse()
                log("$function call failed with code ${errorMessage.extractErrorCode()} with error message: $errorMessage")
                errorResponse.error = ErrorResponseDetail(errorMessage.extractErrorCode(), errorMessage)
                response(errorResponse)
            }
        ) {
            // An exception thrown here, like one from the request below, skips the rest of the
            // block and reaches the callback through the handler above as an error response.
            ConnectionAvailabilityManager.checkIfDeviceIsConnected()

            val call = viSportDataModule.getPlayerDetail(playerID)
            log("$function call succeed!")
            response(PlayerDetailResponse(call))
        }
    }

    /**
     * Uses the same blank-ID check, IO coroutine and error conversion as getPlayerDetail against
     * the passport endpoint; only the response type differs.
     */
    suspend fun getPlayerPassport(
        playerID: String,
        response: (PlayerPassportResponse) -> Unit
    ) {
        val function = "/.rest/sportdata/v1/player/$playerID/passport"

        if (playerID.isBlank()){
            log("$function call failed with due to invalid player ID")

            val errorResponse = PlayerPassportResponse()
            errorResponse.error = ErrorResponseDetail("500", "invalid player ID (internal)")

            response(errorResponse)

            return
        }

        CoroutineScope(Dispatchers.IO).launch(
            CoroutineExceptionHandler { _, exception ->
                val errorMessage = exception.message.toString()

                val errorResponse = PlayerPassportResponse()
                log("$function call failed with code ${errorMessage.extractErrorCode()} with error message: $errorMessage")
                errorResponse.error = ErrorResponseDetail(errorMessage.extractErrorCode(), errorMessage)
                response(errorResponse)
            }
        ) {
            ConnectionAvailabilityManager.checkIfDeviceIsConnected()

            val call = viSportDataModule.getPlayerPassport(playerID)
            log("$function call succeed!")
            response(PlayerPassportResponse(call))
        }
    }

    /**
     * Uses the same blank-ID check, IO coroutine and error conversion as getPlayerDetail against
     * the career endpoint, wrapping results in PlayerCareerResponse.
     */
    suspend fun getPlayerCareer(
        playerID: String,
        response: (PlayerCareerResponse) -> Unit
    ) {
        val function = "/.rest/sportdata/v1/player/$playerID/career"

        if (playerID.isBlank()){
            log("$function call failed with due to invalid player ID")

            val errorResponse = PlayerCareerResponse()
            errorResponse.error = ErrorResponseDetail("500", "invalid player ID (internal)")

            response(errorResponse)

            return
        }

        CoroutineScope(Dispatchers.IO).launch(
            CoroutineExceptionHandler { _, exception ->
                val errorMessage = exception.message.toString()

                val errorResponse = PlayerCareerResponse()
                log("$function call failed with code ${errorMessage.extractErrorCode()} with error message: $errorMessage")
                errorResponse.error = ErrorResponseDetail(errorMessage.extractErrorCode(), errorMessage)
                response(errorResponse)
            }
        ) {
            ConnectionAvailabilityManager.checkIfDeviceIsConnected()

            val call = viSportDataModule.getPlayerCareer(playerID)
            log("$function call succeed!")
            response(PlayerCareerResponse(call))
        }
    }

    fun getPlayerPosition(
        positionCode: Int
    ) : String {
        // Codes 1 to 4 map to localized role names, so 3 gives the defender string. Any other
        // code, such as 0 or 5, returns the fixed, non-localized text "onbekend".
        return when (positionCode){
            1 -> getAppString(R.string.team_members_attacker)
            2 -> getAppString(R.string.team_members_midfielder)
            3 -> getAppString(R.string.team_members_defender)
            4 -> getAppString(R.string.team_members_goalkeeper)
            else -> "onbekend"
        }
    }
}
