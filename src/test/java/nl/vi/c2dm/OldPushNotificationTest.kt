/*
 * Drives the old C2DM Receiver directly with a RECEIVE intent and reads the result from the shadow
 * NotificationManager. Each test first stores a registration id and turns global notifications on
 * in the Settings prefs, then delivers a match push. The push's regid decides whether a
 * notification is posted at all.
 */
package nl.vi.c2dm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import nl.vi.Settings
import nl.vi.activity.MatchLoadActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OldPushNotificationTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Builds a goal push for match 9002. Only regId varies, so a test can make it match or miss
     * the stored registration id.
     */
    private fun push(regId: String) = Intent("com.google.android.c2dm.intent.RECEIVE")
        .putExtra("regid", regId).putExtra("mid", "9002").putExtra("type", "G")
        .putExtra("title", "Goal PSV").putExtra("description", "PSV - AZ 2-1")

    @Test
    fun matchPushShowsANotificationThatOpensTheMatch() {
        Settings.getInstance(context).prefs.edit()
            .putString("c2dm_registration_id_v8", "reg-1").putBoolean("globalNotifications", true).commit()

        // No looper is idled after this call, so the test expects the notification to be posted
        // during onReceive itself.
        Receiver().onReceive(context, push("reg-1"))

        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Goal PSV", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("PSV - AZ 2-1", notification.extras.getString(Notification.EXTRA_TEXT))
        // savedIntent is the Intent held by the PendingIntent. The push's string mid "9002" must
        // come back as the int extra match_id.
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MatchLoadActivity::class.java.name, open.component!!.className)
        assertEquals(9002, open.getIntExtra("match_id", 0))
    }

    @Test
    fun pushForAnotherRegistrationIsNotShown() {
        Settings.getInstance(context).prefs.edit()
            .putString("c2dm_registration_id_v8", "reg-1").putBoolean("globalNotifications", true).commit()

        // "reg-old" differs from the stored "reg-1", so nothing may be posted.
        Receiver().onReceive(context, push("reg-old"))

        assertTrue(shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }
}
