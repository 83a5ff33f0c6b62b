/*
 * Reads the device advertising ID from Google Play services off the main thread, stores it in
 * prefs under "ad_id" and passes it to analytics, then reports the outcome to the caller as a
 * FetchIDResult. A null ID still counts as success, with nothing stored or sent. Failures are
 * logged and wrapped in the result instead of being thrown to the caller.
 */
package nl.vi.core.ads

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.vi.application.AppAnalytics
import nl.vi.application.AppLoggerModule
import nl.vi.shared.util.PrefUtils

object AdsIDFetcher : AppAnalytics, AppLoggerModule {

    fun fetchAdID(context: Context, onCompletion: (FetchIDResult) -> Unit) {
        // Each call starts its own new scope on the IO dispatcher, because getAdvertisingIdInfo
        // blocks; the scope is tied to no lifecycle, so nothing cancels it.
        CoroutineScope(Dispatchers.IO).launch {
            val result = try {
                val idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                val adID = idInfo.id
                // A null ID skips both storage and analytics but still falls through to the
                // success result below.
                if (adID != null) {
                    log("Device Ads ID: $adID")
                    PrefUtils.setStringPref("ad_id", adID)
                    viAnalytics.setIdfa(adID)
                }
                log("fetch Ads ID task succeed")
                FetchIDResult()
            } catch (ioException: IOException) {
                log("fetch Ads task failed reason: ${ioException.message}")
                FetchIDResult(ioException)
            } catch (googlePlayServicesNotAvailableException: GooglePlayServicesNotAvailableException) {
                log("fetch Ads task failed reason: ${googlePlayServicesNotAvailableException.message}")
                FetchIDResult(googlePlayServicesNotAvailableException)
            } catch (googlePlayServicesRepairableException: GooglePlayServicesRepairableException) {
                log("fetch Ads task failed reason: ${googlePlayServicesRepairableException.message}")
                FetchIDResult(googlePlayServicesRepairableException)
            } catch (exception: Exception) {
                // Any other failure (no Play services on the host, for one) also completes, so
                // the caller is never left waiting.
                log("fetch Ads task failed reason: ${exception.message}")
                FetchIDResult(exception)
            }
            // Every result, success or failure, is delivered once on the main thread.
            withContext(Dispatchers.Main) {
                onCompletion(result)
            }
        }
    }

    /**
     * Prefixes each line with the class's simple name so these entries can be picked out in the
     * app log.
     */
    private fun log(message: String) {
        appLogger.log("[${this.javaClass.simpleName}] - ${message}")
    }
}
