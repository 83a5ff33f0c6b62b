/*
 * Tests the betting promotion bar in three ways. The launch test passes the age gate through the
 * main screen's More menu, then opens a native article by its link, closes the server's promotion
 * and checks that it stays hidden on the next article. A second test drives the shared promotion
 * animation manager with one expired item and one valid item. A third composes DisclaimerElement
 * on its own and swaps its item to check the bookmaker logo. LinkedScreen opens the links and
 * waits, moving the main looper 50 ms per step while frames stay paused.
 */
package nl.vi.feature.articleDetail

import android.content.ComponentName
import android.graphics.drawable.PictureDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import kotlinx.coroutines.runBlocking
import nl.vi.R
import nl.vi.compose.news_detail.composable_views.component.promo_bar.element.DisclaimerElement
import nl.vi.compose.util.newsDetailPromoBarAnimationManager
import nl.vi.model.promo_bar_data.NewsPromoBarItem
import nl.vi.shared.db.bookmaker_logo.data.BookmakerDataEntity
import nl.vi.shared.db.bookmaker_logo.domain.BookMakerDataDatabaseAccessor
import nl.vi.shared.db.handler.ViDatabaseHandler
import nl.vi.shared.module.ads.next_day_media.NextDayMediaRepository
import nl.vi.shared.module.betting.betting_handler.BettingHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/**
 * The age gate answered 24+ in its dialog (More › Kansspelen), then the server's promotion bar and exit-article item
 * on a native article opened by its link, and closing the bar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp") // tall, so the More menu composes all its rows
class PromoBarLaunchTest {

    /**
     * Started once per class; the tests read the server's recorded requests through
     * StandInServer.data() instead of its address.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    @Before
    fun pauseFrames() {
        // Paused before every test, so frames run only as the looper's clock moves and the
        // screens' endless spinners cannot keep the looper busy.
        ShadowChoreographer.setPaused(true)
    }

    /**
     * Hosts no content of its own; LinkedScreen uses it only for its waitUntil.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val screen = LinkedScreen(compose)

    @Test
    fun promotionShowsOnANativeArticleOnceTheAgeGateIsPassedAndStaysClosedOnceClosed() {
        // The ad config, as the betting setting loads it (the data set's allows odds for an unknown audience:
        // there is no audience profile without an advertising id here).
        runBlocking { BettingHandler.loadBettingAgeConfigData() }
        // The gate and the promotions read this config, so no screen is opened until it is set.
        screen.waitFor { NextDayMediaRepository.config != null }

        // More › Kansspelen: the age gate dialog with the config's texts; the reader answers 24+
        screen.open("vi://main")
        screen.waitFor { screen.shows("Meer") }
        screen.tap("Meer")
        screen.waitFor { screen.shows("Kansspelen") }
        screen.tap("Kansspelen")
        screen.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val gate = ShadowDialog.getLatestDialog()
        // The dialog's four texts are compared in the order of the view ids: question, disclaimer,
        // yes button, no button.
        assertEquals(listOf("Ben je 24 jaar of ouder?", "Wedden brengt risico's met zich mee.", "Ja, 24+", "Nee"),
            listOf(R.id.info_text, R.id.disclaimer_text, R.id.button_24_older, R.id.button_24_younger).map { gate.findViewById<TextView>(it)!!.text.toString() })
        gate.findViewById<Button>(R.id.button_24_older)!!.performClick()
        // Waits until the dialog has closed and the betting handler allows odds.
        screen.waitFor { !gate.isShowing && BettingHandler.canShowBettingOdds() }
        // Finishes the main screen before the article opens, so only one launched activity stays
        // live.
        screen.current!!.finish()

        val promotion = "Wed: Amstelstad wint bij Heidedorp"
        screen.open("vi://article/a-1")
        screen.waitFor { screen.shows("Lucas de Wit besliste het duel") && screen.shows(promotion) && screen.shows("Wed mee") }
        // Invokes the close icon's click action directly instead of sending a touch.
        screen.nodes().first { "promo bar close icon" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        screen.waitFor { !screen.shows(promotion) }

        // the next article asks for the promotions again and keeps the closed one hidden
        screen.current!!.finish()
        screen.open("vi://article/a-3")
        // At least two requests: one from a-1 and one from a-3; "Duinzicht" shows that a-3 has
        // loaded.
        screen.waitFor { StandInServer.data().requests.count { it.endsWith("/betting/promotion-bars") } >= 2 && screen.shows("Duinzicht") }
        // Forty steps of 50 ms give 2 s of looper time, so a late promotion would have shown
        // before absence is asserted.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        assertFalse(screen.shows(promotion))
    }

    @Test
    fun theStillValidPromotionShowsWhenTheOneBeforeItHasExpired() {
        val now = System.currentTimeMillis()
        // Times are in milliseconds: the expired item ran from two hours ago until one hour ago,
        // and the valid one runs from one hour ago to one hour ahead.
        val expired = NewsPromoBarItem(_titleMobile = "Wed: Maasstad wint bij Duinzicht", _startTime = now - 7_200_000, _endTime = now - 3_600_000)
        val valid = NewsPromoBarItem(_titleMobile = "Wed: Heidedorp wint bij Nordhafen", _startTime = now - 3_600_000, _endTime = now + 3_600_000)
        // The manager is a shared object, so the finally block flushes its items and stops it even
        // when the assertion fails, keeping them out of other tests.
        try {
            newsDetailPromoBarAnimationManager.loadItems(listOf(expired, valid))
            newsDetailPromoBarAnimationManager.start()
            // Runs only the tasks due now; the clock does not move.
            shadowOf(Looper.getMainLooper()).idle()
            // The expired item is skipped, and the valid one becomes the displayed item.
            assertEquals(valid, newsDetailPromoBarAnimationManager.promoDisplayItem.value)
        } finally {
            newsDetailPromoBarAnimationManager.stopAndFlush()
        }
    }

    @Test
    fun theBookmakerLogoFollowsThePromotionOnDisplay() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Makes ComponentActivity resolvable for buildActivity, since DisclaimerElement is hosted
        // on its own here.
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        // Two bookmakers whose logos differ in width: 40 and 60. Bookmaker 11's logo is drawn taller.
        listOf("901" to 40, "11" to 60).forEach { (id, width) ->
            val svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"$width\" height=\"10\"></svg>"
            // The light and dark logos are the same SVG; the test expects the drawable's intrinsic
            // width to follow the SVG's width attribute, which tells the two bookmakers apart.
            BookMakerDataDatabaseAccessor.add(BookmakerDataEntity(bookmakerID = id, bookmakerLogoLight = svg, bookmakerLogoDark = svg))
        }
        // Waits until the database returns a logo for each of the two bookmakers.
        screen.waitFor { ViDatabaseHandler.getBookmakerLogo("901") != null && ViDatabaseHandler.getBookmakerLogo("11") != null }
        // Held in state, so assigning a new item recomposes DisclaimerElement.
        val item = mutableStateOf(NewsPromoBarItem(_bookmakerId = 901))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { DisclaimerElement(item = item.value, modifier = Modifier) }
        // Lists every ImageView in the window's view tree, depth first.
        fun logos(view: View): List<ImageView> = listOfNotNull(view as? ImageView) +
            (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { logos(g.getChildAt(it)) } }.orEmpty()
        // Exactly one ImageView must show a picture 40 wide, which is bookmaker 901's logo.
        screen.waitFor { logos(activity.window.decorView).map { (it.drawable as? PictureDrawable)?.intrinsicWidth } == listOf(40) }
        val height = logos(activity.window.decorView).single().height
        // The rotation moves on to the other bookmaker's promotion; the logo's box grows once it is shown.
        item.value = NewsPromoBarItem(_bookmakerId = 11)
        // Waits on the box height rather than the drawable, then checks that the drawable is now
        // bookmaker 11's logo, 60 wide.
        screen.waitFor { logos(activity.window.decorView).single().height > height }
        assertEquals(listOf(60), logos(activity.window.decorView).map { (it.drawable as? PictureDrawable)?.intrinsicWidth })
    }
}
