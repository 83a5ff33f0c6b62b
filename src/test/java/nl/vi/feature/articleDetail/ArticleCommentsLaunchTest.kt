package nl.vi.feature.articleDetail

import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorvolia.src.SdkTestSupport
import com.dorvolia.src.fragments.newcomment.VFNewCommentFragment
import com.dorvolia.src.fragments.previewcomments.VFPreviewCommentsFragment
import com.dorvolia.src.view.VFEditText
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import nl.vi.R
import nl.vi.compose.news_detail.composable_views.component.comment_view.activities.NewCommentActivity
import nl.vi.feature.main.mainV2.ui.MainActivityV2
import nl.vi.model.token.TokenResponseV2
import nl.vi.shared.handler.keycloak.KeyCloakHandler
import nl.vi.shared.repositories.KeyCloakRepository
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import standin.StandInServer
import com.galveren.dorvolia.R as SdkR

/** The comment section of a native article, opened by its vi:// link in the launcher activity, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ArticleCommentsLaunchTest {

    companion object {
        private lateinit var server: String

        @BeforeClass @JvmStatic
        fun server() {
            server = StandInServer.startForApp()
        }
    }

    // Frames run only as the clock moves (the comment section's spinners animate without end).
    @Before
    fun pauseFrames() {
        ShadowChoreographer.setPaused(true)
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val linked = LinkedScreen(compose)

    /** The article's comment widget, once it has loaded its conversation. */
    private fun comments(activity: MainActivityV2): View {
        var widget: View? = null
        linked.waitFor {
            widget = (activity.supportFragmentManager.findFragmentById(R.id.galveren_container) as? VFPreviewCommentsFragment)?.view
            widget?.findViewById<TextView>(SdkR.id.preview_comments_count)?.text?.isNotEmpty() == true
        }
        return widget!!
    }

    private fun count(widget: View) = widget.requireViewById<TextView>(SdkR.id.preview_comments_count).text.toString()

    @Test
    fun articleShowsItsOwnCommentsOfTheDataSetAndAnotherStartsEmpty() {
        val withComments = comments(linked.open("vi://article/a-1"))
        assertEquals("(3)", count(withComments))
        val list = withComments.requireViewById<RecyclerView>(SdkR.id.preview_comments_list)
        linked.waitFor { list.adapter?.itemCount == 6 }
        // newest first: the last of a-1's comments in the data set leads
        assertEquals("Eindelijk weer een overwinning in de uitwedstrijd.", SdkTestSupport.text(SdkTestSupport.row(list, 0), SdkR.id.row_comment_content))

        val empty = comments(linked.open("vi://article/a-2"))
        assertEquals("(0)", count(empty))
        assertEquals(View.VISIBLE, empty.requireViewById<View>(SdkR.id.preview_comments_empty).visibility)
    }

    @Test
    fun signedInReaderWritesACommentUnderTheirOwnName() {
        // the app's sign-in as "sanne" (data/users.json: a phone number and her comments account)
        val body = FormBody.Builder().add("grant_type", "password").add("username", "sanne").build()
        val json = OkHttpClient().newCall(Request.Builder().url("$server/auth/realms/vi/protocol/openid-connect/token").post(body).build())
            .execute().use { it.body!!.string() }
        val token = Gson().fromJson(json, TokenResponseV2::class.java)
        KeyCloakHandler.setToken(token)
        runBlocking { KeyCloakRepository.getInitialUserInfo(token.accessToken) { _, info -> KeyCloakHandler.setLoggedInUser(info.user) } }
        val activity = linked.open("vi://article/a-3")
        val widget = comments(activity)

        // signed in to the app but not yet to the comments: the section's login button signs in with the user info's session id
        val login = context.getString(R.string.login_text)
        linked.waitFor { login in linked.texts() }
        linked.tap(login)
        linked.waitFor { login !in linked.texts() }
        assertEquals("Hi Sanne de Vries!", widget.requireViewById<TextView>(SdkR.id.preview_comments_user_prompt).text.toString())

        widget.requireViewById<View>(SdkR.id.preview_comments_write_holder).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(NewCommentActivity::class.java.name, started.component?.className)
        val writer = Robolectric.buildActivity(NewCommentActivity::class.java, started).setup().get().also { linked.current = it }
        var screen: View? = null
        linked.waitFor { screen = writer.supportFragmentManager.fragments.firstOrNull { it is VFNewCommentFragment }?.view; screen != null }
        screen!!.requireViewById<VFEditText>(SdkR.id.new_comment_text).setText("Verdiende zege, mooi stuk!")
        val post = screen!!.requireViewById<View>(SdkR.id.new_comment_post_holder).requireViewById<View>(SdkR.id.button_background)
        // the post button works once the comment's container has been fetched
        linked.waitFor { if (!writer.isFinishing) post.performClick(); writer.isFinishing }

        // on the server under Sanne de Vries of the comments data set
        val posted = JsonParser.parseString(SdkTestSupport.comments(SdkTestSupport.container("a-3"))).asJsonObject
            .getAsJsonArray("contents").map { it.asJsonObject }.first { it["content"].asString == "Verdiende zege, mooi stuk!" }
        assertEquals("c0a8e5a2-4b1f-4d2e-9a6b-1f2e3d4c5b6a", posted["actor_uuid"].asString)
    }
}
