package nl.vi.feature.main.mainV2

import android.content.Context
import android.preference.PreferenceManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import nl.vi.R
import nl.vi.core.matches.MatchRepositoryV2
import nl.vi.core.matches.data.MatchListDisplayItem
import nl.vi.feature.main.mainV2.ui.MainActivityV2
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.domain.MyViRepositoryV2
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViBookmark.ui.MyViBookmarkViewModel
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViMatches.ui.MyViMatchesViewModel
import nl.vi.feature.my.login.LoginActivity
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow
import nl.vi.model.token.TokenResponseV2
import nl.vi.model.user.User
import nl.vi.shared.handler.keycloak.KeyCloakHandler
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/** The MyVi tab: my matches kept in the database, bookmarks of a pro user, links, login and settings. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp") // tall, so the lists compose all their rows
class MyViTabTest {

    companion object {
        /**
         * Runs once before the class's tests, so they share one server and its data.
         */
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Context get() = ApplicationProvider.getApplicationContext()

    private fun waitUntil(condition: () -> Boolean) = compose.waitUntil(20_000) {
        ShadowLooper.idleMainLooper()
        condition()
    }

    private fun waitForText(text: String) = waitUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Commits the two preferences synchronously before launching, then taps the MyVi tab once its
     * label shows.
     */
    private fun openMyViTab(): ActivityScenario<MainActivityV2> {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("ad_id", "test-ad-id").putBoolean("pro_onboarding_entered", true).commit()
        val scenario = ActivityScenario.launch(MainActivityV2::class.java)
        waitForText(app.getString(R.string.my_vi_text))
        compose.onNodeWithText(app.getString(R.string.my_vi_text)).performClick()
        return scenario
    }

    @Test
    fun myMatchesGoThroughTheDatabase() {
        var matches: List<MatchStateFlow>? = null
        // The day is m-1's LocalDate in ISO form, for example 2024-05-18; the callback flattens
        // every list in matchMap into one list of matches.
        runBlocking { MatchRepositoryV2.getMatches(StandInServer.data().let { it.matchDay(it.find("matches", "m-1")) }.toString()) { matches = it.matchMap.values.flatten() } }
        // The callback can arrive after runBlocking returns, so the test polls for it.
        waitUntil { matches != null }
        MyViRepositoryV2.addMatches(matches!!)
        val model = MyViMatchesViewModel(SavedStateHandle())
        // Ids are sorted so the check does not depend on the list's display order or on its
        // non-match items.
        fun shown() = model.myViMatches.filterIsInstance<MatchListDisplayItem.MatchItem>().map { it.match.id }.sorted()
        // m-1's day holds m-1 and m-2, so both stored matches appear.
        waitUntil { shown() == listOf("m-1", "m-2") }
        // After the delete, only m-2 may remain; this shows the view model follows later changes
        // in the stored data.
        MyViRepositoryV2.deleteMatch("m-1")
        waitUntil { shown() == listOf("m-2") }
    }

    @Test
    fun myMatchesUpdateFinishesWithoutFavouriteCompetitions() {
        // No favourite teams or competitions: the update still completes and stores its time.
        val model = MyViMatchesViewModel(SavedStateHandle())
        // lastUpdate starts at 0, so any other value means an update has finished and stored its
        // time.
        waitUntil { model.myViMatchesViewState.value.lastUpdate != 0L }
    }

    @Test
    fun bookmarksOfAProUserComeFromTheServer() {
        // A token the stand-in's sign-in server issues for user "pro-lezer", as the sign-in code exchange gets it.
        val request = Request.Builder().url(System.getProperty("vi.server") + "/auth/realms/vi/protocol/openid-connect/token")
            .post(FormBody.Builder().add("grant_type", "authorization_code").add("code", "pro-lezer").build()).build()
        // use closes the response after the body is read; the !! fails the test when the response
        // has no body.
        val token = OkHttpClient().newCall(request).execute().use { Gson().fromJson(it.body!!.string(), TokenResponseV2::class.java) }
        KeyCloakHandler.setToken(token)
        // The token store is written asynchronously, so the test polls until a non-blank access
        // token can be read back.
        waitUntil { runBlocking { KeyCloakHandler.getTokenResponseAsync().accessToken.isNotBlank() } }
        KeyCloakHandler.updateLoggedInUser(User(_sub = "pro-lezer", _name = "pro-lezer", _user_roles = arrayListOf("vi_subscriber")))
        val bookmarks = StandInServer.data().bookmarks.getOrPut("pro-lezer") { LinkedHashSet() }
        bookmarks.add("a-3")
        val model = MyViBookmarkViewModel(SavedStateHandle())
        waitUntil { model.myViBookmarkViewState.value.myViBookmarkNewsList.any { it.id == "a-3" } }
        model.unBookmarkArticle("a-3")
        // The server set losing a-3 shows the unbookmark call reached the server, and the model's
        // list must then be empty.
        waitUntil { "a-3" !in bookmarks }
        assertEquals(0, model.myViBookmarkViewState.value.myViBookmarkNewsList.size)
    }

    @Test
    fun loginButtonStartsTheLoginActivity() {
        val scenario = openMyViTab()
        waitForText(app.getString(R.string.login_button_text))
        compose.onNodeWithText(app.getString(R.string.login_button_text)).performClick()
        var started: String? = null
        waitUntil {
            // Reads the class name of the next started intent without removing it from the queue;
            // it stays null until something is started.
            scenario.onActivity { started = shadowOf(it).peekNextStartedActivity()?.component?.className }
            started != null
        }
        assertEquals(LoginActivity::class.java.name, started)
    }

    @Test
    fun settingsButtonOpensTheSettingsRoute() {
        openMyViTab()
        waitForText(app.getString(R.string.login_button_text))
        // The content description is a literal here, not a string resource.
        compose.onNodeWithContentDescription("Settings button").performClick()
        waitForText(app.getString(R.string.settings_alert_title))
    }

    @Test
    fun teamLinksOpenTheTeamSelection() {
        openMyViTab()
        waitForText(app.getString(R.string.text_myvi_select_teams))
        val buttons = compose.onAllNodesWithText(app.getString(R.string.text_myvi_select_teams))
        // Several nodes can carry this text, and the last one in fetch order is the one tapped.
        buttons[buttons.fetchSemanticsNodes().size - 1].performClick()
        waitForText("Eredivisie")
        compose.onNodeWithText("Eredivisie").performClick()
        waitForText("FC Amstelstad")
    }
}
