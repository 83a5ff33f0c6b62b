/*
 * Robolectric tests that drive an article's comments widget against the StandInServer. Each test
 * opens the preview comments fragment through open, which waits for a minimum row count, then
 * clicks views, picks options through pick, and polls with waitFor until the widget or the
 * server's own data shows the expected result. Some tests first change server state through
 * SdkTestSupport.call, post or signIn, so the widget loads that state.
 */
package com.dorvolia.src

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.dorvolia.src.SdkTestSupport.comments
import com.dorvolia.src.SdkTestSupport.container
import com.dorvolia.src.SdkTestSupport.metadata
import com.dorvolia.src.SdkTestSupport.row
import com.dorvolia.src.SdkTestSupport.settings
import com.dorvolia.src.SdkTestSupport.show
import com.dorvolia.src.SdkTestSupport.signIn
import com.dorvolia.src.SdkTestSupport.text
import com.dorvolia.src.SdkTestSupport.waitFor
import com.dorvolia.src.SdkTestSupport.withComments
import com.dorvolia.src.fragments.bottompicker.BottomPickerFragment
import com.dorvolia.src.fragments.newcomment.VFNewCommentFragment
import com.dorvolia.src.fragments.previewcomments.VFPreviewCommentsFragment
import com.dorvolia.src.fragments.trending.VFVerticalTrendingFragment
import com.dorvolia.src.model.local.VFActionType
import com.dorvolia.src.model.local.VFNewCommentAction
import com.dorvolia.src.model.local.VFSortType
import com.dorvolia.src.model.local.VFTrendingPressedAction
import com.dorvolia.src.view.VFEditText
import com.galveren.dorvolia.R
import com.google.gson.JsonParser
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/**
 * The article's comments widget: sort picker, typing indicator, likes, the comment options sheet, the featured tab,
 * following a user with the bell count, the active-conversations strip, and its event feed closing with it.
 */
@RunWith(RobolectricTestRunner::class)
class CommentsArticleTest {
    /**
     * StandInServer starts once before any test of the class; per-test state goes through
     * SdkTestSupport.setUp and tearDown.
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
     * Shows a newest-first preview for the container and waits until its adapter holds at least
     * rows items; set runs on the fragment before it is shown, e.g. to attach an action callback.
     */
    private fun open(containerId: String, rows: Int = 6, set: (VFPreviewCommentsFragment) -> Unit = {}): Pair<VFPreviewCommentsFragment, RecyclerView> {
        val fragment = show(VFPreviewCommentsFragment.newInstance(withComments(containerId), metadata, {}, settings(), 10, VFSortType.newest, 2, 3, null).also(set))
        val list = fragment.requireView().requireViewById<RecyclerView>(R.id.preview_comments_list)
        waitFor("the comments") { (list.adapter?.itemCount ?: 0) >= rows }
        return fragment to list
    }

    /** Taps the option titled [title] of the sheet the widget opened. */
    private fun pick(fragment: VFPreviewCommentsFragment, title: String) {
        var picker: BottomPickerFragment? = null
        // The sheet is looked up by tag in the widget's parent manager on each poll, because it
        // exists only after the click and has a view only once created; first fails if no option
        // has the title.
        waitFor("the picker") { picker = fragment.parentFragmentManager.findFragmentByTag("bottomPicker") as BottomPickerFragment?; picker?.view != null }
        picker!!.requireView().requireViewById<LinearLayout>(R.id.bottom_picker_list).children
            .first { text(it, R.id.row_bottom_picker_text) == title }.performClick()
    }

    @Test
    fun sortPickerPutsTheMostLikedCommentFirst() {
        val (fragment, list) = open("match-sort-1")
        fragment.requireView().requireViewById<View>(R.id.preview_comments_sort_holder).performClick()
        pick(fragment, "Most liked")
        // Also requires the full 6 rows, so a partly loaded list cannot satisfy the check.
        waitFor("the most liked comment first") {
            list.adapter!!.itemCount >= 6 && text(row(list, 0), R.id.row_comment_content) == "Wat een wedstrijd! Die tweede helft was ijzersterk."
        }
    }

    @Test
    fun anotherReaderTypingShowsTheTypingIndicator() {
        val (fragment, _) = open("match-typing-1")
        // the writer in the same activity: the widget's pulsing writing icon never lets a second activity's set-up go idle
        val writer = VFNewCommentFragment.newInstance(VFNewCommentAction(VFNewCommentAction.VFNewCommentActionType.create), "match-typing-1", metadata, {}, settings(), null)
        fragment.parentFragmentManager.beginTransaction().add(android.R.id.content + 1, writer).commitNow()
        val typing = fragment.requireView().requireViewById<View>(R.id.preview_comments_writing_holder)
        // Hidden before anyone types.
        assertEquals(View.GONE, typing.visibility)
        waitFor("the typing indicator") {
            // Setting new text on every poll, made unique by nanoTime, keeps the writer producing
            // typing activity until the indicator appears.
            writer.view?.findViewById<VFEditText>(R.id.new_comment_text)?.setText("Wat ik ervan vind ${System.nanoTime()}")
            typing.visibility == View.VISIBLE
        }
    }

    @Test
    fun signedInReaderLikesACommentFromTheList() {
        // Signed in before opening, so the widget loads with the reader's session.
        signIn("like-reader")
        val (fragment, list) = open("match-like-1")
        // newest first: the comment with 7 likes leads
        row(list, 0).requireViewById<View>(R.id.row_comment_like_image).performClick()
        val container = container("match-like-1")
        // The stored count rises from 7 to 8 for the liked comment.
        waitFor("the like on the server") { comments(container).contains("\"total_likes\":8") }
        waitFor("the follow prompt") { row(list, 0).requireViewById<View>(R.id.row_comment_follow).visibility == View.VISIBLE }
        // reloaded, the comment shows liked, and a second tap unlikes it
        fragment.parentFragmentManager.beginTransaction().remove(fragment).commitNow()
        val (_, again) = open("match-like-1")
        // The like label's colour matching the primary colour marks the comment as already liked
        // by this reader.
        assertEquals(settings().colors.colorPrimary, row(again, 0).requireViewById<TextView>(R.id.row_comment_like_text).currentTextColor)
        row(again, 0).requireViewById<View>(R.id.row_comment_like_image).performClick()
        waitFor("the unlike on the server") { comments(container).contains("\"total_likes\":7") }
    }

    @Test
    fun optionsSheetDeletesTheReadersOwnComment() {
        signIn("options-reader")
        val container = container("match-options-1")
        SdkTestSupport.call("/v4/livecomments/${DorvoLia.siteUUID.uppercase()}/$container/comments",
            body = """{"content":"Dit haal ik weer weg."}""", token = SdkTestSupport.session("options-reader")).close()
        // 8 rows rather than 6: the posted comment leads the newest-first list with its divider,
        // and deleting it brings the count back to 6.
        val (fragment, list) = open("match-options-1", 8)
        row(list, 0).requireViewById<View>(R.id.row_comment_options).performClick()
        pick(fragment, "Delete")
        waitFor("the comment gone from the server") { !comments(container).contains("Dit haal ik weer weg.") }
        waitFor("the comment gone from the list") { list.adapter!!.itemCount == 6 }
    }

    /**
     * Uppercase site id, as used in the livecomments paths.
     */
    private val site get() = DorvoLia.siteUUID.uppercase()

    /**
     * Posts a comment as the named session's user and closes the response at once.
     */
    private fun post(container: String, text: String, token: String) = SdkTestSupport.call(
        "/v4/livecomments/$site/$container/comments", body = """{"content":"$text"}""", token = SdkTestSupport.session(token)).close()

    @Test
    fun featuredTabShowsOnlyTheEditorsPick() {
        val container = container("match-featured-1")
        // Finds the seeded comment's content_uuid in the server's comments JSON.
        val pick = JsonParser.parseString(comments(container)).asJsonObject.getAsJsonArray("contents").map { it.asJsonObject }
            .first { it["content"].asString == "Wat een wedstrijd! Die tweede helft was ijzersterk." }
        // a moderator picks it through the server's API
        SdkTestSupport.call("/v4/livecomments/$site/$container/comments/${pick["content_uuid"].asString}/pick", body = "{}").close()
        val (fragment, list) = open("match-featured-1")
        val featured = fragment.requireView().requireViewById<View>(R.id.preview_comments_featured)
        waitFor("the featured tab") { featured.visibility == View.VISIBLE }
        featured.requireViewById<View>(R.id.featured_holder).performClick()
        // the pick and its divider
        waitFor("only the pick") { list.adapter!!.itemCount == 2 && text(row(list, 0), R.id.row_comment_content) == pick["content"].asString }
    }

    @Test
    fun followedWritersNewCommentRingsTheBell() {
        val container = container("match-follow-1")
        // The writer's comment is posted first, so it is row 0 of the newest-first list and its
        // options sheet offers the follow.
        post(container, "Volg mij voor meer analyses.", "follow-writer")
        signIn("follow-reader")
        val (fragment, list) = open("match-follow-1", 8)
        row(list, 0).requireViewById<View>(R.id.row_comment_options).performClick()
        // The option title uses the writer's display name, built here as Lezer plus the first 4
        // characters of the name-based UUID of the session name.
        pick(fragment, "Follow Lezer " + UUID.nameUUIDFromBytes("follow-writer".toByteArray()).toString().take(4))
        val writer = UUID.nameUUIDFromBytes("follow-writer".toByteArray()).toString()
        // Polls the subscriptions endpoint on its own host with the reader's session until the
        // writer's UUID appears.
        waitFor("the follow on the server") {
            SdkTestSupport.call("/v5/subscriptions/${DorvoLia.siteUUID}/users/subscriptions", "notifications.galveren.co",
                token = SdkTestSupport.session("follow-reader")).body!!.string().contains(writer)
        }

        post(container, "Nieuwe analyse: de middenlinie.", "follow-writer")
        // the reader leaves and opens the article again: the widget counts the writer's new comment on its bell
        fragment.parentFragmentManager.beginTransaction().remove(fragment).commitNow()
        // 10 rows: the seeded comments plus both of the writer's comments with their dividers.
        val (again, _) = open("match-follow-1", 10)
        waitFor("the bell count") { text(again.requireView(), R.id.preview_comments_bell_indicator_text) == "1" }
        assertEquals(View.VISIBLE, again.requireView().requireViewById<View>(R.id.preview_comments_bell_indicator).visibility)
    }

    @Test
    fun activeConversationsStripOpensThePressedArticle() {
        // the busiest other conversation leads the strip, under its article's title
        val busy = container("a-7")
        // Four comments make a-7 the busiest other container.
        repeat(4) { post(busy, "Reactie $it", "active-writer") }
        val bootstrap = DorvoLia.bootstrapService.bootstrapResponse.settings
        // The flag lives on the shared bootstrap settings, so it is reset in finally, keeping the
        // strip out of other tests' widgets.
        bootstrap.enableCommentsTrendingArticles = 1
        try {
            var pressed: VFTrendingPressedAction? = null
            // The callback is set before the fragment is shown, so the trending press is captured
            // in pressed.
            val (fragment, _) = open("match-active-1") { w ->
                w.setActionCallback { type, data -> if (type == VFActionType.trendingArticlePressed) pressed = data!!.trendingPressedAction }
            }
            var strip: RecyclerView? = null
            waitFor("the strip") {
                // The strip is a separate fragment, found by tag in the same manager and present
                // only once the widget adds it.
                strip = (fragment.parentFragmentManager.findFragmentByTag("TRENDING_FRAGMENT") as VFVerticalTrendingFragment?)
                    ?.view?.findViewById(R.id.trending_vertical_list)
                (strip?.adapter?.itemCount ?: 0) > 0
            }
            val first = row(strip!!, 0)
            assertEquals("Bakker verlengt contract bij Amstelstad", text(first, R.id.row_trending_vertical_title))
            first.requireViewById<View>(R.id.row_trending_vertical_holder).performClick()
            assertEquals("a-7", pressed!!.containerId)
            assertEquals("Bakker verlengt contract bij Amstelstad", pressed!!.articleMetadata.title)
        } finally {
            bootstrap.enableCommentsTrendingArticles = 0
        }
    }

    @Test
    fun closedWidgetClosesItsEventFeed() {
        val (fragment, _) = open("match-close-1")
        val container = container("match-close-1")
        // True while any event feed the StandInServer records includes this container.
        fun watched() = StandInServer.data().eventFeeds.values.any { container in it }
        waitFor("the widget's subscription") { watched() }
        // commitNow removes the widget synchronously; the feed's closing on the server is then
        // awaited.
        fragment.parentFragmentManager.beginTransaction().remove(fragment).commitNow()
        waitFor("the event feed closed") { !watched() }
    }
}
