package nl.vi.feature.main.mainV2.settings

import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.MyViSettingsViewModel
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.alerts.data.BettingSwitchTogglingListener
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.alerts.data.SettingsSwitchItem
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.alerts.ui.SettingsAlertViewModel
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.interests.ui.MyViSettingsMyInterestViewModel
import nl.vi.feature.matchDetail.DetailRoutesRule
import nl.vi.model.token.TokenResponseV2
import nl.vi.model.user.User
import nl.vi.shared.handler.keycloak.KeyCloakHandler
import nl.vi.shared.repositories.PersonalisationRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** The settings routes: the betting switch, interests add/remove and sign-out, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SettingsRoutesTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    @get:Rule
    val host = DetailRoutesRule()

    /** The stand-in takes a token it did not issue as the user's name; "pro" in it makes a subscriber. */
    private fun signIn(user: String) {
        val gson = Gson()
        KeyCloakHandler.setToken(gson.fromJson("""{"access_token":"$user","refresh_token":"$user","expires_in":3600,"refresh_expires_in":3600}""", TokenResponseV2::class.java))
        KeyCloakHandler.setLoggedInUser(gson.fromJson("""{"sub":"$user","email":"$user@example.org","user_roles":["vi_subscriber"]}""", User::class.java))
        // The token store is written in the background (a sign-out before may still be clearing it).
        host.waitFor { runBlocking { KeyCloakHandler.getTokenResponseAsync().accessToken } == user }
    }

    @Test
    fun bettingSwitchReachesTheServer() {
        signIn("lezer")
        host.open("settings/alerts")
        host.waitForText("Wedden")
        val model = SettingsAlertViewModel()
        val betting = model.settingsAlertViewState.value.itemList.filterIsInstance<SettingsSwitchItem.SettingsBettingItem>().first()
        betting.isChecked(true)
        var done = false
        model.toggleNotification(betting, object : BettingSwitchTogglingListener {
            override fun onRequestSucceed() { done = true }
            override fun onRequestFailed() {}
        })
        host.waitFor { done }
        assertEquals(true, StandInServer.data().betting["lezer"])
    }

    @Test
    fun interestsAreAddedAndRemovedOnTheServer() {
        signIn("pro-fan")
        // As MainActivityV2.onResume does for a signed-in user.
        PersonalisationRepository.updatePersonalOptions()
        host.waitFor { PersonalisationRepository.personalOptions.isNotEmpty() }
        host.open("settings/interest")
        host.waitForText("Eredivisie")
        val model = MyViSettingsMyInterestViewModel(SavedStateHandle())
        host.waitFor { model.myViSettingsMyInterestViewState.value.personalisationOptions.isNotEmpty() }
        val team = model.myViSettingsMyInterestViewState.value.personalisationOptions.first { it.id == "tm-ams" }
        val teams = { StandInServer.data().personalisation["pro-fan"]?.get("teamId").orEmpty() }
        model.updateRemoteData(team, true)
        host.waitFor { teams().contains("tm-ams") }
        model.updateRemoteData(team, false)
        host.waitFor { !teams().contains("tm-ams") }
    }

    @Test
    fun signOutEndsTheSession() {
        signIn("pro-fan")
        host.open("settings")
        val model = MyViSettingsViewModel()
        assertEquals(true, model.myViSettingsViewState.value.showLogoutButton)
        model.logout()
        host.waitFor { !model.myViSettingsViewState.value.showLogoutButton }
        assertFalse(KeyCloakHandler.isLoggedIn())
        host.waitFor { runBlocking { KeyCloakHandler.getTokenResponseAsync() }.isEmpty() }
    }
}
