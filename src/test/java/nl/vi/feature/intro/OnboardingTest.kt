/*
 * Builds the onboarding activity, taps kick-off to show the pager fragment, then taps Next three
 * times, expecting the activity to finish and the onboarding flag to be stored.
 */
package nl.vi.feature.intro

import android.os.Looper
import android.widget.Button
import nl.vi.R
import nl.vi.feature.intro.page.WhatsNewPagerFragment
import nl.vi.shared.util.PrefUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Onboarding: kick-off opens the pages, Next walks through them and ends onboarding. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @Test
    fun kickOffThenNextToTheEnd() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.kick_off_button)!!.performClick()
        // Drains the main looper so the fragment transaction commits before the fragment is looked
        // up by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val pager = activity.supportFragmentManager.findFragmentByTag("WhatsNewPagerFragment") as WhatsNewPagerFragment
        repeat(3) {
            pager.requireView().findViewById<Button>(R.id.next_button)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(activity.isFinishing)
        // The preference is read with a default of false, so this passes only if the flow wrote
        // true.
        assertTrue(PrefUtils.getBooleanPref("pro_onboarding_entered", false))
    }
}
