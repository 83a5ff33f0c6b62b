/*
 * Drives Google's User Messaging Platform consent flow and reads the IAB TCF consent values
 * through PrefUtils. In requestForConsent, a refresh of consent info leads, when a form exists, to
 * loadForm, which keeps showing the form while the status is REQUIRED and then sets PreBid GDPR
 * parameters and checks the age gate. In forceLoadForm, the user-triggered path, an advertising ID
 * is first checked on an IO coroutine, then on the main thread consent info is updated and the
 * form is shown, with results reported through a GoogleConsentFormDialogCallback. The
 * isLoadingForm flag is shared state that blocks overlapping forced loads until a result path
 * clears it. The getters and canShowAds read the stored values synchronously.
 */
package nl.vi.shared.module.ads.google_consent

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.vi.R
import nl.vi.application.AdsModules
import nl.vi.application.AppGlobalContext
import nl.vi.application.AppLoggerModule
import nl.vi.application.AppPreference
import nl.vi.compose.util.getAppString
import nl.vi.extensions.hasConsentFor
import nl.vi.extensions.hasConsentOrLegitimateInterestFor
import nl.vi.extensions.hasGoogleLegitimateInterest
import nl.vi.extensions.hasGoogleVendorConsent
import nl.vi.shared.base.ObjectLogger
import nl.vi.shared.module.ads.prebid.PreBidAds
import nl.vi.shared.util.PrefUtils

object GoogleConsent :
    ObjectLogger(),
    AppGlobalContext,
    AppLoggerModule,
    AppPreference,
    AdsModules {
    /**
     * One-shot switch: when true, showAgeGateDialogIfNeeded shows the age gate without the period
     * check and then resets it to false; the shown code only ever resets it.
     */
    private var showAgeGateDialog = false
    /**
     * Guard for forceLoadForm. It is set before the advertising ID check and cleared on each
     * outcome path: form dismissed, form error, no form available, update failure, or hint dialog
     * dismissed.
     */
    private var isLoadingForm = false
    /**
     * Obtained once with the application context when the object initialises; both the automatic
     * and the forced flow update and query this same instance.
     */
    private var consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(appContext)
    /**
     * Holds the most recently loaded form; each successful load in either flow overwrites it.
     */
    private var consentForm: ConsentForm? = null
    /**
     * Shared by both request paths; the under-age tag is always false here.
     */
    private val consentRequestParams: ConsentRequestParameters =
        ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
    /**
     * Stored value meaning nothing granted; the consent getters replace an exact "0" with a zeroed
     * nine-character string.
     */
    private const val ALL_ITEMS_DISABLE = "0"
    /**
     * Written only by getIFA_UUID as the inverse of the limit-ad-tracking flag; it stays false
     * until that lookup completes successfully.
     */
    var isTrackingEnabled = false
        private set

    /**
     * Wraps forceLoadForm. A dismissed form calls onSucceed, while any form error shows an alert
     * with the error code and message and calls onError only after the user taps OK. If a forced
     * load is already running, neither callback fires.
     */
    fun showGoogleConsentForm(
        activity: AppCompatActivity,
        onSucceed: () -> Unit = {},
        onError: () -> Unit = {},
    ) {
        forceLoadForm(
            activity,
            object : GoogleConsentFormDialogCallback {
                override fun onDialogDismissed() {
                    super.onDialogDismissed()
                    onSucceed()
                }

                override fun onFormError(error: FormError) {
                    super.onFormError(error)
                    // show the error with its code and message
                    val dialog =
                        AlertDialog
                            .Builder(activity)
                            .setMessage(
                                getAppString(R.string.general_server_error_message_text) +
                                    "\n\nCode: " + error.errorCode + "\nmessage: " + error.message,
                            ).setPositiveButton(getAppString(R.string.ok_btn)) { dialogInterface, _ ->
                                dialogInterface.dismiss()
                                onError()
                            }.create()
                    dialog.show()
                }
            },
        )
    }

    /**
     * Automatic flow. With a form available it hands over to loadForm; otherwise it sets PreBid
     * GDPR parameters and checks the age gate straight away. An update failure is only logged, so
     * PreBid and the age gate are left untouched in that case.
     */
    fun requestForConsent(activity: Activity) {
        consentInformation.requestConsentInfoUpdate(
            activity,
            consentRequestParams,
            {
                if (consentInformation.isConsentFormAvailable) {
                    // load consent form
                    loadForm(activity)
                } else {
                    PreBidAds.setGDPRParamsIfNeeded(activity)
                    showAgeGateDialogIfNeeded(activity)
                }
            },
            { consentRequestParametersError ->
                log("Google consent module: Failed to retrieve consent info update, error code: ${consentRequestParametersError.errorCode} - ${consentRequestParametersError.message}")
            },
        )
    }

    /**
     * Shows the loaded form only while status is REQUIRED. Because the dismiss handler calls
     * loadForm again, the form reappears until the status changes, and only then do the PreBid
     * parameters and the age gate check run. Load failures are only logged and end the flow.
     */
    private fun loadForm(activity: Activity) {
        UserMessagingPlatform.loadConsentForm(appContext, { loadedConsentForm ->
            log("Google consent module: The consent form loaded")
            consentForm = loadedConsentForm
            if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                log("Google consent module: Consent status -> ConsentStatus.REQUIRED")
                // Any error passed to the dismiss handler is ignored; the reload re-reads the
                // status to decide whether to show the form again.
                loadedConsentForm.show(activity) {
                    // reload google consent
                    loadForm(activity)
                }
            } else {
                PreBidAds.setGDPRParamsIfNeeded(activity)
                log(
                    "Google consent module: Consent status -> ${
                        when (consentInformation.consentStatus) {
                            ConsentInformation.ConsentStatus.UNKNOWN -> "ConsentStatus.UNKNOWN"
                            ConsentInformation.ConsentStatus.NOT_REQUIRED -> "ConsentStatus.NOT_REQUIRED"
                            ConsentInformation.ConsentStatus.OBTAINED -> "ConsentStatus.OBTAINED"
                            else -> "unknown status"
                        }
                    }",
                )
                showAgeGateDialogIfNeeded(activity)
            }
        }) { formError ->
            log("Google consent module: load consent form failure with error code: ${formError.errorCode} - ${formError.message}")
        }
    }

    /**
     * Unlike loadForm, it shows the form whatever the consent status is, and it reports through
     * the callback instead of touching PreBid or the age gate.
     */
    fun forceLoadForm(
        activity: Activity,
        googleConsentFormDialogCallback: GoogleConsentFormDialogCallback,
    ) {
        // A call while a forced load is in progress returns at once without invoking the callback.
        if (!isLoadingForm) {
            isLoadingForm = true
            isAdvertisingIDAvailable(activity) { isAvailable ->
                CoroutineScope(Dispatchers.Main).launch {
                    if (isAvailable) {
                        consentInformation.requestConsentInfoUpdate(
                            activity,
                            consentRequestParams,
                            {
                                if (consentInformation.isConsentFormAvailable) {
                                    log("Consent form is available")
                                    UserMessagingPlatform.loadConsentForm(
                                        appContext,
                                        { loadedConsentForm ->
                                            log("Google consent module: The consent form loaded")
                                            consentForm = loadedConsentForm
                                            // The show callback passes null on a normal dismissal
                                            // and a FormError when showing failed.
                                            loadedConsentForm.show(activity) { e ->
                                                if (e != null) {
                                                    googleConsentFormDialogCallback.onFormError(e)
                                                    isLoadingForm = false
                                                } else {
                                                    googleConsentFormDialogCallback.onDialogDismissed()
                                                    isLoadingForm = false
                                                }
                                            }
                                        },
                                    ) { formError ->
                                        log("Google consent module: load consent form failure with error code: ${formError.errorCode} - ${formError.message}")
                                        googleConsentFormDialogCallback.onFormError(formError)
                                        isLoadingForm = false
                                    }
                                } else {
                                    log("Consent form is not available")
                                    // Error code 0 is created here so that a missing form reaches
                                    // the caller through the same onFormError path as a real
                                    // failure.
                                    googleConsentFormDialogCallback.onFormError(
                                        FormError(0, "Consent form not available"),
                                    )
                                    isLoadingForm = false
                                }
                            },
                            { consentRequestParametersError ->
                                log("Google consent module: Failed to retrieve consent info update, error code: ${consentRequestParametersError.errorCode} - ${consentRequestParametersError.message}")
                                googleConsentFormDialogCallback.onFormError(
                                    consentRequestParametersError,
                                )
                                isLoadingForm = false
                            },
                        )
                    } else {
                        // show hint to enable advertising ID with dialog
                        val dialog =
                            AlertDialog
                                .Builder(activity)
                                .setMessage(getAppString(R.string.advertising_id_dialog_message))
                                .setPositiveButton(getAppString(R.string.change_settings)) { _, _ ->
                                    activity.startActivity(
                                        Intent(Settings.ACTION_SETTINGS),
                                    )
                                }.setNegativeButton(getAppString(R.string.cancel)) { dialogInterface, _ ->
                                    dialogInterface.dismiss()
                                }.create()
                        // AlertDialog buttons close the dialog, so either button, as well as a
                        // cancel, ends up here and allows forced loads again.
                        dialog.setOnDismissListener {
                            isLoadingForm = false
                        }
                        dialog.show()
                    }
                }
            }
        }
    }

    /**
     * Check if the device advertising ID is available first
     */
    private fun isAdvertisingIDAvailable(
        activity: Activity,
        isAvailable: (Boolean) -> Unit,
    ) {
        // Runs the blocking advertising ID lookup on IO, and any exception there reaches the
        // handler, which reports false. The callback is invoked from this background coroutine,
        // which is why forceLoadForm switches to Main.
        CoroutineScope(Dispatchers.IO).launch(
            CoroutineExceptionHandler { _, e ->
                log("Unable to retrieve advertising ID, cause [Exception]: ${e.message}")
                isAvailable(false)
            },
        ) {
            val deviceAdvertisingID =
                AdvertisingIdClient.getAdvertisingIdInfo(activity).id.orEmpty()
            log("Device advertising ID: $deviceAdvertisingID")
            // A blank ID, or one beginning with eight zeros, counts as unavailable; for example
            // "00000000-0000-..." gives false.
            if (deviceAdvertisingID.isNotBlank() && !deviceAdvertisingID.startsWith("00000000")) {
                isAvailable(true)
            } else {
                isAvailable(false)
            }
        }
    }

    /**
     * Stores the lookup result under "ifa_id". A missing or zeroed ID, or a failed lookup, stores
     * an empty string.
     */
    fun updateIFA_ID() {
        getIFA_UUID {
            pref.setString("ifa_id", it)
        }
    }

    /**
     * Applies the same validity rule as isAdvertisingIDAvailable, but uses the application
     * context, refreshes isTrackingEnabled and delivers the valid ID or "" on the main thread. On
     * an exception the handler supplies "" directly and isTrackingEnabled keeps its previous
     * value.
     */
    fun getIFA_UUID(result: ((String) -> Unit)) {
        CoroutineScope(Dispatchers.IO)
            .launch(
                CoroutineExceptionHandler { _, _ ->
                    result("")
                },
            ) {
                val advertisingInfo =
                    AdvertisingIdClient.getAdvertisingIdInfo(appContext)
                val adId = advertisingInfo.id.orEmpty()
                // This holds the inverse of the limit-ad-tracking flag, so true means the user did
                // not ask to limit tracking.
                isTrackingEnabled = !advertisingInfo.isLimitAdTrackingEnabled
                withContext(Dispatchers.Main) {
                    if (adId.isNotBlank() && !adId.startsWith("00000000")) {
                        result(adId)
                    } else {
                        result("")
                    }
                }
            }
    }

    // GDPR
    fun isGDPR(): Boolean = PrefUtils.getIntPref("IABTCF_gdprApplies", 0) == 1

    /**
     * True only when both checks pass: purposes 1, 3 and 4 must have consent, and purposes 2, 7, 9
     * and 10 need consent or legitimate interest. The extension functions combine each check with
     * the Google vendor signals. With nothing stored, the checks receive the zeroed purpose string
     * rather than an empty one.
     */
    fun canShowAds(): Boolean {
        val purposeConsent = getPurposeConsent()
        val hasGoogleVendorConsent = hasGoogleVendorConsent()
        val hasGoogleVendorLegitimateInterest = hasGoogleVendorLegitimateInterest()
        val hasConsent =
            purposeConsent.hasConsentFor(
                listOf(1, 3, 4),
                hasGoogleVendorConsent,
            )
        val hasConsentOrLegitimateInterest =
            purposeConsent.hasConsentOrLegitimateInterestFor(
                listOf(2, 7, 9, 10),
                getVendorLegitimateInterest(),
                hasGoogleVendorConsent,
                hasGoogleVendorLegitimateInterest,
            )
        return hasConsent && hasConsentOrLegitimateInterest
    }

    /**
     * A stored "0" or a blank value both become nine zeros, so callers never get an empty purpose
     * string.
     */
    fun getPurposeConsent(): String {
        val purposeConsent = PrefUtils.getStringPref("IABTCF_PurposeConsents", "")
        return if (purposeConsent == ALL_ITEMS_DISABLE || purposeConsent.isBlank()) {
            "000000000"
        } else {
            purposeConsent
        }
    }

    /**
     * Unlike getPurposeConsent, this replaces only an exact "0"; a blank stored value is returned
     * unchanged.
     */
    fun getVendorConsent(): String {
        val vendorConsent =
            PrefUtils.getStringPref("IABTCF_VendorConsents", "")
        return if (vendorConsent == ALL_ITEMS_DISABLE) {
            "000000000"
        } else {
            vendorConsent
        }
    }

    /**
     * With the one-shot flag set, the age gate is shown unless it was already shown, the period
     * check is skipped, and the flag is cleared. Otherwise the period check alone decides.
     * mustShowAgeGateDialogAfterPeriod is called twice, once for the log and once for the
     * decision.
     */
    private fun showAgeGateDialogIfNeeded(activity: Activity) {
        if (showAgeGateDialog) {
            if (!ageGateModule.isAgeGateDialogShown()) {
                ageGateModule.showAgeGateDialog(activity)
                log("Show age gate dialog skipping check")
            }
            showAgeGateDialog = false
        } else {
            log("Show age gate dialog: ${ageGateModule.mustShowAgeGateDialogAfterPeriod()}")
            if (ageGateModule.mustShowAgeGateDialogAfterPeriod()) {
                ageGateModule.showAgeGateDialog(activity)
            }
        }
    }

    /**
     * Returns the raw stored value with an empty default; no zero substitution is applied here,
     * nor in the two getters below.
     */
    fun getVendorLegitimateInterest(): String = PrefUtils.getStringPref("IABTCF_VendorLegitimateInterests", "")

    fun getPurposeLegitimateInterest(): String = PrefUtils.getStringPref("IABTCF_PurposeLegitimateInterests", "")

    fun getTransparencyConsentString(): String = PrefUtils.getStringPref("IABTCF_TCString", "")

    /**
     * Built on getVendorConsent, so a stored "0" is checked as the zeroed string.
     */
    fun hasGoogleVendorConsent(): Boolean = getVendorConsent().hasGoogleVendorConsent()

    /**
     * Uses the raw legitimate-interest string, which may be empty when nothing is stored.
     */
    fun hasGoogleVendorLegitimateInterest(): Boolean = getVendorLegitimateInterest().hasGoogleLegitimateInterest()
}
