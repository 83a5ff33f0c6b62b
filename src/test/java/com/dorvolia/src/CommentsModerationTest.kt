/*
 * Robolectric tests for moderation and profile screens, run against the StandInServer. Each test
 * shows a fragment, drives it through its views and polls with waitFor until the screen or the
 * server's data agrees. One test points the SDK at unreachable and failing servers through the
 * StandInServer property. Another recreates an activity to check what the carousel's view model
 * keeps.
 */
package com.dorvolia.src

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dorvolia.src.SdkTestSupport.container
import com.dorvolia.src.SdkTestSupport.get
import com.dorvolia.src.SdkTestSupport.row
import com.dorvolia.src.SdkTestSupport.settings
import com.dorvolia.src.SdkTestSupport.show
import com.dorvolia.src.SdkTestSupport.signIn
import com.dorvolia.src.SdkTestSupport.text
import com.dorvolia.src.SdkTestSupport.waitFor
import com.dorvolia.src.fragments.base.VFFragment
import com.dorvolia.src.fragments.commentContainerSettings.CommentContainerSettingsFragment
import com.dorvolia.src.fragments.profile.VFProfileFragment
import com.dorvolia.src.fragments.trending.TrendingViewModel
import com.dorvolia.src.fragments.trending.VFCarrouselTrendingFragment
import com.dorvolia.src.interfaces.VFAdInterface
import com.dorvolia.src.model.local.VFProfilePresentationType
import com.dorvolia.src.model.local.VFTrendingSortType
import com.dorvolia.src.services.auth.SessionManager
import com.galveren.dorvolia.R
import com.google.android.material.tabs.TabLayout
import java.util.UUID
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** A moderator's container settings, the trending carousel, a user's profile and the reader's own notifications feed. */
@RunWith(RobolectricTestRunner::class)
class CommentsModerationTest {
    /**
     * StandInServer starts once before the class; setUp and tearDown run SdkTestSupport around
     * each test.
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

    @Test
    fun containerSettingsHideTheConversation() {
        container("match-settings-1")
        val sheet = CommentContainerSettingsFragment.newInstance("match-settings-1", UUID.fromString(DorvoLia.siteUUID), settings())
        sheet.show(SdkTestSupport.host().supportFragmentManager, "settings")
        var rows: LinearLayout? = null
        // Each poll re-reads the list, which exists only once the sheet's view is made; the
        // settings count as loaded when it holds 3 rows.
        waitFor("the settings") { rows = sheet.view?.findViewById(R.id.comment_container_settings_list); (rows?.childCount ?: 0) == 3 }
        // hidden, premoderation, closing date
        rows!!.getChildAt(0).requireViewById<SwitchCompat>(R.id.row_settings_switch).performClick()
        // Reads the container back through get until the hidden flag is stored.
        waitFor("the hidden conversation on the server") {
            get("/v4/livecomments/${DorvoLia.siteUUID.uppercase()}/contentcontainer/id?container_id=match-settings-1").contains("\"is_hidden\":true")
        }
    }

    @Test
    fun trendingCarouselListsTheActiveConversations() {
        container("match-trending-1")
        val fragment = show(VFCarrouselTrendingFragment.newInstance("match-trending-1", "Populair", 10, 7, 24, VFTrendingSortType.comments, settings()))
        val list = fragment.requireView().requireViewById<RecyclerView>(R.id.trending_carrousel_list)
        // Waits for at least one trending row before reading row 0.
        waitFor("the trending articles") { (list.adapter?.itemCount ?: 0) > 0 }
        // the conversations of the data set's articles, under the articles' titles
        val titles = StandInServer.data().array("articles").map { it.asJsonObject["title"].asString }
        assertTrue(text(row(list, 0), R.id.row_trending_carrousel_title) in titles)
    }

    @Test
    fun containerSettingsStopLoadingWhenTheServerCannotBeReachedOrAnswersAnError() {
        // The configured server address is saved so each pass can restore it in finally, whatever
        // the outcome.
        val server = System.getProperty(StandInServer.PROPERTY)
        val failing = MockWebServer().apply { dispatcher = object : Dispatcher() { override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(500) }; start() }
        // nothing answers on port 1; the other server answers every request with an error
        for (address in listOf("http://127.0.0.1:1", failing.url("/").toString().removeSuffix("/"))) {
            System.setProperty(StandInServer.PROPERTY, address)
            try {
                val sheet = CommentContainerSettingsFragment.newInstance("match-settings-2", UUID.fromString(DorvoLia.siteUUID), settings())
                sheet.show(SdkTestSupport.host().supportFragmentManager, "settings")
                waitFor("the spinner to stop") { sheet.view?.findViewById<View>(R.id.comment_container_settings_loading)?.visibility == View.GONE }
            } finally {
                System.setProperty(StandInServer.PROPERTY, server)
            }
        }
        failing.shutdown()
    }

    @Test
    fun turnedCarouselsModelLetsGoOfTheOldScreenAsItsAdSource() {
        container("match-trending-2")
        // Built with setup() so the activity is resumed and can host the fragment at once.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val old = VFCarrouselTrendingFragment.newInstance("match-trending-2", "Populair", 10, 7, 24, VFTrendingSortType.comments, settings())
        // Ad interface set on the old fragment: an ad every 3 rows from position 1, with no ad
        // view returned.
        old.setAdInterface(object : VFAdInterface {
            override fun getAdInterval(fragment: VFFragment?) = 3
            override fun getFirstAdPosition(fragment: VFFragment?) = 1
            override fun generateAd(fragment: VFFragment?, index: Int): ViewGroup? = null
        })
        screen.get().supportFragmentManager.beginTransaction().add(old, "carousel").commitNow()
        // the device turns: the screen is made anew, its view model kept
        screen.recreate()
        SdkTestSupport.hosts += screen.get()
        val again = screen.get().supportFragmentManager.findFragmentByTag("carousel")!!
        // After recreation, the new fragment's view model must not hold the old fragment as its ad
        // interface.
        assertNotSame(old, ViewModelProvider(again)[TrendingViewModel::class.java].adInterface)
    }

    @Test
    fun profileShowsTheUserAndTheirComments() {
        container("match-profile-1")
        // The fixed UUID is a user in the StandInServer data; the profile passes once its name
        // matches and its comments list has rows.
        val fragment = show(VFProfileFragment.newInstance(UUID.fromString("c0a8e5a2-4b1f-4d2e-9a6b-1f2e3d4c5b6a"), VFProfilePresentationType.feed, {}, settings()))
        val list = fragment.requireView().requireViewById<RecyclerView>(R.id.profile_comments_list)
        waitFor("the profile") { text(fragment.requireView(), R.id.profile_name) == "Sanne de Vries" && (list.adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun readerMutesAndUnmutesAUserFromTheirProfile() {
        // Signed in first, so the profile offers the Mute button for another user.
        signIn("mute-reader")
        val sanne = "c0a8e5a2-4b1f-4d2e-9a6b-1f2e3d4c5b6a"
        val fragment = show(VFProfileFragment.newInstance(UUID.fromString(sanne), VFProfilePresentationType.feed, {}, settings()))
        val button = fragment.requireView().requireViewById<View>(R.id.profile_mute)
        // the reader's mutes as the SDK reads them
        val mutes = "/v2/www.sportsite.example/mutes/${SessionManager.getInstance().currentUser.id}"
        waitFor("the Mute button") { button.visibility == View.VISIBLE && text(button, R.id.mute_text) == "Mute" }
        button.performClick()
        // Each click is checked on both sides: the label flips, and the user's UUID appears in,
        // then leaves, the reader's mutes on the server.
        waitFor("the mute on the server") { text(button, R.id.mute_text) == "Unmute" && get(mutes, "api.galveren.co").contains(sanne) }
        // The reader's own profile must list the muted user too, and no longer after unmuting.
        assertTrue("Sanne de Vries" in ownMutes())
        button.performClick()
        waitFor("the unmute on the server") { text(button, R.id.mute_text) == "Mute" && !get(mutes, "api.galveren.co").contains(sanne) }
        assertFalse("Sanne de Vries" in ownMutes())
    }

    /** The names in the Mutes tab of the reader's own profile, opened anew and loaded (the tab's title then counts them). */
    private fun ownMutes(): List<String> {
        // A fresh profile fragment for the signed-in reader's own UUID.
        val own = show(VFProfileFragment.newInstance(UUID.fromString(SessionManager.getInstance().userUUID), VFProfilePresentationType.feed, {}, settings())).requireView()
        own.requireViewById<View>(R.id.profile_options_community).performClick()
        // Tab 2 is selected so its list loads.
        val tab = own.requireViewById<TabLayout>(R.id.profile_community_tabs).getTabAt(2)!!.apply { select() }
        waitFor("the reader's mutes") { tab.text!!.endsWith(")") }
        val list = own.requireViewById<RecyclerView>(R.id.profile_community_mutes)
        // Reads the name from each row of the mutes list.
        return (0 until list.adapter!!.itemCount).map { text(row(list, it), R.id.row_user_user) }
    }

    @Test
    fun ownProfileFeedShowsAReplyToTheReadersComment() {
        signIn("feed-reader")
        val container = container("match-feed-1")
        val comments = "/v4/livecomments/${DorvoLia.siteUUID.uppercase()}/$container/comments"
        // The new comment's content_uuid is taken from the post response with a regex, so the
        // reply can target it.
        val mine = Regex("\"content_uuid\":\"([^\"]+)\"").find(SdkTestSupport.call(comments, body = """{"content":"Mijn mening."}""",
            token = SdkTestSupport.session("feed-reader")).body!!.string())!!.groupValues[1]
        // another reader replies from the article's page
        SdkTestSupport.call("$comments/$mine", body = """{"content":"Goed punt!","metadata":{"origin_title":"Verslag"}}""",
            token = SdkTestSupport.session("feed-other")).close()

        // The signed-in reader's own UUID, whose profile feed holds the notification.
        val me = UUID.fromString(SessionManager.getInstance().userUUID)
        val fragment = show(VFProfileFragment.newInstance(me, VFProfilePresentationType.feed, {}, settings()))
        // today, yesterday or older, by the notification's time against the device clock
        val days = listOf(R.id.profile_feed_list_today, R.id.profile_feed_list_yesterday, R.id.profile_feed_list_older)
            .map { fragment.requireView().requireViewById<RecyclerView>(it) }
        // Exactly one notification across the three day lists, whichever day it falls in.
        waitFor("the notification") { days.sumOf { it.adapter?.itemCount ?: 0 } == 1 }
        // The other reader's display name: Lezer plus the first 4 characters of the name-based
        // UUID of its session name.
        val other = "Lezer " + UUID.nameUUIDFromBytes("feed-other".toByteArray()).toString().take(4)
        val line = text(row(days.first { it.adapter!!.itemCount == 1 }, 0), R.id.row_notification_content)
        // The line names the replier and ends with the origin title sent in the reply's metadata,
        // in quotes.
        assertTrue(line, line.startsWith("$other replied to your comment") && line.endsWith("\"Verslag\""))
    }
}
