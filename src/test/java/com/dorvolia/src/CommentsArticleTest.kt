package com.dorvolia.src

import android.view.View
import android.widget.LinearLayout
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
import com.dorvolia.src.fragments.bottompicker.BottomPickerFragment
import com.dorvolia.src.fragments.newcomment.VFNewCommentFragment
import com.dorvolia.src.fragments.previewcomments.VFPreviewCommentsFragment
import com.dorvolia.src.model.local.VFNewCommentAction
import com.dorvolia.src.model.local.VFSortType
import com.dorvolia.src.view.VFEditText
import com.galveren.dorvolia.R
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** The article's comments widget: sort picker, typing indicator, likes, and the comment options sheet. */
@RunWith(RobolectricTestRunner::class)
class CommentsArticleTest {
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

    private fun open(containerId: String, rows: Int = 6): Pair<VFPreviewCommentsFragment, RecyclerView> {
        val fragment = show(VFPreviewCommentsFragment.newInstance(containerId, metadata, {}, settings(), 10, VFSortType.newest, 2, 3, null))
        val list = fragment.requireView().requireViewById<RecyclerView>(R.id.preview_comments_list)
        waitFor("the comments") { (list.adapter?.itemCount ?: 0) >= rows }
        return fragment to list
    }

    /** Taps the option titled [title] of the sheet the widget opened. */
    private fun pick(fragment: VFPreviewCommentsFragment, title: String) {
        var picker: BottomPickerFragment? = null
        waitFor("the picker") { picker = fragment.parentFragmentManager.findFragmentByTag("bottomPicker") as BottomPickerFragment?; picker?.view != null }
        picker!!.requireView().requireViewById<LinearLayout>(R.id.bottom_picker_list).children
            .first { text(it, R.id.row_bottom_picker_text) == title }.performClick()
    }

    @Test
    fun sortPickerPutsTheMostLikedCommentFirst() {
        val (fragment, list) = open("match-sort-1")
        fragment.requireView().requireViewById<View>(R.id.preview_comments_sort_holder).performClick()
        pick(fragment, "Most liked")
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
        assertEquals(View.GONE, typing.visibility)
        waitFor("the typing indicator") {
            writer.view?.findViewById<VFEditText>(R.id.new_comment_text)?.setText("Wat ik ervan vind ${System.nanoTime()}")
            typing.visibility == View.VISIBLE
        }
    }

    @Test
    fun signedInReaderLikesACommentFromTheList() {
        signIn("like-reader")
        val (_, list) = open("match-like-1")
        // newest first: the comment with 7 likes leads
        row(list, 0).requireViewById<View>(R.id.row_comment_like_image).performClick()
        val container = container("match-like-1")
        waitFor("the like on the server") { comments(container).contains("\"total_likes\":8") }
    }

    @Test
    fun optionsSheetDeletesTheReadersOwnComment() {
        signIn("options-reader")
        val container = container("match-options-1")
        SdkTestSupport.call("/v4/livecomments/${DorvoLia.siteUUID.uppercase()}/$container/comments",
            body = """{"content":"Dit haal ik weer weg."}""", token = SdkTestSupport.session("options-reader")).close()
        val (fragment, list) = open("match-options-1", 8)
        row(list, 0).requireViewById<View>(R.id.row_comment_options).performClick()
        pick(fragment, "Delete")
        waitFor("the comment gone from the server") { !comments(container).contains("Dit haal ik weer weg.") }
        waitFor("the comment gone from the list") { list.adapter!!.itemCount == 6 }
    }
}
