package nl.vi.shared.module.ads

import android.os.Looper
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.elrelix.dataengine.SdkEnabledUrls
import java.time.Duration
import nl.vi.core.ads.AdsIDFetcher
import nl.vi.core.ads.FetchIDResult
import nl.vi.shared.module.ads.age_gate.AgeGateModule
import nl.vi.shared.module.ads.age_gate.AgeGateSelection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsAndAgeGateTest {

    /** The dialog is due on the third resumed session; "no" postpones it by months and keeps odds hidden, "yes" shows them. */
    @Test
    fun ageGateRule() {
        AgeGateModule.updateAgeGateShownState(false)
        AgeGateModule.updateAgeGateSessionResumedCount(0)

        assertFalse(AgeGateModule.mustShowAgeGateDialogAfterPeriod())
        assertFalse(AgeGateModule.mustShowAgeGateDialogAfterPeriod())
        assertTrue(AgeGateModule.mustShowAgeGateDialogAfterPeriod())

        AgeGateModule.updateAgeGateSelection(AgeGateSelection.NO)
        assertFalse(AgeGateModule.mustShowAgeGateDialogAfterPeriod())
        assertFalse(AgeGateModule.canShowBettingOddsBasedOnAgeGateSelection())

        AgeGateModule.updateAgeGateSelection(AgeGateSelection.YES)
        assertFalse(AgeGateModule.mustShowAgeGateDialogAfterPeriod())
        assertTrue(AgeGateModule.canShowBettingOddsBasedOnAgeGateSelection())
    }

    /** With no Play services on the host the advertising id fetch still completes, with its error, and stores nothing. */
    @Test
    fun adIdFetchWithoutPlayServicesCompletes() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        var result: FetchIDResult? = null
        AdsIDFetcher.fetchAdID(context) { result = it }
        repeat(100) {
            if (result == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
        }
        assertNotNull(result!!.error)
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(context).getString("ad_id", ""))
    }

    /** In XML mode the stream url lookup stays an empty string while the list loads and after its download failed. */
    @Test
    fun xmlStreamUrlIsEmptyUntilLoaded() {
        SdkEnabledUrls.initSdkUrls(false, "http://127.0.0.1:1/streams.xml")
        try {
            repeat(50) {
                assertEquals("", SdkEnabledUrls.getUrlsDataObj().get_sdkUrlEnabled(0))
                Thread.sleep(20)
            }
        } finally {
            SdkEnabledUrls.initSdkUrls(true, null)
        }
    }
}
