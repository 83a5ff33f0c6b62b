/*
 * Fetches a Lotame audience profile for the device advertising ID and keeps the profile and its
 * audience IDs in shared object state. loadLotameData gets the ID from googleConsent, then
 * launches an IO coroutine that calls lotameModule with the GDPR flag and consent string. The
 * blank-ID, failed-request, thrown-exception and success paths all clear isLoadingData and call
 * BettingHandler.loadBettingConfig, so betting config loads once audience data is settled.
 */
package nl.vi.shared.module.ads.lotame

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import nl.vi.application.AdsModules
import nl.vi.application.ApiClients
import nl.vi.application.AppLoggerModule
import nl.vi.model.lotame.LotameProfile
import nl.vi.shared.module.betting.betting_handler.BettingHandler

object Lotame : ApiClients, AdsModules, AppLoggerModule {

    /**
     * Keeps its previous value when a request fails, since only the success branch reassigns it.
     */
    var audienceIDList: List<Int> = listOf()
        private set
    var isLoadingData: Boolean = false
        private set

    private const val CLIENT_ID = 17324

    private const val LotameAudienceKey = "lt-aud"

    const val ID = "id"

    var lotameProfile: LotameProfile? = null

    suspend fun loadLotameData() {
        googleConsent.getIFA_UUID { ifaId ->
            if (ifaId.isBlank()) {
                BettingHandler.loadBettingConfig()
                isLoadingData = false
                return@getIFA_UUID
            }

            isLoadingData = true

            // A fresh scope not tied to the caller, so the request is not cancelled along with the
            // calling coroutine.
            val lotameScope = CoroutineScope(Dispatchers.IO)


            fun logError(ex: Throwable) {
                appLogger.log("Unable to retrieve lotame profile, cause: ${ex.message}")
                isLoadingData = false
                BettingHandler.loadBettingConfig()
            }

            lotameScope.launch(CoroutineExceptionHandler { _, ex -> logError(ex) }) {
                val lotameAudience =
                    lotameModule.getLotameAudience(
                        client = CLIENT_ID.toString(),
                        deviceAdId = ifaId,
                        gdpr = if (googleConsent.isGDPR()) "1" else "0",
                        gdpr_consent = googleConsent.getTransparencyConsentString()
                    )

                if (lotameAudience.requestFailed) {
                    appLogger.log("Unable to retrieve lotame profile, cause: code -> ${lotameAudience.error?.code} - ${lotameAudience.error?.message}")
                } else {
                    lotameProfile = lotameAudience.profile

                    // IDs that are missing or not integers become -1 and are dropped; for example,
                    // "12" and "x" give [12].
                    audienceIDList = lotameAudience
                        .profile
                        .audiences
                        .audience
                        .asSequence().map { it[ID]?.toIntOrNull() ?: -1 }.toList()
                        .filter { it != -1 }
                        .toList()
                }
                isLoadingData = false
                BettingHandler.loadBettingConfig()
            }

        }
    }

    fun getLotameAudienceKey(): String = LotameAudienceKey

    fun setLoadingStateToLoading() { isLoadingData = true }
}
