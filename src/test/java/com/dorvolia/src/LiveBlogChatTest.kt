package com.dorvolia.src

import android.view.View
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorvolia.src.SdkTestSupport.metadata
import com.dorvolia.src.SdkTestSupport.settings
import com.dorvolia.src.SdkTestSupport.show
import com.dorvolia.src.SdkTestSupport.signIn
import com.dorvolia.src.SdkTestSupport.waitFor
import com.dorvolia.src.fragments.chatReply.ChatReplyFragment
import com.dorvolia.src.fragments.liveblog.VFLiveBlogFragment
import com.dorvolia.src.fragments.livechat.LiveChatViewModel
import com.dorvolia.src.interfaces.AuthStateInterface
import com.dorvolia.src.interfaces.ChatLoadedInterface
import com.dorvolia.src.model.local.ChatContent
import com.dorvolia.src.model.local.LiveChatSection
import com.dorvolia.src.model.local.VFSortType
import com.galveren.dorvolia.R
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** The live blog screen, the live chat's view model and its reply sheet against the server. */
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

    @Test
    fun liveBlogShowsItsPosts() {
        val fragment = show(VFLiveBlogFragment.newInstance("match-blog-1", metadata, {}, settings(), 2, VFSortType.newest))
        val list = fragment.requireView().requireViewById<RecyclerView>(R.id.liveblog_list)
        waitFor("the blog's posts") { list.adapter?.itemCount == 3 }
    }

    @Test
    fun liveChatLoadsTheChatsAndSendsOne() {
        signIn("chat-reader")
        val model = LiveChatViewModel(ApplicationProvider.getApplicationContext(), SavedStateHandle(), "match-chat-1", metadata, {}, settings())
        var chats = listOf<ChatContent>()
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
        model.authStateInterface = AuthStateInterface { }
        waitFor("the chats") { chats.size == 3 }

        var sent: String? = "pending"
        model.sendMessage("Kom op mannen!") { sent = it }
        waitFor("the chat sent") { sent == null }
        // the server announces it on the event feed; the view model adds it to the list
        waitFor("the new chat in the list") { chats.any { it.chat.content == "Kom op mannen!" } }

        // a reply from the first chat's reply sheet lands under that chat
        val parent = chats.first().chat.contentUUID
        val reply = ChatReplyFragment.newInstance(chats.first(), model.containerSettings, "match-chat-1", metadata, {}, settings())
        reply.show(SdkTestSupport.host().supportFragmentManager, "reply")
        waitFor("the reply sheet") { reply.view != null }
        reply.requireView().requireViewById<TextView>(R.id.chat_reply_edit_text).text = "Zeker weten!"
        reply.requireView().requireViewById<View>(R.id.chat_reply_send).performClick()
        val container = chats.first().chat.contentContainerUUID
        waitFor("the reply on the server") {
            JsonParser.parseString(SdkTestSupport.get("/v4/chat/${DorvoLia.siteUUID.uppercase()}/$container/chats?limit=50&reply_limit=50", "chat.galveren.co"))
                .asJsonObject.getAsJsonArray("contents").map { it.asJsonObject }
                .any { it["content"].asString == "Zeker weten!" && it["parent_uuid"].asString == parent }
        }
    }
}
