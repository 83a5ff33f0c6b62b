/*
 * Tracks the user's age-gate answer and decides when the age-gate dialog must be shown again.
 * Preference values are cached in an in-memory map that mirrors the app preference data store.
 * initializeAgeGateMap has to run first to load stored values; until then every getter falls back
 * to its default of false, 0 or UNKNOWN. Each update method writes the map and the store together,
 * so reads only touch the map. A resumed-session counter and a stored epoch-second timestamp drive
 * mustShowAgeGateDialogAfterPeriod. The dialog appears either as a Compose dialog or as an Android
 * Dialog tied to one activity's lifecycle.
 */
package nl.vi.shared.module.ads.age_gate

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.TextView

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import java.time.LocalDateTime
import java.util.concurrent.ConcurrentHashMap

import nl.vi.R
import nl.vi.application.AdsModules
import nl.vi.application.AppBettingHandler
import nl.vi.application.AppLoggerModule
import nl.vi.application.AppPreference
import nl.vi.model.next_day_media.AgeGate
import nl.vi.shared.module.logger.AppLogger
import nl.vi.shared.util.appDateTimeZoneOffset

object AgeGateModule : AppPreference, AdsModules, AppLoggerModule, AppBettingHandler {

    /**
     * Guards against stacking a second Dialog; set true just before showing, reset by either
     * button or by the owner activity being destroyed.
     */
    var dialogVisible = false
        private set

    /**
     * Keyed by the same strings as the store; values are Boolean, String, Long or Int depending on
     * the key and are cast on read.
     */
    private val pref_values = ConcurrentHashMap<String, Any>()

    /**
     * Session count at which the dialog becomes due; a YES answer also writes it back as the
     * counter.
     */
    val MAX_AMOUNT_SESSION_BEFORE_SHOWN = 2

    val CUSTOM_TARGET_AGE_GATE_KEY      =   "age_gate"
    val NDM_AGE_GATE_COOKIE_KEY         =   "ndm_age_gate"

    suspend fun initializeAgeGateMap(){

        // The early return makes loading happen once, so later calls keep any values already
        // changed in memory.
        if(pref_values.isNotEmpty()){
            return
        }

        pref_values.clear()

        appPrefDataStore.also {

            pref_values.putAll(
                it.getAllAgeGateValues()
            )

        }

        AppLogger.log("Pref values: $pref_values")

    }

    fun updateAgeGateShownState(state : Boolean){

        pref_values["age_gate_showed"] = state

        appPrefDataStore.storeBoolean("age_gate_showed", state)

    }

    fun getUIProperties() : AgeGate? {
        return nextDayMedia.config?.ageGate
    }

    fun canShowBettingOddsBasedOnAgeGateSelection() : Boolean {
        return getAgeGateSelectionState() == AgeGateSelection.YES
    }

    fun isAgeGateDialogShown() : Boolean {
        return pref_values["age_gate_showed"] as Boolean? ?: false
    }

    fun updateAgeGateSelection(selection : AgeGateSelection){

        // Any answer, including UNKNOWN, marks the dialog as shown and stores the enum name.
        updateAgeGateShownState(true)

        pref_values["age_gate"] = selection.name

        appPrefDataStore.storeString("age_gate", selection.name)

        AppLogger.log("Age gate selection: $selection")

        when(selection){

            AgeGateSelection.YES -> {

                // After YES the counter sits at the limit and the timestamp is 0, so
                // mustShowAgeGateDialogAfterPeriod returns false from then on.
                updateAgeGateSessionResumedCount(MAX_AMOUNT_SESSION_BEFORE_SHOWN)
                updateAgeGateDialogShownTimestamp(0)

                bettingHandler.loadBettingConfig()

            }

            AgeGateSelection.NO ->  {

                // After NO a reshow date six months ahead is stored;
                // mustShowAgeGateDialogAfterPeriod turns true once that date has passed.
                setAgeGateDialogToBeShownIn(
                    months = 6
                )

            }

            else -> {}
        }
    }

    fun getAgeGateSelectionState() : AgeGateSelection {

        // Only exact "YES" or "NO" map to those values; any other stored string, or none, yields
        // UNKNOWN.
        return  ((pref_values["age_gate"] as String?)?.let {
                    when(it){
                        "YES" -> AgeGateSelection.YES
                        "NO" -> AgeGateSelection.NO
                        else -> AgeGateSelection.UNKNOWN
                    }
                } ?: let {
                    AppLogger.log("Get age gate selection is null -> Unknown").let {
                        AgeGateSelection.UNKNOWN
                    }
                }).also {

                    AppLogger.log("Get age gate selection: $it")

        }

    }

    private fun updateAgeGateDialogShownTimestamp(timestamp : Long){

        pref_values["age_gate_timestamp"] = timestamp

        appPrefDataStore.storeLong("age_gate_timestamp", timestamp)

    }

    private fun setAgeGateDialogToBeShownIn(months : Long){


        // Stored as epoch seconds using appDateTimeZoneOffset; the read in
        // mustShowAgeGateDialogAfterPeriod uses the same offset, so the comparison stays
        // consistent.
        updateAgeGateDialogShownTimestamp(
            LocalDateTime.now().plusMonths(
                months
            ).toEpochSecond(
                appDateTimeZoneOffset
            )
        )
    }

    private fun getAgeGateDialogShownTimestamp() : Long {
        return  pref_values["age_gate_timestamp"] as Long? ?: 0
    }

    fun updateAgeGateSessionResumedCount(count : Int){

        pref_values["age_gate_session_resumed"] = count

        appPrefDataStore.storeInt("age_gate_session_resumed", count)
    }

    private fun getAgeGateSessionResumedCount() : Int {
        return pref_values["age_gate_session_resumed"] as Int? ?: 0
    }

    // Counts resumed sessions; once the limit is reached, the dialog is due when never shown or when the stored timestamp has passed
    fun mustShowAgeGateDialogAfterPeriod() : Boolean {

        val count = getAgeGateSessionResumedCount().also {
            AppLogger.log("Session count: $it")
        }

        // Trace: count 0 stores 1 and returns false; count 1 stores 2 and falls through to the
        // timestamp check; count 2 returns true if never shown, otherwise checks the timestamp;
        // any other count is incremented and returns false.
        when(count){

            MAX_AMOUNT_SESSION_BEFORE_SHOWN -> {

                AppLogger.log("age gate dialog shown state: ${isAgeGateDialogShown()}")

                if(!isAgeGateDialogShown()){
                    return true
                }

            }

            1 -> {

                updateAgeGateSessionResumedCount(MAX_AMOUNT_SESSION_BEFORE_SHOWN)

            }

            else -> {

                updateAgeGateSessionResumedCount(count+1)

                return false
            }

        }

        val timestamp = getAgeGateDialogShownTimestamp().also {
            AppLogger.log("Time stamp: $it")
        }

        // 0 means no reshow date is scheduled, either never set or cleared by a YES answer.
        if(timestamp == 0L){
            return false
        }

        // True only once the current local time is past the scheduled date, e.g. a NO answered
        // today stays false for six months.
        return LocalDateTime.now().isAfter(
            LocalDateTime.ofEpochSecond(
                timestamp,0, appDateTimeZoneOffset)
        )
    }

    @Composable
    fun ShowAgeGateDialog(){

        // remember keeps the flag across recompositions; setShowDialog lets AgeGateDialog hide
        // itself by setting it false.
        var showDialog by remember {
            mutableStateOf(true)
        }

        if(showDialog){
            AgeGateDialog(
                ageGate = getUIProperties(),
                setShowDialog = {
                    showDialog = it
                },
                ageGateSelection = { selection ->

                    AppLogger.log("Age gate selection: $selection")

                    updateAgeGateSelection(selection)

                    updateAgeGateShownState(true)
                }
            )
        }

    }

    /**
     * Does nothing when the activity is null, the config has no age gate, its properties are
     * empty, or a dialog is already visible.
     */
    fun showAgeGateDialog(activity: Activity?){

        activity?.let {

            ageGateModule.getUIProperties()?.let { properties ->

                AppLogger.log("Dialog visible: $dialogVisible")

                if(properties.isEmpty()){
                    return
                }

                if(dialogVisible){
                    return
                }

                AppLogger.log("Showing dialog...")

                // Set before the dialog is built so a repeated call returns at the check above.
                dialogVisible = true

                val dialog = Dialog(it)

                dialog.window?.also { window ->
                    window.setBackgroundDrawableResource(R.drawable.age_gate_dialog_background)
                }

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // Back presses and outside taps cannot close it, so dialogVisible is reset only by
                // the buttons or the owner's destruction.
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.dialog_age_gate)

                dialog.findViewById<TextView>(R.id.info_text)?.apply {
                    text = properties.info
                }

                dialog.findViewById<TextView>(R.id.disclaimer_text)?.apply {
                    text = properties.disclaimer
                }

                dialog.findViewById<Button>(R.id.button_24_older)?.apply {

                    text = properties.btnOver

                    setOnClickListener {

                        // updateAgeGateSelection also marks the dialog as shown and, for YES,
                        // reloads the betting config.
                        updateAgeGateSelection(AgeGateSelection.YES)

                        dialog.dismiss()

                        dialogVisible = false

                    }
                }

                dialog.findViewById<Button>(R.id.button_24_younger)?.apply {

                    text = properties.btnUnder

                    setOnClickListener {

                        updateAgeGateSelection(AgeGateSelection.NO)

                        dialog.dismiss()

                        dialogVisible = false
                    }
                }

                val owner = it

                // Dismisses the dialog when its owner activity is destroyed so the window is not
                // left attached, and resets dialogVisible so a later call can show it again.
                owner.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
                    override fun onActivityStarted(activity: Activity) {}
                    override fun onActivityResumed(activity: Activity) {}
                    override fun onActivityPaused(activity: Activity) {}
                    override fun onActivityStopped(activity: Activity) {}
                    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                    override fun onActivityDestroyed(activity: Activity) {
                        // The callbacks fire for every activity in the application, so only the
                        // owner's destruction is acted on.
                        if(activity !== owner){
                            return
                        }
                        // The callback unregisters itself, so each shown dialog keeps at most one
                        // registration until its owner is destroyed.
                        owner.application.unregisterActivityLifecycleCallbacks(this)
                        if(dialog.isShowing){
                            dialog.dismiss()
                            dialogVisible = false
                        }
                    }
                })

                dialog.show()

            }

        } ?:let {

            // A null activity is only logged; dialogVisible stays unchanged.
            AppLogger.log("Failed to show age gate dialog, cause: activity is null")

        }
    }

}
