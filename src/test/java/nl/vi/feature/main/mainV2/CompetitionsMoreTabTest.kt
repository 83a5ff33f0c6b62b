package nl.vi.feature.main.mainV2

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import nl.vi.R
import nl.vi.feature.main.ImageLoads
import nl.vi.feature.main.mainV2.data.MainViewState
import nl.vi.feature.main.mainV2.ui.MainActivityV2
import nl.vi.feature.main.mainV2.ui.tabViews.moreMenu.data.MoreMenuState
import nl.vi.feature.main.mainV2.ui.tabViews.moreMenu.ui.MoreMenu
import nl.vi.feature.main.mainV2.ui.tabViews.moreMenu.ui.MoreMenuViewModel
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/** The competitions tab and the More menu from the program's start, on the stand-in server's data. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp") // tall, so the lists compose all their rows
class CompetitionsMoreTabTest {

    companion object {
        /**
         * BeforeClass runs once before the class's first test, so every test shares the one
         * started server and its data.
         */
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    /**
     * The empty rule hosts no activity of its own; each test launches one through
     * ActivityScenario, and the rule finds that activity's compose content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Context get() = ApplicationProvider.getApplicationContext()

    /**
     * Polls for up to 20 seconds and fails the test on timeout; the match is on the exact, whole
     * text of a node.
     */
    private fun waitForText(text: String) = compose.waitUntil(20_000) {
        ShadowLooper.idleMainLooper()
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * title is a string resource id. commit() writes synchronously, so both values are stored
     * before the launched activity can read them.
     */
    private fun openTab(title: Int): ActivityScenario<MainActivityV2> {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("ad_id", "test-ad-id").putBoolean("pro_onboarding_entered", true).commit()
        val scenario = ActivityScenario.launch(MainActivityV2::class.java)
        waitForText(app.getString(title))
        compose.onNodeWithText(app.getString(title)).performClick()
        return scenario
    }

    /**
     * peekNextStartedActivity looks at the shadow's queue of started intents without removing the
     * intent. Because waitUntil throws on timeout, a returned value is never null.
     */
    private fun startedIntent(scenario: ActivityScenario<MainActivityV2>): Intent? {
        var intent: Intent? = null
        compose.waitUntil(20_000) {
            ShadowLooper.idleMainLooper()
            // onActivity runs its block on the main thread, and the captured variable is set there
            // for the poll to read.
            scenario.onActivity { intent = shadowOf(it).peekNextStartedActivity() }
            intent != null
        }
        return intent
    }

    @Test
    fun competitionsShowTheirLogosAndATapOpensItsRoute() {
        val images = ImageLoads()
        openTab(R.string.competitions)
        waitForText("Eerste Divisie")
        // The competitions' logos, from the stand-in server.
        compose.waitUntil(20_000) {
            ShadowLooper.idleMainLooper()
            // The arguments are regular expressions: \d+x\d+ accepts any size segment such as
            // 120x120, and the dots are escaped to match literally.
            images.loaded("/images/competitions/\\d+x\\d+/c-kkd\\.png") && images.loaded("/images/competitions/\\d+x\\d+/c-cl\\.png")
        }
        compose.onNodeWithText("Champions League").performClick()
        // The tap counts as navigation once "Eerste Divisie" no longer exists anywhere, so the
        // list has been replaced; the tapped competition's name must still show on the new screen.
        compose.waitUntil(20_000) {
            ShadowLooper.idleMainLooper()
            compose.onAllNodesWithText("Eerste Divisie").fetchSemanticsNodes().isEmpty()
        }
        compose.onNodeWithText("Champions League").assertExists()
    }

    @Test
    fun moreMenuShowsTheServersMenuAndSendsFeedback() {
        val scenario = openTab(R.string.more_text)
        waitForText("Podcasts")
        // performScrollTo brings the item into the visible area first, since a long menu may leave
        // it below the screen.
        compose.onNodeWithText(app.getString(R.string.feedback_menu_item_text)).performScrollTo().performClick()
        val chooser = startedIntent(scenario)
        // The started intent is a chooser whose EXTRA_INTENT wraps the ACTION_SEND intent; the
        // typed getParcelableExtra overload needs API 33 or later.
        assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
        assertEquals(Intent.ACTION_SEND, chooser?.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.action)
    }

    @Test
    fun moreMenuLoadsAgainAfterAFailedLoad() {
        // The state a failed load saves; loading again (the retry) fetches the menu.
        val model = MoreMenuViewModel(SavedStateHandle(mapOf("more_menu" to MoreMenuState(error = true, isLoading = false))))
        // Calling loadMenuList by hand stands in for tapping retry; the test passes once the
        // model's state holds a non-empty menu.
        model.loadMenuList()
        compose.waitUntil(20_000) {
            ShadowLooper.idleMainLooper()
            model.menuListState.value.menuList.isNotEmpty()
        }
    }

    @Test
    fun podcastsItemOpensTheAudioList() {
        openTab(R.string.more_text)
        waitForText("Podcasts")
        compose.onNodeWithText("Podcasts").performScrollTo().performClick()
        waitForText("Podcast: de speelronde besproken")
    }

    @Test
    fun consentItemWithoutAnAdvertisingIdShowsTheHint() {
        openTab(R.string.more_text)
        waitForText("Privacy-instellingen")
        compose.onNodeWithText("Privacy-instellingen").performScrollTo().performClick()
        compose.waitUntil(20_000) {
            ShadowLooper.idleMainLooper()
            // getLatestDialog is null until some dialog has been created, so the == true
            // comparison also covers the null case.
            ShadowDialog.getLatestDialog()?.isShowing == true
        }
        // android.R.id.message is the message view of a framework AlertDialog; the !! fails the
        // test when the dialog has no such view.
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!
        assertEquals(app.getString(R.string.advertising_id_dialog_message), message.text.toString())
    }

    @Test
    fun consentFormErrorDialogShowsTheCodeUntilDismissed() {
        // Registers ComponentActivity with the shadow package manager so that ActivityScenario can
        // resolve and launch it.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        val model = MoreMenuViewModel(SavedStateHandle())
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent {
                // Every dialog callback points at the same model, so showing or dismissing goes
                // through menuListState, which MoreMenu collects.
                MoreMenu(
                    moreMenuState = model.menuListState.collectAsStateWithLifecycle(),
                    mainViewState = remember { mutableStateOf(MainViewState()) },
                    onUpdateScrollPosition = model::updateScrollPosition,
                    onRetry = model::loadMenuList,
                    onShowGoogleConsentErrorDialog = model::showGoogleConsentErrorDialog,
                    dismissGoogleConsentErrorDialog = model::dismissGoogleConsentErrorDialog,
                    onShowWritePermissionDialog = model::showWritePermissionDialog,
                    dismissWritePermissionDialog = model::dismissWritePermissionDialog,
                    moreMenuScrollToTop = {},
                    onViEventClick = {},
                )
            }
        }
        // The code argument, 3, is what the dialog is expected to print as "Code: 3"; the lookups
        // use substring matching because the line carries more text.
        model.showGoogleConsentErrorDialog(3, "No consent form available")
        waitForText(app.getString(R.string.ok_btn))
        compose.onNodeWithText("Code: 3", substring = true).assertExists()
        compose.onNodeWithText(app.getString(R.string.ok_btn)).performClick()
        // Waits on the model's flag rather than on the screen, then checks that the text has left
        // the composition.
        compose.waitUntil(10_000) { !model.menuListState.value.showGoogleConsentErrorDialog }
        compose.onNodeWithText("Code: 3", substring = true).assertDoesNotExist()
    }
}
