package nl.vi.feature.main

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import nl.vi.R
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
import standin.StandInServer

/** The news tab's Pro tab, my interests, for a signed-in PRO reader, from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp") // tall, so the lists compose all their rows
class ProInterestLaunchTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun myInterestListsTheProStoriesAboutTheReadersFavouritesFirst() {
        // The reader "pro-lezer" follows Maasstad United; signed in with the token the stand-in's sign-in server issues.
        StandInServer.data().personalisation["pro-lezer"] = hashMapOf("teamId" to listOf("tm-maa"))
        val request = Request.Builder().url(System.getProperty("vi.server") + "/auth/realms/vi/protocol/openid-connect/token")
            .post(FormBody.Builder().add("grant_type", "authorization_code").add("code", "pro-lezer").build()).build()
        val token = OkHttpClient().newCall(request).execute().use { Gson().fromJson(it.body!!.string(), TokenResponseV2::class.java) }
        KeyCloakHandler.setToken(token)
        KeyCloakHandler.updateLoggedInUser(User(_sub = "pro-lezer", _name = "pro-lezer", _user_roles = arrayListOf("vi_subscriber")))

        val screen = MainScreen(compose)
        screen.waitFor { runBlocking { KeyCloakHandler.getTokenResponseAsync().accessToken.isNotBlank() } }
        screen.waitForText("Voorbeschouwing: Heidedorp")
        screen.clickNewsTab(0)
        screen.waitForText("Scouting: de talenten")
        screen.click(ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.my_interest))
        // The server's PRO list for the reader's favourite team: its story first, then the others, newest first.
        screen.waitFor { screen.inOrder("Analyse: waarom Amstelstad", "Interview: Milan Visser", "Scouting: de talenten").firstOrNull() == "Interview: Milan Visser" }
        assertEquals(
            listOf("Interview: Milan Visser", "Analyse: waarom Amstelstad", "Scouting: de talenten"),
            screen.inOrder("Scouting: de talenten", "Analyse: waarom Amstelstad", "Interview: Milan Visser"),
        )
    }
}
