/*
 * Drives the two article view models and PollVotingManager directly, with no screen, against the
 * StandInServer started once for the class. Each test starts the work, then polls with the local
 * waitFor until the state changes. Finally it checks the view state or the data the server
 * recorded.
 */
package nl.vi.feature.articleDetail

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import java.time.Duration
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.articleDetail._native.ui.components.poll.domain.PollVotingManager
import nl.vi.feature.articleDetail._native.ui.components.poll.data.PollResult
import nl.vi.feature.articleDetail._native.ui.viewmodels.NativeArticleViewModel
import nl.vi.feature.articleDetail.web.data.ArticleDetailWebViewEvent
import nl.vi.feature.articleDetail.web.ui.WebArticleDetailViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The article screens' view models and the poll vote, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ArticleDetailTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    /**
     * Up to 200 rounds, each running 50 ms of main-looper time plus a 20 ms real sleep. On timeout
     * it just returns, and the asserts that follow fail.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun nativeArticleLoadsFromTheServer() {
        val model = NativeArticleViewModel(SavedStateHandle(), "a-1", false) {}
        waitFor { model.nativeArticleViewState.value.articleDetailData.title.isNotBlank() }
        assertEquals("Amstelstad wint topper van Maasstad", model.nativeArticleViewState.value.articleDetailData.title)
    }

    @Test
    fun webArticleHandsAMatchLinkToTheRouter() {
        val events = mutableListOf<OnViEventClick>()
        // The handler records each routed event so the test can read what the router received.
        val model = WebArticleDetailViewModel(SavedStateHandle(), "https://www.example.org/page") { events.add(it) }
        model.handleViewEvent(ArticleDetailWebViewEvent.HandlingDeeplink("vi://match/m-1"))
        waitFor { events.isNotEmpty() }
        assertEquals(OnViEventClick.MatchDetail("m-1"), events.first())
        // The deeplink flag is cleared once the link has been handed on.
        assertFalse(model.webArticleViewState.value.isHandlingDeeplink)
    }

    @Test
    fun pollVoteReachesTheServer() {
        PollVotingManager.init()
        var result: PollResult? = null
        PollVotingManager.vote("poll-1", "o-2") { result = it }
        waitFor { result != null }
        assertNotNull(result)
        // One vote counts as 1 in the server's tally for option o-2 of poll-1.
        assertEquals(1, StandInServer.data().pollVotes["poll-1"]?.get("o-2"))
    }
}
