package nl.vi.feature.main.mainV2.settings

import android.Manifest
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.MyViSettingsViewModel
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.interests.ui.MyViSettingsMyInterestViewModel
import nl.vi.feature.matchDetail.DetailRoutesRule
import nl.vi.model.token.TokenResponseV2
import nl.vi.model.user.User
import nl.vi.shared.handler.keycloak.KeyCloakHandler
import nl.vi.shared.repositories.PersonalisationRepository
import nl.vi.shared.util.PrefUtils
import nl.vi.shared.module.betting.betting_handler.BettingHandler
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/**
 * The settings routes: an alert switch asking for POST_NOTIFICATIONS first, the betting switch,
 * interests add/remove and sign-out, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsRoutesTest {

    companion object {
        /**
         * Runs once before the class's tests, so all of them share the one server and its data.
         */
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    @get:Rule
    val host = DetailRoutesRule()

    /** The tokens the sign-in server issues to the user, so that a refresh of them is taken too; "pro" in the name makes a subscriber. */
    private fun signIn(user: String) {
        val gson = Gson()
        val body = FormBody.Builder().add("grant_type", "password").add("username", user).build()
        // The result of StandInServer.start() is put into the URL string as the base address of
        // the token endpoint.
        val token = OkHttpClient().newCall(Request.Builder().url("${StandInServer.start()}/auth/realms/vi/protocol/openid-connect/token").post(body).build())
            .execute().use { gson.fromJson(it.body!!.string(), TokenResponseV2::class.java) }
        KeyCloakHandler.setToken(token)
        // The user JSON always carries the vi_subscriber role, whatever name is passed.
        KeyCloakHandler.setLoggedInUser(gson.fromJson("""{"sub":"$user","email":"$user@example.org","user_roles":["vi_subscriber"]}""", User::class.java))
        // The token store is written in the background (a sign-out before may still be clearing it).
        host.waitFor { runBlocking { KeyCloakHandler.getTokenResponseAsync().accessToken } == token.accessToken }
    }

    @Test
    fun newsAlertAsksForTheNotificationPermissionFirst() {
        host.open("settings/alerts")
        host.waitForText("Nieuws")
        // A lambda, so each call queries the node again; after the list is rebuilt, an earlier
        // node would be stale. The unmerged tree exposes the switch as its own clickable node
        // beside its label.
        val toggle = { host.compose.onNode(hasClickAction() and hasAnySibling(hasText("Nieuws")), useUnmergedTree = true) }
        val before = PrefUtils.getBooleanPref("articles", false)
        toggle().performClick()
        val activity = shadowOf(host.compose.activity)
        host.waitFor { activity.lastRequestedPermission != null }
        val request = activity.lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // The first click only requested the permission, so the stored preference is unchanged.
        assertEquals(before, PrefUtils.getBooleanPref("articles", false))

        // Granted: the list is built again and the switch now turns the news alerts over.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Delivers the grant on the UI thread, where the activity's permission callback is
        // expected to run.
        host.compose.runOnUiThread {
            host.compose.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        }
        host.waitForText("Nieuws")
        toggle().performClick()
        // Passing before as the default means a missing preference also counts as unchanged.
        host.waitFor { PrefUtils.getBooleanPref("articles", before) != before }
    }

    @Test
    fun bettingSwitchReachesTheServer() {
        signIn("lezer")
        host.open("settings/alerts")
        host.waitForText("Wedden")
        // Read before the click, so the value the server records can be checked as its opposite.
        val wasOn = BettingHandler.getBettingCurrentState()
        host.compose.onNode(hasClickAction() and hasAnySibling(hasText("Wedden")), useUnmergedTree = true).performClick()
        host.waitFor { StandInServer.data().betting.containsKey("lezer") }
        assertEquals(!wasOn, StandInServer.data().betting["lezer"])
    }

    @Test
    fun interestsAreAddedAndRemovedOnTheServer() {
        signIn("pro-fan")
        // As MainActivityV2.onResume does for a signed-in user.
        PersonalisationRepository.updatePersonalOptions()
        // Waits for the options that the interests route needs before opening it.
        host.waitFor { PersonalisationRepository.personalOptions.isNotEmpty() }
        host.open("settings/interest")
        host.waitForText("Eredivisie")
        val model = MyViSettingsMyInterestViewModel(SavedStateHandle())
        host.waitFor { model.myViSettingsMyInterestViewState.value.personalisationOptions.isNotEmpty() }
        val team = model.myViSettingsMyInterestViewState.value.personalisationOptions.first { it.id == "tm-ams" }
        val teams = { StandInServer.data().personalisation["pro-fan"]?.get("teamId").orEmpty() }
        model.updateRemoteData(team, true)
        host.waitFor { teams().contains("tm-ams") }
        // Removal is checked only after the add has reached the server, so the two requests cannot
        // be confused.
        model.updateRemoteData(team, false)
        host.waitFor { !teams().contains("tm-ams") }
    }

    @Test
    fun interestsThatCannotLoadReportTheError() {
        signIn("pro-fan")
        host.open("settings")
        // Offline: the user info the interests are fetched with fails.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // The view model is created after the network is cut, so its fetch of the user info fails
        // and sets requestError.
        val model = MyViSettingsMyInterestViewModel(SavedStateHandle())
        host.waitFor { model.myViSettingsMyInterestViewState.value.requestError != null }
    }

    @Test
    fun signOutEndsTheSession() {
        signIn("pro-fan")
        host.open("settings")
        val model = MyViSettingsViewModel()
        // While signed in, the state offers the logout button.
        assertEquals(true, model.myViSettingsViewState.value.showLogoutButton)
        model.logout()
        host.waitFor { !model.myViSettingsViewState.value.showLogoutButton }
        assertFalse(KeyCloakHandler.isLoggedIn())
        // Clearing the token store finishes after logout returns, so the test polls until the
        // stored token response is empty.
        host.waitFor { runBlocking { KeyCloakHandler.getTokenResponseAsync() }.isEmpty() }
    }
}
