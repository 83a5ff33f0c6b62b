/*
 * Holds the ads config fetched in the background; each successful load stores the response, logs
 * it and then starts the betting config load.
 */
package nl.vi.shared.module.ads.next_day_media

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.vi.application.ApiClients
import nl.vi.application.AppLoggerModule
import nl.vi.model.next_day_media.NextDayMediaAdsConfigResponse
import nl.vi.shared.module.betting.betting_handler.BettingHandler

object NextDayMediaRepository : ApiClients, AppLoggerModule {
    /**
     * Stays null until a fetch succeeds; a failed fetch keeps the previous value.
     */
    var config: NextDayMediaAdsConfigResponse? = null
        private set

    suspend fun loadCurrentConfig() {
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            appLogger.log("Unable to retrieve next day media config, cause: ${throwable.message}")
        }
        // Runs in a fresh IO scope, so this call returns before the fetch finishes; thrown errors
        // reach the logging handler instead.
        CoroutineScope(Dispatchers.IO).launch(coroutineExceptionHandler) {
            val result = nextDayMediaAdsModule.getNextDayMediaAdsConfig()

            config = result

            appLogger.log("next day media config response: $result")

            BettingHandler.loadBettingConfig()
        }
    }
}
