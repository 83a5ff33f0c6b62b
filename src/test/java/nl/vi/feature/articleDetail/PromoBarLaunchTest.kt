package nl.vi.feature.articleDetail

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import java.time.Duration
import kotlinx.coroutines.runBlocking
import nl.vi.shared.module.ads.age_gate.AgeGateModule
import nl.vi.shared.module.ads.age_gate.AgeGateSelection
import nl.vi.shared.module.betting.betting_handler.BettingHandler
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import standin.StandInServer

/** The server's promotion bar and exit-article item on a native article opened by its link, and closing the bar. */
@RunWith(RobolectricTestRunner::class)
class PromoBarLaunchTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    @Before
    fun pauseFrames() {
        ShadowChoreographer.setPaused(true)
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val screen = LinkedScreen(compose)

    @Test
    fun promotionShowsOnANativeArticleAndStaysClosedOnceClosed() {
        // A reader of 24+ for whom the ad config allows odds (the data set's config, with betting allowed
        // for an unknown audience: there is no audience profile without an advertising id here).
        StandInServer.data().`object`("adconfig").getAsJsonObject("ndm").addProperty("isUnknownBetting", true)
        AgeGateModule.updateAgeGateSelection(AgeGateSelection.YES)
        runBlocking { BettingHandler.loadBettingAgeConfigData() }
        screen.waitFor { BettingHandler.canShowBettingOdds() }

        val promotion = "Wed: Amstelstad wint bij Heidedorp"
        screen.open("vi://article/a-1")
        screen.waitFor { screen.shows("Lucas de Wit besliste het duel") && screen.shows(promotion) && screen.shows("Wed mee") }
        screen.nodes().first { "promo bar close icon" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        screen.waitFor { !screen.shows(promotion) }

        // the next article asks for the promotions again and keeps the closed one hidden
        screen.current!!.finish()
        screen.open("vi://article/a-3")
        screen.waitFor { StandInServer.data().requests.count { it.endsWith("/betting/promotion-bars") } >= 2 && screen.shows("Duinzicht") }
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        assertFalse(screen.shows(promotion))
    }
}
