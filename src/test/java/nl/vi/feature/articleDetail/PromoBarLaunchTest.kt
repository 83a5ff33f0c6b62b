package nl.vi.feature.articleDetail

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import kotlinx.coroutines.runBlocking
import nl.vi.feature.main.mainV2.ui.MainActivityV2
import nl.vi.shared.module.ads.age_gate.AgeGateModule
import nl.vi.shared.module.ads.age_gate.AgeGateSelection
import nl.vi.shared.module.betting.betting_handler.BettingHandler
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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

    private var current: MainActivityV2? = null

    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }

    private fun nodes(): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
        fun roots(view: View) {
            if (view is RootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) (0 until view.childCount).forEach { roots(view.getChildAt(it)) }
        }
        current?.let { roots(it.window.decorView) }
        return all
    }

    private fun shows(text: String) = nodes().any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } }

    private fun open(link: String) {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("ad_id", "test-ad-id").putBoolean("pro_onboarding_entered", true).commit()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, MainActivityV2::class.java)
        current = Robolectric.buildActivity(MainActivityV2::class.java, intent).setup().get()
    }

    @Test
    fun promotionShowsOnANativeArticleAndStaysClosedOnceClosed() {
        // A reader of 24+ for whom the ad config allows odds (the data set's config, with betting allowed
        // for an unknown audience: there is no audience profile without an advertising id here).
        StandInServer.data().`object`("adconfig").getAsJsonObject("ndm").addProperty("isUnknownBetting", true)
        AgeGateModule.updateAgeGateSelection(AgeGateSelection.YES)
        runBlocking { BettingHandler.loadBettingAgeConfigData() }
        waitFor { BettingHandler.canShowBettingOdds() }

        val promotion = "Wed: Amstelstad wint bij Heidedorp"
        open("vi://article/a-1")
        waitFor { shows("Lucas de Wit besliste het duel") && shows(promotion) && shows("Wed mee") }
        nodes().first { "promo bar close icon" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { !shows(promotion) }

        // the next article asks for the promotions again and keeps the closed one hidden
        current!!.finish()
        open("vi://article/a-3")
        waitFor { StandInServer.data().requests.count { it.endsWith("/betting/promotion-bars") } >= 2 && shows("Duinzicht") }
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        assertFalse(shows(promotion))
    }
}
