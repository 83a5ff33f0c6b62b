package com.dorvolia.src

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorvolia.src.SdkTestSupport.comments
import com.dorvolia.src.SdkTestSupport.container
import com.dorvolia.src.SdkTestSupport.get
import com.dorvolia.src.SdkTestSupport.metadata
import com.dorvolia.src.SdkTestSupport.row
import com.dorvolia.src.SdkTestSupport.settings
import com.dorvolia.src.SdkTestSupport.show
import com.dorvolia.src.SdkTestSupport.signIn
import com.dorvolia.src.SdkTestSupport.text
import com.dorvolia.src.SdkTestSupport.waitFor
import com.dorvolia.src.fragments.polls.VFPollFragment
import com.dorvolia.src.model.network.authentication.login.LoginResponse
import com.dorvolia.src.model.network.authentication.signup.SignUpResponse
import com.dorvolia.src.model.network.error.NetworkError
import com.dorvolia.src.services.auth.AuthService
import com.dorvolia.src.services.auth.SessionManager
import com.dorvolia.src.services.liveComments.LiveCommentsService
import com.dorvolia.src.utils.HeaderUtils
import com.dorvolia.src.view.VFEditText
import com.galveren.dorvolia.R
import java.util.UUID
import okhttp3.Headers.Companion.headersOf
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** The poll screen, the SDK's sign-in calls (e-mail sign-up and sign-in, refresh on 401, logout) and the comment count. */
@RunWith(RobolectricTestRunner::class)
class PollsAuthTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    /**
     * Initialises the SDK against the server and logs out any session a previous test left behind.
     */
    @Before
    fun setUp() = SdkTestSupport.setUp()

    /**
     * Removes the fragments of every activity recorded in SdkTestSupport.hosts, which clears their
     * view models before the next test signs in.
     */
    @After
    fun tearDown() = SdkTestSupport.tearDown()

    @Test
    fun pollShowsItsOptionsAndCountsAVote() {
        // signIn performs a cookie login and throws through check if the SDK is still logged out
        // afterwards.
        signIn("poll-reader")
        val container = container("match-poll-1")
        val fragment = show(VFPollFragment.newInstance(UUID.fromString(container), {}, settings()))
        val list = fragment.requireView().requireViewById<RecyclerView>(R.id.poll_list)
        // The adapter fills asynchronously from the server; waitFor throws after ten seconds
        // unless it reports exactly three items.
        waitFor("the poll's options") { list.adapter?.itemCount == 3 }
        assertEquals("Wie wordt kampioen?", text(fragment.requireView(), R.id.poll_title))
        // row creates and binds a fresh holder for position 1, so the click runs the adapter's
        // bound listener for the second item without a layout pass.
        row(list, 1).requireViewById<android.view.View>(R.id.row_poll_container).performClick()
        // Reads the poll back from the polls host as another client would; the wait ends once the
        // stored poll for this container shows one vote.
        waitFor("the vote on the server") { get("/v1/polls/${DorvoLia.siteUUID.uppercase()}/$container", "polls.galveren.co").contains("\"votes\":1") }
    }

    @Test
    fun signedInReaderCreatesAPollWhereThereIsNone() {
        signIn("poll-maker")
        // a conversation without a poll: the screen offers the form
        val container = container("match-poll-2")
        // The container is new and has no poll, so the fragment shows its creation form instead of
        // a list.
        val screen = show(VFPollFragment.newInstance(UUID.fromString(container), {}, settings())).requireView()
        waitFor("the poll form") { screen.requireViewById<android.view.View>(R.id.poll_create_holder).visibility == android.view.View.VISIBLE }
        screen.requireViewById<VFEditText>(R.id.poll_question).setText("Wie scoort er vandaag?")
        screen.requireViewById<VFEditText>(R.id.poll_option1).setText("Bakker")
        screen.requireViewById<VFEditText>(R.id.poll_option2).setText("Jansen")
        screen.requireViewById<android.view.View>(R.id.poll_publish).requireViewById<android.view.View>(R.id.button_background).performClick()
        waitFor("the new poll sent to the conversation") {
            // Ends as soon as the server's request log holds the POST that creates polls under
            // this container.
            StandInServer.data().requests.contains("POST /v1/polls/${DorvoLia.siteUUID.uppercase()}/$container/polls")
        }
    }

    @Test
    fun pollRestoredAfterTheProcessWasKilledIsRemoved() {
        val container = container("match-poll-3")
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // add with only a tag attaches the fragment to no container view; commitNow registers it
        // before the state is saved.
        screen.get().supportFragmentManager.beginTransaction().add(VFPollFragment.newInstance(UUID.fromString(container), {}, settings()), "poll").commitNow()
        // the process is killed; the system makes the screen again from its saved state, without the poll's settings
        val state = Bundle().also { screen.pause().stop().saveInstanceState(it) }
        // Recreates the activity from the saved bundle, which makes the fragment manager restore
        // the poll fragment without the arguments passed to newInstance.
        val again = Robolectric.buildActivity(AppCompatActivity::class.java).setup(state).get()
        // Registered so that tearDown removes any fragments the restored activity holds.
        SdkTestSupport.hosts += again
        assertNull(again.supportFragmentManager.findFragmentByTag("poll"))
    }

    @Test
    fun expiredTokenIsRefreshedThenLogoutEndsTheSession() {
        signIn("auth-reader")
        val sessions = SessionManager.getInstance()
        // Kept for comparison with the token that the refresh produces.
        val session = sessions.sessionId
        // the access token runs out: the server answers 401, the SDK refreshes it and sends again
        sessions.createLoginSession("expired-token", sessions.refreshToken, session)
        val container = container("match-auth-1")
        // Wraps createComment so that each callback reports a Boolean: true on success, false on
        // error.
        fun post(text: String, done: (Boolean) -> Unit) = DorvoLia.liveCommentsService.createComment(UUID.fromString(DorvoLia.siteUUID),
            UUID.fromString(container), metadata, text, object : LiveCommentsService.CreateCommentCallback {
                override fun onSuccess(responseBody: ResponseBody?) = done(true)
                override fun onError(e: NetworkError?) = done(false)
            })
        var posted: Boolean? = null
        post("Na de verversing") { posted = it }
        waitFor("the comment after the refresh") { posted != null }
        assertEquals(true, posted)
        // After the refresh, the access token equals the session id that was read before the
        // expired token was stored.
        assertEquals(session, sessions.authToken)
        // The comment is on the server, which shows the request was sent again after the 401.
        assert(comments(container).contains("Na de verversing"))

        // signed out, the SDK sends no session and the server refuses the comment
        DorvoLia.auth().logout()
        assertFalse(sessions.isLoggedIn)
        posted = null
        post("Zonder sessie") { posted = it }
        waitFor("the refusal") { posted != null }
        // With no session, the same call ends in onError.
        assertEquals(false, posted)
    }

    @Test
    fun sessionCookiesAreReadWholeAndAClearedOneIsEmpty() {
        // the server clears the session at logout and sends a refresh token with base64 padding
        val cookies = HeaderUtils.extractSessionCookies(headersOf("Set-Cookie", "VfSess=; Path=/", "Set-Cookie", "VfRefresh=cmVmcmVzaA==; Path=/"))
        // The cleared VfSess cookie gives an empty session id.
        assertEquals("", cookies.sessionId)
        // The refresh value keeps its trailing '=' characters, so it is not cut at an '=' inside
        // the value.
        assertEquals("cmVmcmVzaA==", cookies.refreshToken)
    }

    @Test
    fun commentCountComesFromTheServer() {
        val container = container("match-count-1")
        // Posts one comment as a separately signed-in client through the server's API; the
        // response is closed to release its connection.
        SdkTestSupport.call("/v4/livecomments/${DorvoLia.siteUUID.uppercase()}/$container/comments",
            body = """{"content":"Nummer vier."}""", token = SdkTestSupport.session("count-reader")).close()
        var count: Int? = null
        // getCommentCount takes the conversation's container id, not the content container UUID
        // returned above.
        DorvoLia.liveComments().getCommentCount("match-count-1", object : LiveCommentsService.CommentCountCallback {
            override fun onSuccess(commentsCount: Int?) { count = commentsCount }
            override fun onError(e: NetworkError?) {}
        })
        waitFor("the count") { count != null }
        // The count covers the comments copied from a-1 into this conversation plus the one posted
        // above.
        assertEquals(4, count)
    }

    @Test
    fun readerSignsUpWithEmailAndSignsInAgain() {
        val auth = DorvoLia.auth()
        val sessions = SessionManager.getInstance()
        var signedUp: SignUpResponse? = null
        auth.signup("Eva Bakker", "eva@example.nl", "geheim-123", object : AuthService.SignUpCallback {
            override fun onSuccess(response: SignUpResponse?) { signedUp = response }
            override fun onError(error: NetworkError?) {}
        })
        // sign-up signs the new account in
        waitFor("the sign-up") { signedUp != null }
        // Sign-up alone leaves the SDK logged in with the new account's name.
        assertTrue(sessions.isLoggedIn)
        assertEquals("Eva Bakker", sessions.currentUser.name)
        // Kept to check that a later sign-in returns the same account.
        val user = sessions.userUUID
        auth.logout()

        // Signs in with the given password and returns "ok", or the error's message, once either
        // callback has run.
        fun login(password: String): String? {
            var answer: String? = null
            auth.login("eva@example.nl", password, object : AuthService.LoginCallback {
                override fun onSuccess(response: LoginResponse?) { answer = "ok" }
                override fun onError(error: NetworkError?) { answer = error!!.message }
            })
            waitFor("the sign-in") { answer != null }
            return answer
        }
        // A wrong password yields the server's message and leaves the SDK signed out.
        assertEquals("Wrong e-mail address or password", login("fout"))
        assertFalse(sessions.isLoggedIn)
        assertEquals("ok", login("geheim-123"))
        assertEquals(user, sessions.userUUID)

        var reset: String? = null
        auth.passwordReset("eva@example.nl", object : AuthService.PasswordResetCallback {
            override fun onSuccess() { reset = "sent" }
            override fun onError(error: NetworkError?) { reset = error!!.message }
        })
        waitFor("the password reset") { reset != null }
        assertEquals("sent", reset)
    }
}
