package nl.vi.feature.main

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import nl.vi.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServer

/** The subscription sheet, opened from the More menu's subscription item. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp") // tall, so the lists compose all their rows
class SubscriptionSheetLaunchTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Context get() = ApplicationProvider.getApplicationContext()

    @Test
    fun subscriptionItemOpensTheSubscriptionSheet() {
        val screen = MainScreen(compose)
        screen.waitForText(app.getString(R.string.more_text))
        screen.click(app.getString(R.string.more_text))
        screen.waitForText(app.getString(R.string.manage_subscription))
        screen.click(app.getString(R.string.manage_subscription))
        // A reader without a subscription (the billing stand-in answers unpaid) is offered the plans.
        screen.waitFor { screen.sheetShows(app.getString(R.string.become_a_member_of_vi_pro_now_1)) }
        assertTrue(screen.sheetShows(app.getString(R.string.choose_your_subscription)))
        assertTrue(screen.sheetShows(app.getString(R.string.synchronize_vi_pro)))
        // Its texts are read without arguments: none shows a placeholder left unfilled.
        assertFalse(screen.texts(inWindow = false).any { "%1\$s" in it })
    }
}
