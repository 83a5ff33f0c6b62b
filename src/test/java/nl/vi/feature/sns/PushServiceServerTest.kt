/*
 * Builds the push API client through PushModule's own providers and posts a topic subscription. It
 * then checks that the server started by StandInServer.startForApp recorded device-1 with the
 * topic "news".
 */
package nl.vi.feature.sns

import com.google.gson.Gson
import nl.vi.shared.module.PushModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** The vi.server setting sends the app's push client (built as PushModule builds it) to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PushServiceServerTest {

    @Test
    fun topicSubscriptionIsKeptByTheServer() {
        StandInServer.startForApp()
        val module = PushModule()
        // Chains the providers in order: the OkHttp client, then Retrofit with Gson, then the API
        // service.
        val service = module.providePushApiService(module.provideRetrofit(module.provideOkClient(), Gson()))

        val response = service.postJson(
            PushRequest("topics:subscribe", mapOf<String, Any>("topic" to "news", "endpoint_arn" to "device-1"))
        ).execute()

        assertTrue(response.isSuccessful)
        // first throws if no registration has the endpoint_arn device-1.
        val device = StandInServer.data().pushRegistrations.first { it.get("endpoint_arn")?.asString == "device-1" }
        assertEquals("news", device.getAsJsonArray("topics")[0].asString)
    }
}
