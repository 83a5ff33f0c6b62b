/*
 * Opens InterestsFragment inside DetailActivity through the two extras that name the fragment and
 * its arguments. It checks that the fragment got an InterestsPresenter, then polls the fragment's
 * flexbox until the server's interest labels appear.
 */
package nl.vi.d

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import nl.vi.R
import nl.vi.feature.my.settings.interests.InterestsFragment
import nl.vi.feature.my.settings.interests.InterestsPresenter
import nl.vi.shared.base.BaseFragment
import nl.vi.shared.detail.DetailActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** A D screen in DetailActivity gets its presenter from the Dagger graph and shows the options the server sends. */
@RunWith(RobolectricTestRunner::class)
class InterestsScreenTest {

    @Test
    fun interestsShowTheServersPersonalisationOptions() {
        StandInServer.startForApp()
        val intent = Intent(ApplicationProvider.getApplicationContext(), DetailActivity::class.java)
            .putExtra(DetailActivity.EXTRA_FRAGMENT_BUNDLE, InterestsFragment.createArgs())
            .putExtra(DetailActivity.EXTRA_FRAGMENT_CLASS_NAME, InterestsFragment::class.java.name)
        val activity = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        // The first fragment after setup is the screen, and BaseFragment exposes its presenter.
        val fragment = activity.supportFragmentManager.fragments.first() as BaseFragment<*, *, *>
        assertTrue(fragment.presenter is InterestsPresenter)

        var labels = emptyList<String>()
        // Up to 100 rounds, each running the main looper's queued work and then sleeping 100 ms so
        // the server response can land, about ten seconds in all.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            val flexbox = fragment.requireView().findViewById<android.view.ViewGroup>(R.id.flexbox)!!
            labels = (0 until flexbox.childCount).map { flexbox.getChildAt(it).findViewById<TextView>(R.id.interest_text)!!.text.toString() }
            if (labels.isNotEmpty()) break
            Thread.sleep(100)
        }
        // The labels read are put in the failure message.
        assertTrue(labels.toString(), labels.contains("Eredivisie"))
    }
}
