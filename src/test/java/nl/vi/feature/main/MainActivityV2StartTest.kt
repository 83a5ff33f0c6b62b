/*
 * Starts MainActivityV2 in a seeded first-run state and checks that it hands over to
 * OnboardingActivity. Preferences are written before the activity is built. The main looper is
 * then stepped until the activity's shadow records a started intent.
 */
package nl.vi.feature.main

import android.app.Activity
import android.os.Looper
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import nl.vi.feature.intro.OnboardingActivity
import nl.vi.feature.main.mainV2.ui.MainActivityV2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The N app's start: splash, then onboarding on the first run. */
@RunWith(RobolectricTestRunner::class)
class MainActivityV2StartTest {

    companion object {
        /** Before the application starts, so its start-up calls go to the stand-in too. */
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    /**
     * Steps the main looper 100 ms at a time for up to 100 rounds, returning as soon as the
     * condition holds; the real sleep gives background threads time to post. On timeout it returns
     * silently, leaving the failure to the caller's assertion.
     */
    private fun idle(until: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (until()) return
            Thread.sleep(20)
        }
    }

    /**
     * Seeds an ad id and the onboarding flag; commit writes before returning, so the activity sees
     * both values on creation.
     */
    private fun seed(onboardingEntered: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
            .putString("ad_id", "test-ad-id").putBoolean("pro_onboarding_entered", onboardingEntered).commit()
    }

    @Test
    fun firstRunHandsOverToOnboarding() {
        seed(onboardingEntered = false)
        val activity: Activity = Robolectric.buildActivity(MainActivityV2::class.java).setup().get()
        // peek leaves the intent queued, so the next line's nextStartedActivity still finds it.
        idle { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(OnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
