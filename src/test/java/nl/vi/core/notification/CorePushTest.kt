package nl.vi.core.notification

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import nl.vi.core.notification.domain.ViFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The core push service: a message becomes a notification that opens its vi:// link; a new token registers the device. */
@RunWith(RobolectricTestRunner::class)
class CorePushTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The same manager the service posts to, read below through its shadow.
     */
    private val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Test
    fun messageBecomesNotificationOpeningItsDeeplink() {
        // On recent API levels, posting a notification requires this permission, so it is granted
        // before the message arrives.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A data-only message. The test expects type "article" to land on channel "news", with the
        // title and the link taken from these keys.
        val message = RemoteMessage.Builder("push@stand-in")
            .setData(mapOf("type" to "article", "title" to "Amstelstad wint", "message" to "Topper beslist", "deepLink" to "vi://article/a-1"))
            .build()

        Robolectric.buildService(ViFirebaseMessagingService::class.java).create().get().onMessageReceived(message)

        val posted = shadowOf(notifications).allNotifications.single()
        assertEquals("news", posted.channelId)
        assertEquals("Amstelstad wint", shadowOf(posted).contentTitle)
        // The deepLink value must reappear as the data URI of the Intent the notification opens.
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals("vi://article/a-1", opens.dataString)
    }

    @Test
    fun newTokenRegistersTheDeviceAndItsTopics() {
        val arn = SnsServiceHost.newToken("fcm-token-push")

        assertTrue(SnsServiceHost.run { SnsServiceHost.device(arn)?.getAsJsonArray("topics")?.map { it.asString }?.containsAll(listOf("articles", "users-regular")) == true })
        // Read without waiting, so the channels must exist by the time the registration poll
        // succeeds.
        assertTrue(notifications.notificationChannels.map { it.id }.containsAll(listOf("news", "pro", "matchevents")))
    }
}
