package com.dorvolia.src

import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorvolia.src.model.local.VFArticleMetadata
import com.dorvolia.src.model.local.VFColors
import com.dorvolia.src.model.local.VFSettings
import com.dorvolia.src.model.network.authentication.cookieLogin.CookieLoginResponse
import com.dorvolia.src.model.network.error.NetworkError
import com.dorvolia.src.services.auth.AuthService
import com.dorvolia.src.services.auth.SessionManager
import java.net.URL
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** What the comments SDK tests share: the SDK against the stand-in server, a host activity, sign-in, server calls. */
object SdkTestSupport {
    const val COMMENTS = "livecomments.galveren.co"
    val metadata = VFArticleMetadata(URL("https://www.sportsite.example/artikel/1"), "Artikel", "", URL("https://www.sportsite.example/a.png"))
    private val http = OkHttpClient()

    /** The SDK set up as the app does; initialize runs once per process, later tests hand over their application. */
    fun setUp() {
        StandInServer.startForApp()
        DorvoLia.initialize(ApplicationProvider.getApplicationContext(), "3f1c2b7a-9d4e-4c1a-8b2f-6e5d4c3b2a10", "www.sportsite.example")
        DorvoLia.context = ApplicationProvider.getApplicationContext()
        SessionManager.getInstance().logout()
    }

    fun settings() = VFSettings(VFColors(0xFF1565C0.toInt(), 0xFFE3F2FD.toInt()))

    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            // task by task: the spinners' endless animation never lets the looper go idle
            val looper = shadowOf(Looper.getMainLooper())
            var tasks = 0
            while (!looper.isIdle && tasks++ < 100) looper.runOneTask()
        }
    }

    /** The activities a test hosted SDK screens in; tearDown ends their screens. */
    val hosts = mutableListOf<FragmentActivity>()

    fun host(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .apply { setContentView(FrameLayout(this).apply { id = android.R.id.content + 1 }) }.also { hosts += it }

    /** Removes the test's screens, which clears their view models: a later test's sign-in reaches no stale screen. */
    fun tearDown() {
        hosts.forEach { a -> a.supportFragmentManager.run { beginTransaction().apply { fragments.forEach { remove(it) } }.commitNow() } }
        hosts.clear()
    }

    fun <T : Fragment> show(fragment: T): T = fragment.also {
        host().supportFragmentManager.beginTransaction().replace(android.R.id.content + 1, it).commitNow()
    }

    /** Row [position] of a list, made and bound as the list makes it. */
    fun row(list: RecyclerView, position: Int): View {
        val adapter = list.adapter!!
        return adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
    }

    fun text(view: View, id: Int) = view.requireViewById<TextView>(id).text.toString()

    /** The SDK signs in with the app's session id, as GalveRenAuthHandler does. */
    fun signIn(token: String) {
        var done = false
        DorvoLia.auth().cookieLogin(token, object : AuthService.CookieLoginCallback {
            override fun onSuccess(response: CookieLoginResponse?) { done = true }
            override fun onError(error: NetworkError?) { done = true }
        })
        waitFor("the sign-in") { done }
        check(SessionManager.getInstance().isLoggedIn)
    }

    /** A call on the server's own API, as another client makes it. */
    fun call(path: String, host: String = COMMENTS, body: String? = null, token: String? = null): okhttp3.Response =
        http.newCall(Request.Builder().url(System.getProperty("vi.server") + path).header("X-Original-Host", host)
            .apply { if (token != null) header("Authorization", "Bearer $token") }
            .apply { if (body != null) post(body.toRequestBody("application/json".toMediaType())) }.build()).execute()

    fun get(path: String, host: String = COMMENTS) = call(path, host).body!!.string()

    /** The server session of another sign-in of the app user with this session id. */
    fun session(token: String) = call("/v2/www.sportsite.example/users/login/cookie", "api.galveren.co", """{"token":"$token","type":"c"}""")
        .headers("Set-Cookie").first { it.startsWith("VfSess=") }.substringAfter("=").substringBefore(";")

    /**
     * A conversation of its own for a test (not an article's): the comments article a-1 has in the data set
     * are added to the data set under [containerId] too, before the server makes its container.
     */
    fun withComments(containerId: String) = containerId.also { id ->
        val comments = StandInServer.data().file("comments").asJsonObject.getAsJsonArray("comments")
        if (StandInServer.data().find("articles", id) == null && comments.none { it.asJsonObject["container_id"].asString == id }) {
            comments.filter { it.asJsonObject["container_id"].asString == "a-1" }
                .map { it.deepCopy().asJsonObject.apply { addProperty("container_id", id) } }.forEach(comments::add)
        }
    }

    /** The content container of a conversation with a-1's comments (withComments), made on the server as the SDK makes it. */
    fun container(containerId: String): String {
        withComments(containerId)
        val site = DorvoLia.siteUUID.uppercase()
        call("/v4/livecomments/$site", body = """{"container_id":"$containerId"}""").close()
        return Regex("\"content_container_uuid\":\"([^\"]+)\"")
            .find(get("/v4/livecomments/$site/contentcontainer/id?container_id=$containerId"))!!.groupValues[1]
    }

    fun comments(container: String) = get("/v4/livecomments/${DorvoLia.siteUUID.uppercase()}/$container/comments?limit=50&reply_limit=50")
}
