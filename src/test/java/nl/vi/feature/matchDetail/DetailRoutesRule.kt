/*
 * A JUnit rule that hosts the detail routes in a NavHost inside a bare ComponentActivity. Every
 * navigation event passes through handleNavigate with the rule's shared SavedStateHandle, so tests
 * can read what the screens saved. A test calls open first, which sets the content and assigns
 * nav. Only after that can it use route, waitFor or waitForText.
 */
package nl.vi.feature.matchDetail

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.mainV2.domain.handleNavigate
import nl.vi.feature.main.mainV2.domain.routes.addCompetitionRoutes
import nl.vi.feature.main.mainV2.domain.routes.addMatchDetailRoutes
import nl.vi.feature.main.mainV2.domain.routes.addMediaRoutes
import nl.vi.feature.main.mainV2.domain.routes.addPlayerDetailRoutes
import nl.vi.feature.main.mainV2.domain.routes.addTeamDetailRoutes
import nl.vi.feature.main.mainV2.domain.routes.addViSettingsRoutes
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The detail routes in a NavHost, each event going through handleNavigate as MainNavigation does;
 * [open] hands a link to the router the way the main screen does (vi://competition/<id> included).
 */
class DetailRoutesRule : TestRule {
    /**
     * The compose rule runs inside the outer resource below, so the screen qualifiers and the
     * activity registration are in place before the activity launches.
     */
    val compose = createAndroidComposeRule<ComponentActivity>()
    val handle = SavedStateHandle()
    lateinit var nav: NavHostController

    override fun apply(base: Statement, description: Description): Statement =
        RuleChain.outerRule(object : ExternalResource() {
            override fun before() {
                // Fixes a 400 x 900 dp screen, so layouts and text lookups are the same on every
                // run.
                RuntimeEnvironment.setQualifiers("w400dp-h900dp")
                val app = ApplicationProvider.getApplicationContext<android.app.Application>()
                // Registers ComponentActivity with the package manager, so the compose rule can
                // start it.
                shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
            }
        }).around(compose).apply(base, description)

    /**
     * Routes an event through handleNavigate as the main screen does. The trailing lambda does
     * nothing here.
     */
    private fun route(event: OnViEventClick) = event.handleNavigate(compose.activity, handle, nav) {}

    /**
     * Calling this a second time replaces the content and the nav controller.
     */
    fun open(link: String) {
        compose.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "start") {
                composable("start") {}
                addMatchDetailRoutes(handle, ::route)
                addCompetitionRoutes(handle, ::route)
                addPlayerDetailRoutes(handle, ::route)
                addTeamDetailRoutes(handle, ::route)
                addMediaRoutes(handle, ::route)
                addViSettingsRoutes(handle, ::route)
            }
        }
        // Runs on the UI thread after setContent, so nav is already assigned when the link is
        // routed from the "start" destination.
        compose.runOnUiThread { route(OnViEventClick.Deeplink(link)) }
    }

    /**
     * Null until open has set the content and a destination is on the back stack.
     */
    val route: String? get() = nav.currentBackStackEntry?.destination?.route

    /**
     * Each poll idles the main looper, so posted work and coroutines on the main thread can finish
     * before the condition is checked.
     */
    fun waitFor(condition: () -> Boolean) = compose.waitUntil(15_000) {
        ShadowLooper.idleMainLooper()
        condition()
    }

    fun waitForText(text: String) = waitFor {
        compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }
}
