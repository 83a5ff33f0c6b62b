/*
 * Drives the comments SDK's fragments and services inside Robolectric activities against a local
 * HTTP server, then checks both what the screens show and what the server stored. setUp
 * initialises the SDK with the fixed site id, hands it the current application and logs out, so
 * each test starts signed out. waitFor polls a condition while pumping the main looper by hand,
 * which is how network callbacks posted to the main thread get delivered. Server-side checks use a
 * separate OkHttpClient with an X-Original-Host header and pull UUIDs out of raw JSON with
 * regexes. The last test points the server property at a MockWebServer and restores it in finally.
 */
package com.dorvolia.src

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorvolia.src.fragments.newcomment.VFNewCommentFragment
import com.dorvolia.src.fragments.previewcomments.VFPreviewCommentsFragment
import com.dorvolia.src.fragments.report.ReportFragment
import com.dorvolia.src.model.local.VFActionType
import com.dorvolia.src.model.local.VFArticleMetadata
import com.dorvolia.src.model.local.VFColors
import com.dorvolia.src.model.local.VFNewCommentAction
import com.dorvolia.src.model.local.VFSettings
import com.dorvolia.src.model.local.VFSortType
import com.dorvolia.src.model.network.authentication.cookieLogin.CookieLoginResponse
import com.dorvolia.src.model.network.error.NetworkError
import com.dorvolia.src.services.analytics.AnalyticsService
import com.dorvolia.src.services.auth.AuthService
import com.dorvolia.src.services.auth.SessionManager
import com.dorvolia.src.view.VFEditText
import com.galveren.dorvolia.R
import java.net.URL
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Request
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The comments SDK driven as the article screen drives it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CommentsSdkTest {
    /**
     * Site id used in three forms: as given to initialize, uppercased inside server paths, and
     * parsed with UUID.fromString for the report sheet, so it has to stay a valid UUID string.
     */
    private val site = "3f1c2b7a-9d4e-4c1a-8b2f-6e5d4c3b2a10"
    /**
     * Article metadata passed unchanged to every fragment built here; none of the assertions read
     * it back.
     */
    private val metadata = VFArticleMetadata(URL("https://www.sportsite.example/artikel/1"), "Artikel", "", URL("https://www.sportsite.example/a.png"))

    companion object {
        /** Before the application starts: its start-up initialises the SDK against the server. */
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    /**
     * Runs before every test, after the class-level start-up, so each test gets a running server,
     * the SDK bound to its own application and no signed-in user.
     */
    @Before
    fun setUp() {
        StandInServer.startForApp()
        // initialize runs once per process; later tests only hand over their own application
        DorvoLia.initialize(ApplicationProvider.getApplicationContext(), site, "www.sportsite.example")
        // The context is assigned directly so SDK calls made in this test use this test's
        // application rather than the one captured at the first initialize.
        DorvoLia.context = ApplicationProvider.getApplicationContext()
        // Logs out so a session from an earlier test cannot make later tests run as a signed-in
        // user; the posting test signs in on its own.
        SessionManager.getInstance().logout()
    }

    /**
     * Polls until condition returns true, giving up after 10 seconds with an IllegalStateException
     * that names what. Between polls it sleeps 20 ms, then runs queued main-looper tasks, so
     * callbacks posted from network threads reach the code under test.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            // task by task: the spinners' endless animation never lets the looper go idle
            val looper = shadowOf(Looper.getMainLooper())
            var tasks = 0
            // Runs at most 100 tasks per round (tasks++ < 100 stops on the 101st check), then
            // returns to re-test the condition, so a looper that never empties cannot trap the
            // loop.
            while (!looper.isIdle && tasks++ < 100) looper.runOneTask()
        }
    }

    /**
     * Colour literals such as 0xFF1565C0 exceed Int.MAX_VALUE and are Longs in Kotlin, so toInt()
     * turns each into the signed ARGB Int that VFColors takes.
     */
    private fun settings() = VFSettings(VFColors(0xFF1565C0.toInt(), 0xFFE3F2FD.toInt()))

    /**
     * Host activities and the shared tearDown come from SdkTestSupport, used by the other test
     * classes too.
     */
    private fun host() = SdkTestSupport.host()

    @After
    fun tearDown() = SdkTestSupport.tearDown()

    @Test
    fun commentsListShowsTheServersComments() {
        val activity = host()
        // article a-1's comments in the data set
        val fragment = VFPreviewCommentsFragment.newInstance("a-1", metadata, {}, settings(), 10, VFSortType.newest, 2, 3, null)
        // The fragment is put into the container with id android.R.id.content + 1 in the host;
        // commitNow attaches it synchronously so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content + 1, fragment).commitNow()

        val list = fragment.requireView().requireViewById<RecyclerView>(R.id.preview_comments_list)
        // Waits for at least six rows; the exact assertEquals afterwards then fails if more rows
        // than expected arrive.
        waitFor("the comments") { (list.adapter?.itemCount ?: 0) >= 6 }
        val adapter = list.adapter!!
        // each comment is followed by a divider row
        assertEquals(6, adapter.itemCount)
        // A holder is created and bound by hand so row 0's text can be read without the
        // RecyclerView having laid itself out.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        // newest first: the last comment of the data set leads
        val content = holder.itemView.requireViewById<android.widget.TextView>(R.id.row_comment_content).text.toString()
        assertEquals("Eindelijk weer een overwinning in de uitwedstrijd.", content)
    }

    @Test
    fun signedInUserPostsAComment() {
        // cookieLogin answers asynchronously; onSuccess sets the flag that waitFor polls. onError
        // does nothing, so a failed sign-in surfaces as a timeout naming the sign-in.
        var signedIn = false
        DorvoLia.auth().cookieLogin("app-session-42", object : AuthService.CookieLoginCallback {
            override fun onSuccess(response: CookieLoginResponse?) { signedIn = true }
            override fun onError(error: NetworkError?) {}
        })
        waitFor("the sign-in") { signedIn }
        assertTrue(SessionManager.getInstance().isLoggedIn)

        val activity = host()
        var closed = false
        // A create action for the container id match-report-2; the empty lambda and null last
        // argument are passed as given.
        val fragment = VFNewCommentFragment.newInstance(VFNewCommentAction(VFNewCommentAction.VFNewCommentActionType.create), "match-report-2", metadata, {}, settings(), null)
        // Pressing close is the signal that the post went through, so only that action type sets
        // the flag.
        fragment.setActionCallback { type, _ -> if (type == VFActionType.closeNewCommentPressed) closed = true }
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content + 1, fragment).commitNow()

        fragment.requireView().requireViewById<VFEditText>(R.id.new_comment_text).setText("Sterk verdedigd vandaag!")
        // The clickable view is the button_background inside the post holder. The wait below
        // clicks it on every poll until the close callback fires, since early clicks happen before
        // the container is fetched.
        val post = fragment.requireView().requireViewById<android.view.View>(R.id.new_comment_post_holder)
            .requireViewById<android.view.View>(R.id.button_background)
        // the post button works once the comment's container has been fetched
        waitFor("the comment to be posted") { post.performClick(); closed }

        // the server now lists the comment under the signed-in user's name
        val server = System.getProperty("vi.server")
        // Reads the container by its external id to learn its UUID, then lists up to ten comments,
        // newest first, under that UUID.
        val container = OkHttpClient().newCall(Request.Builder()
            .url("$server/v4/livecomments/${site.uppercase()}/contentcontainer/id?container_id=match-report-2")
            .header("X-Original-Host", "livecomments.galveren.co").build()).execute().body!!.string()
        // Takes the first content_container_uuid in the body; the !! makes a missing field fail
        // the test with a NullPointerException.
        val uuid = Regex("\"content_container_uuid\":\"([^\"]+)\"").find(container)!!.groupValues[1]
        val comments = OkHttpClient().newCall(Request.Builder()
            .url("$server/v4/livecomments/${site.uppercase()}/$uuid/comments?limit=10&sorted_by=newest")
            .header("X-Original-Host", "livecomments.galveren.co").build()).execute().body!!.string()
        // The whole response body is the assertion message, so a failure shows what the server
        // returned.
        assertTrue(comments, comments.contains("Sterk verdedigd vandaag!"))
    }

    @Test
    fun anotherReadersNewCommentIsAnnouncedLive() {
        val activity = host()
        // The container id given to the fragment is the one SdkTestSupport.withComments returns
        // for match-report-3.
        val fragment = VFPreviewCommentsFragment.newInstance(SdkTestSupport.withComments("match-report-3"), metadata, {}, settings(), 10, VFSortType.newest, 2, 3, null)
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content + 1, fragment).commitNow()
        val list = fragment.requireView().requireViewById<RecyclerView>(R.id.preview_comments_list)
        // Waits for the initial rows first, so the banner checked later can only come from a
        // comment posted after loading.
        waitFor("the comments") { (list.adapter?.itemCount ?: 0) >= 6 }

        // another reader signs in and posts through the server's own API
        val server = System.getProperty("vi.server")
        val http = OkHttpClient()
        // Local helper: sends a POST with a JSON body when body is given, otherwise a GET, and
        // adds a Bearer Authorization header only when token is given.
        fun call(path: String, host: String, body: String? = null, token: String? = null) = http.newCall(Request.Builder()
            .url(server + path).header("X-Original-Host", host)
            .apply { if (token != null) header("Authorization", "Bearer $token") }
            .apply { if (body != null) post(body.toRequestBody("application/json".toMediaType())) }.build()).execute()
        // Cookie sign-in for a second reader; the session comes back as a Set-Cookie header, not
        // in the body.
        val login = call("/v2/www.sportsite.example/users/login/cookie", "api.galveren.co", """{"token":"other-reader","type":"c"}""")
        // Keeps the text between the first = and the following ;, so "VfSess=abc; Path=/" yields
        // "abc"; first throws if no VfSess cookie was set.
        val session = login.headers("Set-Cookie").first { it.startsWith("VfSess=") }.substringAfter("=").substringBefore(";")
        val container = call("/v4/livecomments/${site.uppercase()}/contentcontainer/id?container_id=match-report-3", "livecomments.galveren.co").body!!.string()
        val uuid = Regex("\"content_container_uuid\":\"([^\"]+)\"").find(container)!!.groupValues[1]
        // Posts as the other reader with the session as bearer token; only a 200 answer lets the
        // test go on to the banner.
        assertEquals(200, call("/v4/livecomments/${site.uppercase()}/$uuid/comments", "livecomments.galveren.co", """{"content":"Wat een goal!"}""", session).code)

        val banner = fragment.requireView().requireViewById<android.widget.TextView>(R.id.new_comments_text)
        // The banner must read exactly "1 new comment", counting the single comment posted while
        // the list was open.
        waitFor("the new-comment banner") { banner.text.toString() == "1 new comment" }
    }

    @Test
    fun readerReportsACommentAsSpam() {
        val server = System.getProperty("vi.server")
        val http = OkHttpClient()
        fun get(path: String) = http.newCall(Request.Builder().url(server + path)
            .header("X-Original-Host", "livecomments.galveren.co").build()).execute().body!!.string()
        val siteId = site.uppercase()
        // Creates the container on the server under the id from withComments; the response is only
        // closed, not read.
        http.newCall(Request.Builder().url("$server/v4/livecomments/$siteId").header("X-Original-Host", "livecomments.galveren.co")
            .post("""{"container_id":"${SdkTestSupport.withComments("match-report-5")}"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        // The container's UUID comes from the lookup by external id.
        val container = Regex("\"content_container_uuid\":\"([^\"]+)\"").find(get("/v4/livecomments/$siteId/contentcontainer/id?container_id=match-report-5"))!!.groupValues[1]
        // limit=1 returns a single comment, whose content_uuid is the one reported.
        val comment = Regex("\"content_uuid\":\"([^\"]+)\"").find(get("/v4/livecomments/$siteId/$container/comments?limit=1"))!!.groupValues[1]

        val activity = host()
        val report = ReportFragment.newInstance(UUID.fromString(site), UUID.fromString(container), UUID.fromString(comment), settings())
        report.show(activity.supportFragmentManager, "report")
        // Runs all queued main-looper tasks so the dialog is shown and its view exists for
        // requireView.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        val root = report.requireView()
        // The start button opens the list of reasons.
        root.requireViewById<android.view.View>(R.id.report_content_start_button).requireViewById<android.view.View>(R.id.button_background).performClick()
        val reasons = root.requireViewById<RecyclerView>(R.id.report_content_list_list).adapter!!
        // Each reason row is bound into a fresh holder of view type 0, with the root view as
        // parent, until the one reading "Spam" is found; first throws if none matches.
        val spam = (0 until reasons.itemCount).map { i ->
            reasons.createViewHolder(root as android.view.ViewGroup, 0).also { reasons.bindViewHolder(it, i) }
        }.first { it.itemView.requireViewById<android.widget.TextView>(R.id.row_reporting_text).text.toString() == "Spam" }
        spam.itemView.performClick()
        // The chosen button sends the report for the selected reason.
        root.requireViewById<android.view.View>(R.id.report_content_chosen_button).requireViewById<android.view.View>(R.id.button_background).performClick()

        // Polls the single-comment endpoint until it reports exactly one flag.
        waitFor("the flag on the server") { get("/v4/livecomments/$siteId/$container/comments/$comment/single").contains("\"total_flags\":1") }
    }

    @Test
    fun reportSheetStaysOpenWhenTheScreenTurns() {
        // Container and comment UUIDs come from SdkTestSupport helpers; the first content_uuid in
        // the listing is taken.
        val container = SdkTestSupport.container("match-report-6")
        val comment = Regex("\"content_uuid\":\"([^\"]+)\"").find(SdkTestSupport.comments(container))!!.groupValues[1]
        // A plain AppCompatActivity controller is used because recreate() is needed later.
        val screen = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup()
        ReportFragment.newInstance(UUID.fromString(site), UUID.fromString(container), UUID.fromString(comment), settings())
            .show(screen.get().supportFragmentManager, "report")
        // Runs the queued tasks so the sheet is actually added before the activity is recreated.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        // the device turns: the activity and its sheet are made anew
        screen.recreate()
        // The recreated activity is a new instance and is added to SdkTestSupport.hosts like the
        // other test activities.
        SdkTestSupport.hosts += screen.get()
        // The sheet is looked up by its tag in the new activity's fragment manager; the cast fails
        // if the restored fragment has another type or is missing.
        val sheet = screen.get().supportFragmentManager.findFragmentByTag("report") as ReportFragment
        // Non-empty start text shows that the restored sheet built its view again after
        // recreation.
        assertTrue(SdkTestSupport.text(sheet.requireView(), R.id.report_content_start_text).isNotEmpty())
    }

    @Test
    fun analyticsTimestampKeepsWesternDigitsOnAnArabicDevice() {
        // MockWebServer whose dispatcher answers every request with a default MockResponse, a 200
        // with an empty body, so the analytics upload succeeds.
        val ingest = MockWebServer().apply { dispatcher = object : Dispatcher() { override fun dispatch(request: RecordedRequest) = MockResponse() }; start() }
        // The current server property is saved so finally can put it back for later tests.
        val server = System.getProperty(StandInServer.PROPERTY)
        val locale = Locale.getDefault()
        try {
            // Under this default locale, locale-sensitive number formatting may produce non-ASCII
            // digits; the assertion below accepts only ASCII digits.
            Locale.setDefault(Locale("ar"))
            // The property is pointed at the MockWebServer before AnalyticsService is created and
            // initialised.
            System.setProperty(StandInServer.PROPERTY, ingest.url("/").toString().removeSuffix("/"))
            AnalyticsService().apply { initialize() }.logTrayTriggerClick(UUID.randomUUID(), Date())
            // Takes recorded requests one by one, waiting up to 10 seconds each, until a body
            // contains tray_trigger_click; a timed-out wait returns null and the !! fails the
            // test.
            val event = generateSequence { ingest.takeRequest(10, TimeUnit.SECONDS)!!.body.readUtf8() }.first { "tray_trigger_click" in it }
            val stamp = Regex("\"ts\":\"([^\"]+)\"").find(event)!!.groupValues[1]
            // Requires ASCII digits in the form yyyy-MM-dd, a T, a time with colons and dots, and
            // a signed offset such as +01:00.
            assertTrue(stamp, stamp.matches(Regex("[0-9]{4}-[0-9]{2}-[0-9]{2}T[0-9:.]+[-+][0-9:]+")))
        } finally {
            // Default locale, server property and MockWebServer are restored even when the
            // assertions fail.
            Locale.setDefault(locale)
            System.setProperty(StandInServer.PROPERTY, server)
            ingest.shutdown()
        }
    }
}
