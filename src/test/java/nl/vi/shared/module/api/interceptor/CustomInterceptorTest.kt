/*
 * Puts GeneralHeaderInterceptor into an OkHttp client and checks two outcomes. A server's 503
 * comes through as an ordinary response with that code. A call to a MockWebServer that has been
 * shut down still ends in an IOException rather than a made-up response.
 */
package nl.vi.shared.module.api.interceptor

import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A network failure stays a network failure (offline), a server error stays the server's answer. */
@RunWith(RobolectricTestRunner::class)
class CustomInterceptorTest {

    @Test
    fun offlineIsNotTurnedIntoAServerError() {
        val client = OkHttpClient.Builder().addInterceptor(GeneralHeaderInterceptor()).build()
        // The server holds exactly one queued answer, a 503.
        val server = MockWebServer().apply { enqueue(MockResponse().setResponseCode(503)); start() }
        assertEquals(503, client.newCall(Request.Builder().url(server.url("/x")).build()).execute().use { it.code })
        // The URL is taken before shutdown, so the second call goes to a port where nothing
        // listens any more.
        val closed = server.url("/x")
        server.shutdown()
        try {
            // Reaching fail means the client returned a response; catching the IOException is the
            // passing path.
            client.newCall(Request.Builder().url(closed).build()).execute().close()
            fail("no network failure")
        } catch (expected: IOException) {
        }
    }
}
