package nl.vi.shared.module.betting.betting_handler

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import nl.vi.application.AdsModules
import nl.vi.application.AppAnalytics
import nl.vi.application.AppLoggerModule
import nl.vi.compose.util.authentication
import nl.vi.extensions.containsIDs
import nl.vi.shared.module.betting.betting_handler.betting_analytics.BettingAnalyticsHiddenLotame24AndBelow
import nl.vi.shared.module.betting.betting_handler.betting_analytics.BettingAnalyticsHiddenReasonConfigForceOff
import nl.vi.shared.module.betting.betting_handler.betting_analytics.BettingAnalyticsHiddenReasonLotameUnavailable
import nl.vi.shared.module.betting.betting_handler.betting_analytics.BettingAnalyticsHiddenReasonNdmUnavailable
import nl.vi.shared.module.betting.betting_handler.betting_analytics.BettingAnalyticsHiddenReasonUnknown
import nl.vi.shared.module.betting.betting_handler.betting_analytics.BettingAnalyticsHiddenReasonUserDisabled
import nl.vi.shared.module.betting.betting_handler.betting_analytics.BettingAnalyticsShownReasonUnknown
import nl.vi.shared.module.betting.betting_handler.betting_analytics.BettingAnalyticsTypes
import nl.vi.shared.module.betting.betting_handler.betting_analytics.BettingShownReasonLotameAbove24
import nl.vi.shared.util.PrefUtils
import repositories.ViRepositories

/**
 * A static module that handles the betting feature.
 * Based on the NDM config and the lotame data we determine what we show or not.
 */
object BettingHandler : ViRepositories, AdsModules, AppAnalytics, AppLoggerModule {

    /**
     * The live data updating the current state.
     * You should observe this to know what state it has.
     */
    private val live_currentBettingFeatureSetting = MutableLiveData<Boolean>()
    val currentBettingFeatureSetting: LiveData<Boolean>
        get() = live_currentBettingFeatureSetting

    /**
     * The betting key found in a URL.
     */
    const val targetBettingKey = "betting"

    /**
     * The betting in text.
     */
    const val betText = "wedden"

    /**
     * The actual advertorial in text.
     */
    const val advertorialText = "advertorial"

    /**
     * The advertorial key found in a URL.
     */
    const val advertorialUrlPath = "/$advertorialText"

    /**
     * The default value betting is enabled has.
     */
    private const val nonProDefaultSetting = true

    /**
     * A simply retrieve function to get the latest betting state.
     */
    fun getBettingCurrentState() : Boolean {
        // The stored preference is only read for logged-in users. Logged-out users always get the
        // default.
        return if (authentication.isLoggedIn()) {
            PrefUtils.getBooleanPref("BETTING_FEATURE_ENABLE_STATE", nonProDefaultSetting)
        } else {
            nonProDefaultSetting
        }
    }

    /**
     * A function to determine whether we should show the toggle or not.
     *
     * The toggle is only shown to logged in users.
     *
     * @return `Boolean` if we should or shouldn't show the betting toggle in settings
     */
    fun mustShowBettingEnableToggle() = authentication.isLoggedIn()

    /**
     * A simple check whether the betting odds can be shown,
     * based on the subscription state and the loaded config.
     *
     * @return `Boolean` if we can show the betting odds
     */
    fun canShowBettingOdds() : Boolean {
        // Subscribers never see odds, whatever the config says.
        if (authentication.hasInAppSubscription()) return false
        val showBettingOdds = showBettingOddsBasedOnConfig
        log("Show betting odds based on config: $showBettingOdds")
        return showBettingOdds
    }

    /**
     * Whether the odds may be shown, as determined from the NDM config, the age gate and the lotame data.
     */
    private var showBettingOddsBasedOnConfig = false

    /**
     * This is the function that enables betting.
     * The error code is empty on success.
     */
    fun enableBettingFeature(errorCode: (String) -> Unit) {
        // Stored before the request so getBettingCurrentState reports the new choice while the
        // call is in flight. A failed request restores the previously stored value and returns early.
        val previousSetting = PrefUtils.getBooleanPref("BETTING_FEATURE_ENABLE_STATE", nonProDefaultSetting)
        saveSetting(true)
        CoroutineScope(Dispatchers.IO).launch {
            bettingRepository.enableBetting { betting ->
                CoroutineScope(Dispatchers.Main).launch {
                    if (betting.requestFailed) {
                        saveSetting(previousSetting)
                        errorCode(betting.error?.code ?: "")
                        return@launch
                    }
                    saveSetting(betting.betting)
                    updateLiveState(betting.betting)
                    // Recomputes the inputs because the user's choice changed. On disable this
                    // sets the odds flag to false without loading.
                    loadBettingAgeConfigData()
                    errorCode("")
                }
            }
        }
    }

    /**
     * This is the function that disables betting.
     * The error code is empty on success.
     */
    fun disableBettingFeature(errorCode: (String) -> Unit) {
        // Logged-out users store true, logged-in users store false. getBettingCurrentState ignores
        // the stored value while logged out, so only the logged-in write affects the outcome
        // before the response arrives.
        saveSetting(!authentication.isLoggedIn())

        CoroutineScope(Dispatchers.IO).launch {
            bettingRepository.disableBetting { betting ->
                CoroutineScope(Dispatchers.Main).launch {
                    if (betting.requestFailed) {
                        errorCode(betting.error?.code ?: "")
                        return@launch
                    }
                    saveSetting(betting.betting)
                    updateLiveState(betting.betting)
                    loadBettingAgeConfigData()
                    errorCode("")
                }
            }
        }
    }

    /**
     * This is the function that stores the boolean to shared preferences
     */
    private fun saveSetting(state: Boolean) {
        PrefUtils.setBooleanPref("BETTING_FEATURE_ENABLE_STATE", state)
    }

    /**
     * This will simply update our LiveData
     */
    private fun updateLiveState(state: Boolean) {
        // Setting LiveData.value must happen on the main thread, so the update is dispatched
        // there. The new value lands after the current main-thread work, even when called from
        // Main.
        CoroutineScope(Dispatchers.Main).launch {
            live_currentBettingFeatureSetting.value = state
        }
    }

    /**
     * A function that simply loads the lotame data and the NDM config again.
     */
    suspend fun loadBettingAgeConfigData() {
        // A logged-in user who turned betting off gets no new lotame or NDM data and never sees
        // odds.
        if (authentication.isLoggedIn() && !getBettingCurrentState()) {
            log("Odds not showing, cause the user disabled it")
            sendBettingAnalytics(BettingAnalyticsHiddenReasonUserDisabled)
            showBettingOddsBasedOnConfig = false
            return
        }

        // Runs in its own detached scope, so this suspend function returns before either load
        // finishes. Callers that await it do not wait for fresh data, and loadBettingConfig has to
        // run again to use the results.
        CoroutineScope(Dispatchers.IO).launch {
            val loads = mutableListOf<Deferred<*>>()

            loads.add(async { lotame.loadLotameData() })
            loads.add(async { nextDayMedia.loadCurrentConfig() })
            // Marks lotame as loading so loadBettingConfig skips the "lotame unavailable" event
            // while the profile is still being fetched.
            lotame.setLoadingStateToLoading()

            loads.awaitAll()
        }
    }

    /**
     * Function for determining whether the current logic is enabled / disabled
     */
    fun loadBettingConfig() {
        // Both events are sent, one per missing source.
        if (nextDayMedia.config == null && lotame.lotameProfile == null) {
            sendBettingAnalytics(BettingAnalyticsHiddenReasonNdmUnavailable)
            sendBettingAnalytics(BettingAnalyticsHiddenReasonLotameUnavailable)
            showBettingOddsBasedOnConfig = false
            log("Odds not showing, cause: NDM and lotame unavailable")
            return
        }

        // Checked before the config so the age-gate answer overrides any lotame data. No analytics
        // event is sent for this case.
        if (!ageGateModule.canShowBettingOddsBasedOnAgeGateSelection()) {
            log("Odds not showing, cause: age selection is set to 'no' or 'unknown'")
            showBettingOddsBasedOnConfig = false
            return
        }

        // Inside run, unqualified names such as forceBettingOff are looked up on the config first.
        nextDayMedia.config?.run {
            // A missing ID list becomes an empty list, so that group never matches.
            val ageGroup24Below = lotame.audienceIDList.containsIDs(nextDayMedia.config?.age24AndBelowIDs ?: listOf())
            val ageGroup24Above = lotame.audienceIDList.containsIDs(nextDayMedia.config?.age24AndAboveIDs ?: listOf())

            // Branch order matters. The force-off flag wins over everything, and matching both age
            // groups is treated like matching neither.
            showBettingOddsBasedOnConfig = when {

                forceBettingOff -> {
                    log("Odds not showing, cause: force betting off is set to 'true'")
                    sendBettingAnalytics(BettingAnalyticsHiddenReasonConfigForceOff)
                    // Always false here, because this branch is only taken when forceBettingOff is
                    // true.
                    !forceBettingOff
                }

                // With no audience IDs the result is isUnknownBetting in every sub-branch. The
                // sub-branches only differ in which event is logged and sent.
                lotame.audienceIDList.isEmpty() -> {
                    when {
                        isUnknownBetting -> {
                            log("Odds showing -> reason unknown")
                            sendBettingAnalytics(BettingAnalyticsShownReasonUnknown)
                            isUnknownBetting
                        }
                        lotame.lotameProfile == null -> {
                            if (!lotame.isLoadingData) {
                                log("Odds not showing, reason: lotame unavailable")
                                sendBettingAnalytics(BettingAnalyticsHiddenReasonLotameUnavailable)
                            }
                            isUnknownBetting
                        }
                        else -> {
                            log("Odds not showing, reason: unknown")
                            sendBettingAnalytics(BettingAnalyticsHiddenReasonUnknown)
                            isUnknownBetting
                        }
                    }
                }

                // Conflicting age groups fall back to isUnknownBetting, the same as an empty
                // audience list.
                ageGroup24Below && ageGroup24Above -> {
                    when {
                        isUnknownBetting -> {
                            log("Odds showing, reason: unknown")
                            sendBettingAnalytics(BettingAnalyticsShownReasonUnknown)
                            isUnknownBetting
                        }
                        lotame.lotameProfile == null -> {
                            if (!lotame.isLoadingData) {
                                log("Odds not showing, reason: lotame unavailable")
                                sendBettingAnalytics(BettingAnalyticsHiddenReasonLotameUnavailable)
                            }
                            isUnknownBetting
                        }
                        else -> {
                            log("Odds not showing, reason: unknown")
                            sendBettingAnalytics(BettingAnalyticsHiddenReasonUnknown)
                            isUnknownBetting
                        }
                    }
                }

                ageGroup24Below -> {
                    log("Odds not showing, reason: lotame age below 24")
                    sendBettingAnalytics(BettingAnalyticsHiddenLotame24AndBelow)
                    false
                }

                ageGroup24Above -> {
                    log("Odds showing, reason: lotame age above 24")
                    sendBettingAnalytics(BettingShownReasonLotameAbove24)
                    true
                }

                else -> {
                    // Audience IDs were present but matched neither age group, so this falls back
                    // the same way as an empty list.
                    when {
                        isUnknownBetting -> {
                            log("Odds showing, reason: unknown")
                            sendBettingAnalytics(BettingAnalyticsShownReasonUnknown)
                            isUnknownBetting
                        }
                        lotame.lotameProfile == null -> {
                            if (!lotame.isLoadingData) {
                                log("Odds not showing, reason: lotame unavailable")
                                sendBettingAnalytics(BettingAnalyticsHiddenReasonLotameUnavailable)
                            }
                            isUnknownBetting
                        }
                        else -> {
                            log("Odds not showing, reason: unknown")
                            sendBettingAnalytics(BettingAnalyticsHiddenReasonUnknown)
                            isUnknownBetting
                        }
                    }
                }

            }
        } ?: run {
            // Make sure if you can't get NDM you can't show the odds.
            log("Odds not showing, reason: NDM unavailable")
            // Only reached when the config is null. The block above ends in an assignment and
            // never yields null, and both sources missing already returned early. This means the
            // lotame profile is present here.
            sendBettingAnalytics(BettingAnalyticsHiddenReasonNdmUnavailable)
            showBettingOddsBasedOnConfig = false
        }
    }

    private fun sendBettingAnalytics(item: BettingAnalyticsTypes) {
        sendBettingAnalyticsEvent(item.category, item.action, item.values)
    }

    private fun sendBettingAnalyticsEvent(category: String, action: String, keyValues: ArrayList<String> = arrayListOf()) {
        viAnalytics.sendEvent(category, action, keyValues)
    }

    private fun log(message: String) {
        // Prefixes each message with the simple class name, for example "[BettingHandler] - ...".
        appLogger.log("[${this::class.java.simpleName}] - ${message}")
    }

}
