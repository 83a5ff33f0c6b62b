package nl.vi.core.notification

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import kotlinx.coroutines.runBlocking
import nl.vi.core.notification.domain.SnsSynchronizerService
import nl.vi.core.notification.domain.SnsTaskQueue
import nl.vi.core.notification.domain.ViFirebaseMessagingService
import nl.vi.shared.module.preference.AppPrefDataStore
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import standin.StandInServer

/** Plays the system's part for the push services: creates the sync service the app starts, ends it when it stops itself. */
object SnsServiceHost {
    private var controller: ServiceController<SnsSynchronizerService>? = null

    private fun storedArn() = runBlocking { AppPrefDataStore.readString("sns_endpoint_arn_v2") }

    /** Hands the app a new push token the way Firebase does, and waits for the endpoint made for it. */
    fun newToken(token: String): String {
        // Requests queued by earlier tests in this process, with no service run for them, are dropped.
        SnsTaskQueue.getTaskQueue()
        SnsSynchronizerService.isRunning = false
        controller = null
        val before = storedArn()
        Robolectric.buildService(ViFirebaseMessagingService::class.java).create().get().onNewToken(token)
        var arn = ""
        run(until = { arn = storedArn(); arn.isNotBlank() && arn != before })
        return arn
    }

    fun device(arn: String) = StandInServer.data().pushRegistrations.firstOrNull { it.get("endpoint_arn").asString == arn }

    fun run(seconds: Int = 60, until: () -> Boolean): Boolean {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val running = controller
            if (running != null && shadowOf(running.get()).isStoppedBySelf) {
                running.destroy()
                controller = null
            }
            // Created once the endpoint is stored: without it the service asks Firebase for the token
            // again, which needs a FirebaseApp the host does not have.
            val started = if (controller == null && storedArn().isNotBlank()) shadowOf(app).nextStartedService else null
            if (started?.component?.className == SnsSynchronizerService::class.java.name) {
                controller = Robolectric.buildService(SnsSynchronizerService::class.java, started).create()
            }
            if (until()) return true
            Thread.sleep(50)
        }
        return false
    }
}
