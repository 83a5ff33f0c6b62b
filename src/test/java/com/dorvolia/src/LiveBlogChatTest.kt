/*
 * Tests the live blog fragment, the live chat's view model and its single-chat, reply and
 * reply-thread sheets against the local server. The private Chat helper creates a chat container
 * on the server, has three other readers post into it, builds the view model through its factory
 * with the host activity as owner, and installs listeners that record the chat list and count auth
 * changes. Results are checked in the list the model publishes, in the server's chat listing, or
 * in the server's request log and event-feed subscriptions. Setup and teardown are
 * SdkTestSupport's.
 */
package com.dorvolia.src

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvolia.src.SdkTestSupport.metadata
import com.dorvolia.src.SdkTestSupport.row
import com.dorvolia.src.SdkTestSupport.settings
import com.dorvolia.src.SdkTestSupport.show
import com.dorvolia.src.SdkTestSupport.signIn
import com.dorvolia.src.SdkTestSupport.text
import com.dorvolia.src.SdkTestSupport.waitFor
import com.dorvolia.src.fragments.chatReply.ChatReplyFragment
import com.dorvolia.src.fragments.liveblog.VFLiveBlogFragment
import com.dorvolia.src.fragments.livechat.LiveChatViewModel
import com.dorvolia.src.fragments.livechat.LiveChatViewModelFactory
import com.dorvolia.src.fragments.singleChat.SingleChatFragment
import com.dorvolia.src.fragments.viewChatReply.ViewChatReplyFragment
import com.dorvolia.src.interfaces.AuthStateInterface
import com.dorvolia.src.interfaces.ChatLoadedInterface
import com.dorvolia.src.model.local.ChatContent
import com.dorvolia.src.model.local.LiveChatSection
import com.dorvolia.src.model.local.VFSortType
import com.dorvolia.src.model.network.error.NetworkError
import com.dorvolia.src.services.auth.SessionManager
import com.dorvolia.src.services.liveBlog.LiveBlogService
import com.galveren.dorvolia.R
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.UUID
import standin.StandInServer

/** The live blog screen, the live chat's view model, its single-chat, reply and reply-thread sheets against the server. */
@RunWith(RobolectricTestRunner::class)
class LiveBlogChatTest {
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

    /** A live chat's view model as its screen makes it (the factory, the host as owner), and what it publishes. */
    private class Chat(containerId: String) {
        // The host is both the view model's owner and the fragment manager the sheets are shown
        // in.
        val host = SdkTestSupport.host()
        // a new chat starts empty: three other readers chat first
        private val opened = SdkTestSupport.call("/v4/chat/${DorvoLia.siteUUID.uppercase()}", "chat.galveren.co", """{"container_id":"$containerId"}""")
            .body!!.string().let { Regex("\"content_container_uuid\":\"([^\"]+)\"").find(it)!!.groupValues[1] }
            .also { c -> listOf("Wat een sfeer hier!", "Kom op Amstelstad!", "Nog tien minuten.").forEachIndexed { i, text ->
                SdkTestSupport.call("/v4/chat/${DorvoLia.siteUUID.uppercase()}/$c/chats", "chat.galveren.co",
                    """{"content":"$text"}""", SdkTestSupport.session("chat-fan-$i")).close() } }
        // Created through ViewModelProvider with the host as owner, so clearing the host's
        // viewModelStore clears this model.
        val model = ViewModelProvider(host, LiveChatViewModelFactory(host, null, host.application, containerId, metadata, {}, settings()))[LiveChatViewModel::class.java]
        // Replaced wholesale each time the chat-list section is reported; other sections are
        // ignored.
        var chats = listOf<ChatContent>()
        var authChanges = 0
        // The container UUID is read from the first chat, so it is only valid once chats has
        // loaded; on an empty list first() throws.
        val container get() = chats.first().chat.contentContainerUUID
        // Uppercased because the server paths use the site id in upper case.
        val site get() = DorvoLia.siteUUID.uppercase()

        init {
            // Loading, scrolling and connection listeners are no-ops; only chat lists and auth
            // changes are recorded.
            model.chatLoadingInterface = object : LiveChatViewModel.ChatLoadingInterface {
                override fun chatContainerCanLoadMore(canLoadMore: Boolean) {}
                override fun chatContainerLoading(isLoading: Boolean) {}
            }
            model.chatsLoadedInterface = object : ChatLoadedInterface {
                override fun chatsLoaded(section: LiveChatSection, chatContents: List<ChatContent>, reset: Boolean) {
                    if (section == LiveChatSection.chatList) chats = chatContents.toList()
                }
                override fun chatsLoadingMore(section: LiveChatSection, loadingMore: Boolean) {}
                override fun newChatPosted() {}
            }
            model.chatsScrollingInterface = com.dorvolia.src.interfaces.ChatScrollingInterface { _, _ -> }
            model.chatConnectionInterface = LiveChatViewModel.ChatConnectionInterface { }
            // Counts each auth-state change the model reports, checked by the last test.
            model.authStateInterface = AuthStateInterface { authChanges++ }
            // The constructor returns only after the three seeded chats are published.
            waitFor("the chats") { chats.size == 3 }
        }

        /** The chats on the server, as another client reads them. */
        fun onServer(): List<JsonObject> =
            JsonParser.parseString(SdkTestSupport.get("/v4/chat/$site/$container/chats?limit=50&reply_limit=50", "chat.galveren.co"))
                .asJsonObject.getAsJsonArray("contents").map { it.asJsonObject }

        /** Another reader writes a chat, or a reply to the chat [parent]. */
        fun post(token: String, text: String, parent: String? = null) = SdkTestSupport.call(
            "/v4/chat/$site/$container/chats" + (parent?.let { "/$it" } ?: ""), "chat.galveren.co",
            """{"content":"$text"}""", SdkTestSupport.session(token)).close()
    }

    @Test
    fun liveBlogShowsItsStoriesWithTheirAuthorsAndAStoryPostedWhileOpen() {
        // Signed in, so the story posted later carries the current user's name.
        signIn("blog-reporter")
        val fragment = show(VFLiveBlogFragment.newInstance("match-blog-1", metadata, {}, settings(), 2, VFSortType.newest))
        val list = fragment.requireView().requireViewById<RecyclerView>(R.id.liveblog_list)
        // the blog's stories of the data set, newest first, each with its author
        waitFor("the blog's stories") { list.adapter?.itemCount == 2 }
        assertEquals("Gele kaart voor de aanvoerder van Maasstad na een late sliding.", text(row(list, 0), R.id.row_story_content))
        assertEquals("Fatima El Amrani", text(row(list, 0), R.id.row_story_user))
        assertEquals("Aftrap! Amstelstad begint met de wind in de rug.", text(row(list, 1), R.id.row_story_content))
        assertEquals("Mark Jansen", text(row(list, 1), R.id.row_story_user))

        // a story posted while the blog is open comes in on the event feed, on top
        val container = Regex("\"content_container_uuid\":\"([^\"]+)\"")
            .find(SdkTestSupport.get("/v4/liveblog/${DorvoLia.siteUUID.uppercase()}?container_id=match-blog-1", "usercontent.galveren.co"))!!.groupValues[1]
        // Posts a story through the SDK's service while the blog is open; both callbacks are
        // empty, so the wait below is the only check.
        DorvoLia.liveBlogService.newStory(UUID.fromString(container), metadata, "Goal! 1-0 voor Amstelstad.", object : LiveBlogService.CreateStoryCallback {
            override fun onSuccess(response: Void?) {}
            override fun onError(error: NetworkError?) {}
        })
        // The story must reach the open list without a reload, making three rows.
        waitFor("the new story") { list.adapter?.itemCount == 3 }
        assertEquals("Goal! 1-0 voor Amstelstad.", text(row(list, 0), R.id.row_story_content))
        // The new story shows the signed-in user's name as author.
        assertEquals(SessionManager.getInstance().currentUser.name, text(row(list, 0), R.id.row_story_user))
    }

    @Test
    fun liveChatLoadsTheChatsAndSendsOne() {
        signIn("chat-reader")
        val chat = Chat("match-chat-1")

        // The callback receives null once the chat is sent; the non-null start value tells success
        // apart from the callback not having run yet.
        var sent: String? = "pending"
        chat.model.sendMessage("Kom op mannen!") { sent = it }
        waitFor("the chat sent") { sent == null }
        // the server announces it on the event feed; the view model adds it to the list
        waitFor("the new chat in the list") { chat.chats.any { it.chat.content == "Kom op mannen!" } }

        // a reply from the first chat's reply sheet lands under that chat
        val parent = chat.chats.first().chat.contentUUID
        // Opens the reply sheet for the first chat with the model's container settings.
        val reply = ChatReplyFragment.newInstance(chat.chats.first(), chat.model.containerSettings, "match-chat-1", metadata, {}, settings())
        reply.show(chat.host.supportFragmentManager, "reply")
        waitFor("the reply sheet") { reply.view != null }
        reply.requireView().requireViewById<TextView>(R.id.chat_reply_edit_text).text = "Zeker weten!"
        reply.requireView().requireViewById<View>(R.id.chat_reply_send).performClick()
        // The reply must be on the server with the first chat's UUID as parent_uuid.
        waitFor("the reply on the server") { chat.onServer().any { it["content"].asString == "Zeker weten!" && it["parent_uuid"].asString == parent } }
    }

    @Test
    fun singleChatSheetLikesTheChat() {
        signIn("single-chat-reader")
        val chat = Chat("match-chat-2")
        val first = chat.chats.first()
        // Reads the chat's like count fresh from the server on each call.
        fun likes() = chat.onServer().first { it["content_uuid"].asString == first.chat.contentUUID }["total_likes"].asInt
        val before = likes()
        val sheet = SingleChatFragment.newInstance(first, chat.model.containerSettings, "match-chat-2", metadata, {}, settings())
        sheet.show(chat.host.supportFragmentManager, "singleChat")
        waitFor("the sheet") { sheet.view != null }
        assertEquals(first.chat.content, text(sheet.requireView(), R.id.single_chat_user_content))
        // Pressing the like circle must raise the server's count by exactly one.
        sheet.requireView().requireViewById<View>(R.id.single_chat_like_circle).performClick()
        waitFor("the like on the server") { likes() == before + 1 }
    }

    @Test
    fun replyThreadSheetShowsAReplyUnderItsChatAndAReplyToADeletedChatIsLeftOut() {
        signIn("thread-reader")
        val chat = Chat("match-chat-3")
        val parent = chat.chats.first()
        // Another reader replies to the first chat on the server side.
        chat.post("thread-other", "Precies!", parent.chat.contentUUID)
        waitFor("the reply in the chat") { chat.chats.any { it.chat.content == "Precies!" } }
        // The sheet is opened on the reply, and must show both the parent's text and the reply.
        val sheet = ViewChatReplyFragment.newInstance(chat.chats.first { it.chat.content == "Precies!" }, {}, settings())
        sheet.show(chat.host.supportFragmentManager, "viewChatReply")
        waitFor("the sheet") { sheet.view != null }
        assertEquals(parent.chat.content, text(sheet.requireView(), R.id.view_chat_reply_content_content))
        assertEquals("Precies!", text(sheet.requireView(), R.id.view_chat_reply_reply_content))

        // the reader takes back their own chat; a reply to it that comes in after is left out
        chat.model.sendMessage("Dit neem ik terug") {}
        waitFor("the own chat") { chat.chats.any { it.chat.content == "Dit neem ik terug" } }
        val own = chat.chats.first { it.chat.content == "Dit neem ik terug" }
        // Deletes the reader's own chat; the wait requires it gone from both the model's list and
        // the server.
        chat.model.deleteChat(own)
        waitFor("the chat deleted") { chat.chats.none { it.chat.content == own.chat.content } && chat.onServer().none { it["content"].asString == own.chat.content } }
        // A reply to the deleted chat is posted after the deletion.
        chat.post("thread-other", "Te laat", own.chat.contentUUID)
        // Waits until the model has asked the server for the deleted parent by its UUID.
        waitFor("the deleted chat asked for") {
            StandInServer.data().requests.contains("GET /v4/chat/${chat.site}/${chat.container}/chats/${own.chat.contentUUID}/single")
        }
        // A later unrelated chat acts as a marker: once it shows up, the late reply has had time
        // to be handled, so its absence is meaningful.
        chat.post("thread-other", "Nog een")
        waitFor("the next chat") { chat.chats.any { it.chat.content == "Nog een" } }
        assertTrue(chat.chats.none { it.chat.content == "Te laat" })
    }

    @Test
    fun replyThreadSheetRestoredAfterTheProcessWasKilledCloses() {
        val chat = Chat("match-chat-5")
        // A reply to the first chat, so the reply-thread sheet has a reply to show.
        chat.post("thread-other", "Klopt", chat.chats.first().chat.contentUUID)
        waitFor("the reply in the chat") { chat.chats.any { it.chat.content == "Klopt" } }
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        ViewChatReplyFragment.newInstance(chat.chats.first { it.chat.content == "Klopt" }, {}, settings()).show(screen.get().supportFragmentManager, "viewChatReply")
        // Executes the pending show so the sheet is part of the state saved below.
        screen.get().supportFragmentManager.executePendingTransactions()
        // the process is killed; the system makes the screen again from its saved state, without the sheet's chat
        val state = Bundle().also { screen.pause().stop().saveInstanceState(it) }
        // A new activity built from the saved bundle stands for the screen recreated after the
        // process was killed.
        val again = Robolectric.buildActivity(AppCompatActivity::class.java).setup(state).get()
        // The restored screen must not hold the sheet under its tag.
        assertNull(again.supportFragmentManager.findFragmentByTag("viewChatReply"))
    }

    @Test
    fun clearedChatModelClosesItsEventFeedAndDropsItsReceivers() {
        val chat = Chat("match-chat-4")
        val container = chat.container
        // True while any event feed on the server lists this chat's container.
        fun watched() = StandInServer.data().eventFeeds.values.any { container in it }
        waitFor("the chat's subscription") { watched() }
        val broadcasts = LocalBroadcastManager.getInstance(DorvoLia.context)
        // sendBroadcastSync delivers at once, so the count can be asserted on the next line
        // without waiting.
        broadcasts.sendBroadcastSync(Intent("USER_AUTH_CHANGE"))
        assertEquals(1, chat.authChanges)

        // the screen goes: its view models are cleared
        chat.host.viewModelStore.clear()
        // After the store is cleared, the same broadcast must not reach the model, so the count
        // stays at one.
        broadcasts.sendBroadcastSync(Intent("USER_AUTH_CHANGE"))
        assertEquals(1, chat.authChanges)
        // The server must also see the model's event-feed subscription end.
        waitFor("the event feed closed") { !watched() }
    }
}
