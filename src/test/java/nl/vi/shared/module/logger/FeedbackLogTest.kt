/*
 * Writes a line with AppLogger, runs SendFeedbackEmail's handleNavigate on a set-up activity, and
 * catches the chooser it starts by pumping the main looper. The chooser's wrapped ACTION_SEND
 * intent must carry a content URI with the nl.vi.files authority. That URI's path must end in the
 * log file's folder and name, and the log file must contain the written line.
 */
package nl.vi.shared.module.logger

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import java.time.Duration
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.mainV2.domain.handleNavigate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The feedback e-mail carries the app's log file, shared through the nl.vi.files FileProvider. */
@RunWith(RobolectricTestRunner::class)
class FeedbackLogTest {

    @Test
    fun feedbackMailAttachesTheLogFile() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The log directory and file must exist before the line is written to them.
        AppLogger.createDirectoryAndFile()
        AppLogger.log("feedback log line")
        // Gives the log write a second to reach the file before the mail is built.
        Thread.sleep(1000)

        // Passed with a fresh SavedStateHandle, a NavHostController on the same activity and an
        // empty trailing callback.
        OnViEventClick.SendFeedbackEmail.handleNavigate(activity, SavedStateHandle(), NavHostController(activity)) {}
        var chooser: Intent? = null
        // Up to 100 rounds of 100 ms idling; the first started activity is kept, and the rounds
        // stop sleeping once it is found.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (chooser == null) chooser = shadowOf(activity).nextStartedActivity
            if (chooser == null) Thread.sleep(20)
        }

        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        @Suppress("DEPRECATION")
        val mail = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        @Suppress("DEPRECATION")
        val log = mail.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("nl.vi.files", log.authority)
        // The URI path ends in the log folder and file name, so the provider shares that log file
        // itself.
        assertTrue(log.path!!.endsWith("/" + AppLogger.logFile.parentFile!!.name + "/" + AppLogger.logFile.name))
        assertTrue(AppLogger.logFile.readText().contains("feedback log line"))
    }
}
