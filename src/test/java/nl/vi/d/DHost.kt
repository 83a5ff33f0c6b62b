package nl.vi.d

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import nl.vi.R
import nl.vi.feature.match.pager.MatchesPagerAdapter
import nl.vi.feature.match.pager.MatchesPagerFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** What the host does for the D screens in these tests, and what they read off the screen. */
internal object DHost {
    /** The stand-in server and the manifest's providers that the host creates at start (Picasso, Firebase take their context from their own). */
    fun start(firebase: Boolean = false) {
        StandInServer.startForApp()
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        if (firebase) Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider::class.java)
    }

    /** The texts the view shows. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** What [get] gives once the clock has moved on far enough, or null after 10 s. */
    fun <T> waitFor(get: () -> T?): T? {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            get()?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    /** The Amsterdam day of the stand-in's match [id] (the app counts its days there too). */
    fun day(id: String): LocalDate = StandInServer.data().let { it.matchDay(it.find("matches", id)) }

    /** The matches tab turned to the page of [day] (its middle page is today), that page's list once it shows [text], or null after 10 s. */
    fun dayList(activity: FragmentActivity, day: LocalDate, text: String): RecyclerView? = waitFor {
        activity.supportFragmentManager.fragments.filterIsInstance<MatchesPagerFragment>().firstOrNull()?.view?.findViewById<ViewPager>(R.id.pager)?.let { pager ->
            pager.currentItem = (pager.adapter as MatchesPagerAdapter).middleItemIndex + ChronoUnit.DAYS.between(LocalDate.now(ZoneId.of("Europe/Amsterdam")), day).toInt()
            (pager.adapter!!.instantiateItem(pager, pager.currentItem) as Fragment).view?.findViewById<RecyclerView>(R.id.recycler)?.takeIf { texts(it).contains(text) }
        }
    }
}
