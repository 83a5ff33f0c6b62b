package nl.vi.d

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import nl.vi.R
import nl.vi.feature.my.settings.interests.InterestsFragment
import nl.vi.feature.my.settings.interests.InterestsPresenter
import nl.vi.feature.my.source.PersonalisationRepo
import nl.vi.model.db.PersonalisationOption
import nl.vi.shared.base.LoadDataCallback
import nl.vi.shared.base.BaseFragment
import nl.vi.shared.detail.DetailActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertNotNull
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
        val fragment = activity.supportFragmentManager.fragments.first() as BaseFragment<*, *, *>
        assertTrue(fragment.presenter is InterestsPresenter)

        var labels = emptyList<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            val flexbox = fragment.requireView().findViewById<android.view.ViewGroup>(R.id.flexbox)!!
            labels = (0 until flexbox.childCount).map { flexbox.getChildAt(it).findViewById<TextView>(R.id.interest_text)!!.text.toString() }
            if (labels.isNotEmpty()) break
            Thread.sleep(100)
        }
        assertTrue(labels.toString(), labels.contains("Eredivisie"))
    }

    @Test
    fun personalisationOptionsReportAServerError() {
        StandInServer.startForApp()
        val intent = Intent(ApplicationProvider.getApplicationContext(), DetailActivity::class.java)
            .putExtra(DetailActivity.EXTRA_FRAGMENT_BUNDLE, InterestsFragment.createArgs())
            .putExtra(DetailActivity.EXTRA_FRAGMENT_CLASS_NAME, InterestsFragment::class.java.name)
        val activity = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        val presenter = (activity.supportFragmentManager.fragments.first() as BaseFragment<*, *, *>).presenter
        // the screen's repository as the Dagger graph handed it to the presenter
        val repo = InterestsPresenter::class.java.getDeclaredField("mPersonalisationRepo").apply { isAccessible = true }.get(presenter) as PersonalisationRepo
        // from here on the server answers every request with an error
        val failing = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(503)
            }
            start()
        }
        System.setProperty(StandInServer.PROPERTY, failing.url("/").toString().removeSuffix("/"))
        var failure: Throwable? = null
        try {
            repo.getPersonalisationOptions(object : LoadDataCallback<List<PersonalisationOption>> {
                override fun onDataLoaded(data: List<PersonalisationOption>?) {}
                override fun onDataNotAvailable(throwable: Throwable?) { failure = throwable }
            })
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idle()
                if (failure != null) break
                Thread.sleep(100)
            }
        } finally {
            StandInServer.startForApp()
            failing.shutdown()
        }
        assertNotNull(failure)
    }
}
