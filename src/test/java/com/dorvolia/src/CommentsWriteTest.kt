/*
 * Opens NewCommentActivity with the intent extras the article screen passes, types into its
 * VFNewCommentFragment, presses post and confirms the result by reading the container's comments
 * from the server as JSON. The test first replies to an existing comment and then edits that
 * reply. The reply's UUID found after the first round becomes the content extra of the second, so
 * the two steps must run in that order. Setup and teardown are SdkTestSupport's.
 */
package com.dorvolia.src

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.dorvolia.src.SdkTestSupport.comments
import com.dorvolia.src.SdkTestSupport.container
import com.dorvolia.src.SdkTestSupport.signIn
import com.dorvolia.src.SdkTestSupport.text
import com.dorvolia.src.SdkTestSupport.waitFor
import com.dorvolia.src.fragments.newcomment.VFNewCommentFragment
import com.dorvolia.src.view.VFEditText
import com.galveren.dorvolia.R
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import nl.vi.compose.news_detail.composable_views.component.comment_view.activities.NewCommentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** Reply to a comment and edit it in NewCommentActivity, as the article screen starts it. */
@RunWith(RobolectricTestRunner::class)
class CommentsWriteTest {
    /**
     * The server starts before the application does, as the other test classes do.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    @Before
    fun setUp() = SdkTestSupport.setUp()

    @After
    fun tearDown() = SdkTestSupport.tearDown()

    /**
     * Starts the activity with type as the action type and content as the target comment's UUID,
     * then waits until loaded accepts the fragment's view, since the fragment fetches the target
     * before showing it. Only then does it type text, press post and wait for the activity to
     * finish.
     */
    private fun write(type: String, content: String, text: String, loaded: (View) -> Boolean) {
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewCommentActivity::class.java)
            .putExtra("container_id", "match-write-1").putExtra("article_url", "https://www.sportsite.example/artikel/2")
            .putExtra("article_title", "Artikel").putExtra("article_new_comment_action_type", type)
            .putExtra("article_new_comment_action_content", content)
        // The activity is added to SdkTestSupport.hosts like every other test activity.
        val activity = Robolectric.buildActivity(NewCommentActivity::class.java, intent).setup().get().also { SdkTestSupport.hosts += it }
        var screen: View? = null
        waitFor("the comment loaded") {
            // The fragment is looked up on every poll because it may be added after setup returns;
            // firstOrNull keeps screen null until it exists.
            screen = activity.supportFragmentManager.fragments.firstOrNull { it is VFNewCommentFragment }?.view
            screen != null && loaded(screen!!)
        }
        screen!!.requireViewById<VFEditText>(R.id.new_comment_text).setText(text)
        screen!!.requireViewById<View>(R.id.new_comment_post_holder).requireViewById<View>(R.id.button_background).performClick()
        // The activity finishing after post is the sign that the write completed.
        waitFor("the screen to close") { activity.isFinishing }
    }

    /**
     * Parses the container's comment listing and returns the first entry whose content matches
     * exactly; first throws NoSuchElementException when none does.
     */
    private fun find(container: String, content: String): JsonObject = JsonParser.parseString(comments(container)).asJsonObject
        .getAsJsonArray("contents").map { it.asJsonObject }.first { it["content"].asString == content }

    @Test
    fun readerRepliesToACommentAndEditsTheReply() {
        signIn("write-reader")
        val container = container("match-write-1")
        // UUID of the existing comment to reply to.
        val parent = find(container, "Eindelijk weer een overwinning in de uitwedstrijd.")["content_uuid"].asString

        // The reply screen counts as loaded once its description shows the parent's text in
        // quotes.
        write("reply", parent, "Helemaal mee eens!") { text(it, R.id.new_comment_article_desc) == "\"Eindelijk weer een overwinning in de uitwedstrijd.\"" }
        val reply = find(container, "Helemaal mee eens!")
        // The server must record the reply under the parent's UUID.
        assertEquals(parent, reply["parent_uuid"].asString)

        // The edit screen counts as loaded once the text field is prefilled with the reply's
        // current text.
        write("edit", reply["content_uuid"].asString, "Helemaal mee eens, wat een goal!") { text(it, R.id.new_comment_text) == "Helemaal mee eens!" }
        // The edited text is looked up, and the server must flag it as edited.
        assertTrue(find(container, "Helemaal mee eens, wat een goal!")["is_edited"].asBoolean)
    }
}
