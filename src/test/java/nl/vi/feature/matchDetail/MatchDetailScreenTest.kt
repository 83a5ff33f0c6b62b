package nl.vi.feature.matchDetail

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.test.core.app.ApplicationProvider
import nl.vi.feature.matchDetail.ui.MatchDetailView
import nl.vi.feature.matchDetail.ui.MatchDetailViewModel
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/** The N match detail screen loads match m-1 from the stand-in server and shows its teams. */
@RunWith(RobolectricTestRunner::class)
class MatchDetailScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<android.app.Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    @Test
    fun matchDetailShowsTheServersTeams() {
        val viewModel = MatchDetailViewModel("m-1", SavedStateHandle())
        compose.setContent {
            MatchDetailView(
                viewState = viewModel.matchDetailViewState.collectAsStateWithLifecycle(),
                openLiveMatchConnection = viewModel::openMatchLiveDataStream,
                closeLiveMatchConnection = viewModel::closeMatchLiveDataStream,
                onRetry = viewModel::loadMatchDetailData,
                onClick = {}
            )
        }
        compose.waitUntil(10_000) {
            ShadowLooper.idleMainLooper()
            viewModel.matchDetailViewState.value.matchDetailResponse != null
        }
        compose.waitForIdle()
        compose.onNodeWithText("FC Amstelstad", substring = true).assertExists()
        compose.onNodeWithText("Maasstad United", substring = true).assertExists()
    }
}

/** The match detail through its route: a played match's goals, events, stats, line-ups, info and related news; a fixture's odds. */
@RunWith(RobolectricTestRunner::class)
class MatchDetailRoutesTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    @get:Rule
    val host = DetailRoutesRule()

    @Test
    fun playedMatchShowsGoalsEventsStatsAndNews() {
        host.open("vi://match/m-1")
        host.waitForText("Noah Jansen")
        for (text in listOf("Lucas de Wit", "Wedstrijdverloop", "Statistieken", "Amstelstadion", "J. de Groot",
                "Amstelstad wint topper van Maasstad")) {
            host.waitForText(text)
        }
    }

    @Test
    fun playedMatchShowsTheLineUpsOfBothTeams() {
        host.open("vi://match/m-1")
        for (text in listOf("Daan Verhoef", "Bram Dekker", "Ruben Vos")) {
            host.waitForText(text)
        }
    }

    @Test
    fun fixtureShowsTheBettingOdds() {
        host.open("vi://match/m-5")
        host.waitForText("Heidedorp SV")
        host.waitForText("18+ | Speel bewust")
    }
}
