/*
 * Drives the splash routing, FCM message handling and push registration sync under Robolectric,
 * with DHost started before every test. Splash tests seed preferences, build SplashActivity and
 * give DHost.waitFor a check on the next started activity. FCM tests create
 * ViFirebaseMessagingService, call onMessageReceived directly, then read the posted notifications
 * from the shadow NotificationManager and follow their tap intents. The sync test sets a token,
 * runs SnsSyncService and looks for the result in StandInServer's push registrations.
 */
package nl.vi.d

import nl.vi.d.DHost.waitFor
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import nl.vi.feature.fcm.FcmHandlingActivity
import nl.vi.feature.fcm.helper.FcmHelper
import nl.vi.feature.fcm.receiver.ViFirebaseMessagingService
import nl.vi.feature.main.MainActivity
import nl.vi.feature.sns.SnsSyncService
import nl.vi.feature.splash.SplashActivity
import nl.vi.feature.stats.match.detail.MatchDetailFragment
import nl.vi.model.db.MatchEvent
import nl.vi.shared.detail.DetailActivity
import nl.vi.shared.util.PrefUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** D start, push message to notification to the screen it opens, and the push registration sync. */
@RunWith(RobolectricTestRunner::class)
class DSplashFcmTest {

    /**
     * A getter, so each access asks ApplicationProvider for the current application, whose shadow
     * holds the started activities the tests read.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun server() {
        // Every test in this class runs against DHost started with firebase = true.
        DHost.start(firebase = true)
    }

    @Test
    fun splashOpensTheMainScreenAfterOnboarding() {
        // a device that has been through onboarding and whose advertising id was read before
        PrefUtils.setBooleanPref("pro_onboarding_entered", true)
        PrefUtils.setStringPref("ad_id", "ad-id-1")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // nextStartedActivity removes and returns the oldest queued intent, or null when none has
        // been started yet, hence the nullable result.
        val next = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashWithoutAStoredAdvertisingIdStillOpensTheMainScreen() {
        // no advertising id was read before, and its lookup finds none here (no Play services)
        PrefUtils.setBooleanPref("pro_onboarding_entered", true)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun matchEventMessageIsNotifiedAndItsTapOpensTheMatch() {
        // create() runs the service's onCreate without a start command, which is enough to call
        // its message callback directly.
        val service = Robolectric.buildService(ViFirebaseMessagingService::class.java).create().get()
        // an event message without content gives no event: the text stays empty and nothing is stored
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf("id" to "e-0", "type" to "event")).build())
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf("id" to "e-1", "type" to "event",
            "content" to """{"id":"e-1","match_id":"m-1","event_type":"goal","player_name":"Noah Jansen"}""")).build())

        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // One notification per message: the contentless one is posted too and does not replace the
        // goal.
        assertEquals(2, posted.size)
        assertTrue(posted.any { it.extras.getCharSequence(Notification.EXTRA_TEXT).isNullOrEmpty() })
        // The goal's text is the player name, a spaced colon and the event type.
        val goal = posted.first { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() == "Noah Jansen : goal" }
        // savedIntent is the intent the PendingIntent would send on tap.
        val tap = shadowOf(goal.contentIntent).savedIntent
        assertEquals(FcmHandlingActivity::class.java.name, tap.component?.className)

        Robolectric.buildActivity(FcmHandlingActivity::class.java, tap).setup()
        // Any other activity started first is taken off the queue and dropped by takeIf, until
        // DetailActivity appears.
        val opened = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == DetailActivity::class.java.name } }
        assertEquals(MatchDetailFragment::class.java.name, opened?.getStringExtra(DetailActivity.EXTRA_FRAGMENT_CLASS_NAME))
    }

    @Test
    fun twoMatchEventsInOneSecondEachOpenTheirOwnEvent() {
        val service = Robolectric.buildService(ViFirebaseMessagingService::class.java).create().get()
        for (id in listOf("e-2", "e-3")) service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf("id" to id, "type" to "event",
            "content" to """{"id":"$id","match_id":"m-1","event_type":"goal","player_name":"Speler $id"}""")).build())

        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // Compared as a set, so order does not matter; each tap intent must carry its own
        // MatchEvent.
        assertEquals(setOf("Speler e-2", "Speler e-3"), posted.map { (shadowOf(it.contentIntent).savedIntent.getSerializableExtra("extra_match_event") as MatchEvent).playerName }.toSet())
    }

    @Test
    fun newTokenRegistersTheDeviceAndItsTopicsWithThePushServer() {
        FcmHelper.setFcmToken("fcm-token-d")
        Robolectric.buildService(SnsSyncService::class.java).create().startCommand(0, 1)
        val device = waitFor {
            StandInServer.data().pushRegistrations.firstOrNull {
                // A matching record has an SNS endpoint ARN and a non-empty events array.
                it.get("endpoint_arn")?.asString?.startsWith("arn:aws:sns") == true && it.getAsJsonArray("events").size() > 0
            }
        }
        // The record's JSON is the failure message; a null record fails this assert too.
        assertTrue(device.toString(), device != null && device.getAsJsonArray("topics").size() > 0)
    }
}
